package com.melsatec.wim;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.melsatec.wim.server.BackendServer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Runs each test against a fresh back-end stand-in, on the one port the app's Strings point at. */
@RunWith(RobolectricTestRunner.class)
public abstract class WimTestBase {

	static BackendServer server;
	static int port;

	@Before
	public void startServer() throws Exception {
		// The first test binds port 0, which lets the system pick a free port. Every later test
		// binds that same port again.
		server = BackendServer.start(port);
		port = Integer.parseInt(server.url().replaceAll(".*:", ""));
		System.setProperty("wim.server", server.url());
	}

	@After
	public void stopServer() {
		// Stopping here frees the port so that the next test can bind it.
		server.stop();
	}

	/** The app's start, through its sign-in screen, signed in as a user of the server's data */
	static Activity signIn(String email, String password) {
		// Returns null when the sign-in opens no screen, which the wrong-password test relies on.
		Start.launcher();
		Activity login = Start.next();
		type(login, R.id.email, email);
		type(login, R.id.password, password);
		login.findViewById(R.id.Login).performClick();
		return Start.next();
	}

	static Activity home() {
		// Must match a user and password in the server's data, or home() returns null.
		return signIn("andi@contoh.com", "rahasia");
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static String texts(Activity a) {
		return Start.texts(a.getWindow().getDecorView(), new StringBuilder()).toString();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Taps row pos of the list or grid listId and opens the screen it asks for (null if none) */
	static Activity row(Activity a, int listId, int pos) {
		android.widget.AdapterView<?> l = (android.widget.AdapterView<?>) a.findViewById(listId);
		// The row view is a new one from the adapter, not the one on screen. The row's position is
		// also passed as its id.
		l.performItemClick(l.getAdapter().getView(pos, null, l), pos, pos);
		return Start.next();
	}

	/** The screen as Android makes it again after a rotation or a restore: a new one, handed the old one's saved state */
	static Activity recreate(Activity a) {
		Bundle state = new Bundle();
		InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(a, state);
		// The old screen is left as it is. Only the new one receives the saved Bundle.
		Activity again = Robolectric.buildActivity(a.getClass(), a.getIntent()).setup(state).get();
		Start.settle();
		return again;
	}
}
