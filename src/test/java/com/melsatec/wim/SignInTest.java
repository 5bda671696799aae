package com.melsatec.wim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends WimTestBase {

	@Test
	public void signInGreetsByTheServersNameAndTheNextStartGoesHome() {
		Activity home = home();
		assertTrue(home instanceof Home);
		String nama = server.users().get("andi@contoh.com").get("Nama");
		assertEquals(nama, home.getSharedPreferences("UserDetails", 0).getString("namaId", ""));
		assertEquals(nama, Home.nama_user);
		assertTrue(Home.txtUserSes.getText().toString().contains(nama));
		Start.launcher();
		// After a sign-in, a fresh launch first yields an activity that is already finishing, then
		// Home.
		assertTrue(Start.next().isFinishing());
		assertTrue(Start.next() instanceof Home);
	}

	@Test
	public void wrongPasswordShowsTheServersMessageAndEmptyFieldSendsNothing() {
		assertNull(signIn("andi@contoh.com", "salah"));
		assertEquals("Email atau password salah", toast());
		int toasts = ShadowToast.shownToastCount();
		LoginUser.passET.setText("");
		LoginUser.Login.performClick();
		assertNull(Start.next());
		assertEquals(DefaultActivity.alertregnofill, toast());
		// Exactly one new toast, the alert, so the empty field shows nothing beyond it.
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
	}
}
