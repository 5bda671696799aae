package com.melsatec.wim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melsatec.wim.server.BackendServer;

import org.junit.Test;

public class StartTest extends WimTestBase {

	@Test
	public void startFetchesTheServersTextsAndOpensSignIn() {
		Start.launcher();
		Activity login = Start.next();
		assertTrue(login instanceof LoginUser);
		assertTrue(texts(login).contains("MASUK MEMBER WIM"));
		assertEquals("MASUK MEMBER WIM", login.getSharedPreferences("AppText", 0)
				.getString(DefaultActivity.TEXT94, ""));
	}

	@Test
	public void inactiveAccountStaysOnTheSplash() throws Exception {
		server.data().getJSONObject("api_changes").put("aktif", "0");
		Start.launcher();
		assertNull(Start.next());
		assertEquals(DefaultActivity.akun_inactive, toast());
	}

	@Test
	public void secondStartWithTheSameChangesUsesSavedValues() throws Exception {
		Start.launcher();
		Start.next();
		// The server's text changes only after the first launch, so seeing the old text proves the
		// second launch reused the saved value.
		server.data().getJSONObject("Text").put("text94", "BERUBAH");
		Start.launcher();
		Activity login = Start.next();
		assertTrue(texts(login).contains("MASUK MEMBER WIM"));
	}

	@Test
	public void failedChangeCheckAsksForTheInternetAndTheLogoTriesAgain() throws Exception {
		Start.launcher();
		Start.next();
		server.stop();
		// This launch is kept so that its logo can be tapped after the server returns.
		Activity start = Start.launcher();
		assertNull(Start.next());
		assertEquals("Aktifkan internet anda.. kemudian klik pada logo untuk dapat masuk aplikasi..", toast());
		// The server restarts on the same port that WimTestBase recorded, so the logo's retry
		// reaches it.
		server = BackendServer.start(port);
		start.findViewById(R.id.imgLogo).performClick();
		assertTrue(Start.next() instanceof LoginUser);
	}
}
