/*
 * Tests the registration form opened from `LoginUser`: a new e-mail is stored on the server and
 * signed in to `Home`, while a taken, malformed or incomplete entry stays on the form with one
 * toast.
 */
package com.melsatec.wim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends WimTestBase {

	/** The start, then LoginUser's TitleReg */
	static Activity form() {
		Start.launcher();
		Start.next().findViewById(R.id.TitleReg).performClick();
		return Start.next();
	}

	/**
	 * Fills the three given fields plus fixed values for PIN, address and password, then taps
	 * `Register`.
	 */
	static void fill(Activity reg, String email, String nama, String telepon) {
		type(reg, R.id.email, email);
		type(reg, R.id.nama, nama);
		type(reg, R.id.telepon, telepon);
		type(reg, R.id.pinbb, "7B8C9D");
		type(reg, R.id.alamat, "Jl. Asia Afrika 1, Bandung");
		type(reg, R.id.password, "budi123");
		reg.findViewById(R.id.Register).performClick();
	}

	@Test
	public void newUserRegistersOnTheServerAndIsSignedIn() {
		fill(form(), "budi@contoh.com", "Budi Santoso", "0811223344");
		Activity home = Start.next();
		assertTrue(home instanceof Home);
		// The server stores the user under the e-mail, with these field names. The e-mail is also
		// saved as `emailId` in the `UserDetails` preferences.
		Map<String, String> u = server.users().get("budi@contoh.com");
		assertEquals("Budi Santoso", u.get("Nama"));
		assertEquals("0811223344", u.get("telepon"));
		assertEquals("7B8C9D", u.get("pinbb"));
		assertEquals("Jl. Asia Afrika 1, Bandung", u.get("alamat"));
		assertEquals("budi123", u.get("password"));
		assertEquals("budi@contoh.com", home.getSharedPreferences("UserDetails", 0).getString("emailId", ""));
		// `txtUserSes` is read from `Home` statically and shows the new user's name.
		assertTrue(Home.txtUserSes.getText().toString().contains("Budi Santoso"));
	}

	@Test
	public void takenEmailShowsTheServersMessageEmptyOrMalformedSendsNothing() {
		Activity reg = form();
		// The taken e-mail returns the server's own message and leaves the form open.
		fill(reg, "andi@contoh.com", "Andi", "0811");
		assertNull(Start.next());
		assertEquals("Email andi@contoh.com sudah terdaftar, silahkan gunakan email lain", toast());
		// An e-mail without "@" and an empty phone number are each refused before sending. The
		// toast count shows exactly one toast per attempt.
		for (String[] f : new String[][] { { "budi.contoh.com", "Budi" }, { "budi@contoh.com", "" } }) {
			int toasts = ShadowToast.shownToastCount();
			fill(reg, f[0], "Budi", f[1]);
			assertNull(Start.next());
			assertEquals(DefaultActivity.alertregnofill, toast());
			assertEquals(toasts + 1, ShadowToast.shownToastCount());
		}
		// The user count is still two, so none of the refused attempts added a user.
		assertEquals(2, server.users().size());
	}

	@Test
	public void unreachableServerShowsItsMessage() {
		Activity reg = form();
		// The server is stopped after the form opens, so only the registration request fails.
		server.stop();
		fill(reg, "budi@contoh.com", "Budi", "0811");
		assertNull(Start.next());
		assertEquals(DefaultActivity.server404.toString(), toast());
	}
}
