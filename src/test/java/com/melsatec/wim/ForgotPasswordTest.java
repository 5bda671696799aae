/*
 * Tests the forgot-password form: a known e-mail returns to the start with the server's message,
 * while an unknown, empty or unsendable request keeps the form open with a toast.
 */
package com.melsatec.wim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

public class ForgotPasswordTest extends WimTestBase {

	/** The start, then LoginUser's fPass, an e-mail sent */
	static Activity send(Activity fp, String email) {
		// With null, the form is reached from the launcher through `LoginUser`. Passing an
		// existing form fills and sends it again instead.
		if (fp == null) {
			Start.launcher();
			Start.next().findViewById(R.id.fPass).performClick();
			fp = Start.next();
		}
		type(fp, R.id.email, email);
		fp.findViewById(R.id.Login).performClick();
		return fp;
	}

	@Test
	public void knownEmailShowsTheServersMessageAndGoesBackToTheStart() {
		Activity fp = send(null, "siti@contoh.com");
		assertTrue(fp instanceof ForgotPassword);
		assertTrue(Start.next() instanceof DefaultActivity);
		assertEquals("Password telah dikirim ke email siti@contoh.com", toast());
	}

	@Test
	public void unknownEmailIsRefusedAndEmptyIsNotSent() {
		Activity fp = send(null, "budi@contoh.com");
		// Null means no new screen was started, so the form stays open.
		assertNull(Start.next());
		assertEquals("Email tidak terdaftar", toast());
		// Sends an empty e-mail on the same form, which is refused with `alertregnofill` before
		// anything is sent.
		send(fp, "");
		assertNull(Start.next());
		assertEquals(DefaultActivity.alertregnofill, toast());
	}

	@Test
	public void unreachableServerShowsItsMessage() {
		Start.launcher();
		Start.next().findViewById(R.id.fPass).performClick();
		Activity fp = Start.next();
		// The server is stopped after the form opens, so only the send itself fails.
		server.stop();
		send(fp, "siti@contoh.com");
		assertNull(Start.next());
		assertEquals(DefaultActivity.server404.toString(), toast());
	}
}
