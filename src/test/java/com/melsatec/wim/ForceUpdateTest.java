/*
 * Tests that a higher `vercode` from the server sends the user to the `ForceUpdate` screen, both
 * on a fresh start and for a user who has already signed in. The update button is expected to open
 * the store page for the app's package.
 */
package com.melsatec.wim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class ForceUpdateTest extends WimTestBase {

	@Test
	public void newerServerVersionOpensForceUpdateWhoseButtonOpensTheMarket() throws Exception {
		// Raising `vercode` to "2" before launch makes the server report a newer version than the
		// app.
		server.data().getJSONObject("api_changes").put("vercode", "2");
		Start.launcher();
		// `LoginUser` is started first, and the update screen follows it.
		assertTrue(Start.next() instanceof LoginUser);
		Activity update = Start.next();
		assertTrue(update instanceof ForceUpdate);
		assertTrue(texts(update).contains("Pembaruan Aplikasi Tersedia"));
		// The update screen reuses the `Login` id for its button.
		update.findViewById(R.id.Login).performClick();
		Intent market = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.melsatec.wim", market.getDataString());
	}

	@Test
	public void signedInUserIsStoppedTooWhenTheServerVersionRises() throws Exception {
		// Signing in through `home()` first shows that the version check still applies on the next
		// launch.
		home();
		server.data().getJSONObject("api_changes").put("vercode", "2");
		Start.launcher();
		// Skips the first started screen.
		Start.next();
		assertTrue(Start.next() instanceof ForceUpdate);
	}
}
