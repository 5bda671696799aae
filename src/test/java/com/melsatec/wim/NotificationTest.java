/*
 * Delivers GCM messages through the app's receiver and its `GCMNotificationIntentService`, then
 * checks the notifications posted and the screens their intents open. `receive` drives the
 * broadcast, then the started service, and waits for the service to stop itself. `open` replays a
 * notification's saved intent through `Start`. The message type selects the screen: an item, an
 * article, or a toast that ends on `LoginUser`.
 */
package com.melsatec.wim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.app.gcm.GCMNotificationIntentService;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowToast;

public class NotificationTest extends WimTestBase {

	/** A GCM message as Android delivers it: the broadcast, then the service the receiver starts; what it posts */
	static List<Notification> receive(String type, String id, String title, String msg) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Clearing earlier notifications makes the returned list hold only this message's
		// notifications.
		nm.cancelAll();
		// The JSON is built by plain concatenation, so the arguments must not contain quotes or
		// backslashes.
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("m", "{\"dataType\":\"" + type
				+ "\",\"dataId\":\"" + id + "\",\"dataTitle\":\"" + title + "\",\"dataMsg\":\"" + msg + "\"}"));
		// `settle` lets the receiver run, and the service it started is then read from the
		// application's shadow.
		Start.settle();
		Intent started = Shadows.shadowOf(app).getNextStartedService();
		GCMNotificationIntentService s = Robolectric.buildService(GCMNotificationIntentService.class, started).create().get();
		// The service is built with the intent the receiver sent, and `onStartCommand` is called
		// by hand.
		s.onStartCommand(started, 0, 1);
		ShadowService shadow = Shadows.shadowOf(s);
		// Polls every 20 ms, for at most 20 seconds, until the service stops itself. After the
		// deadline, whatever has been posted so far is returned.
		for (long end = System.currentTimeMillis() + 20000; !shadow.isStoppedBySelf() && System.currentTimeMillis() < end;)
			Thread.sleep(20);
		return Shadows.shadowOf(nm).getAllNotifications();
	}

	/** Opens the notification as the user does: its intent starts DefaultActivity, which opens the screen it asks for */
	static Activity open(Notification n) {
		// The saved intent is taken out of the notification's `PendingIntent` and replayed as a
		// user tap would.
		Start.open(Shadows.shadowOf(n.contentIntent).getSavedIntent());
		return Start.next();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void itemMessageEndsOnTheItemsDetail() throws Exception {
		List<Notification> posted = receive("item", "3", "Koko baru datang", "Lihat");
		assertEquals(1, posted.size());
		assertEquals("Koko baru datang", Shadows.shadowOf(posted.get(0)).getContentText());
		Activity detail = open(posted.get(0));
		assertTrue(detail instanceof ItemDetail);
		// The expected name is read from the third entry of `products`.
		String name = server.data().getJSONArray("products").getJSONObject(2).getString("name");
		assertTrue(texts(detail).contains(name));
	}

	@Test
	public void articleMessageOpensTheArticleAndToastGoesToSignIn() throws Exception {
		Activity article = open(receive("article", "2", "Artikel baru", "Baca").get(0));
		assertTrue(article instanceof ArticleDetail);
		assertEquals("Adab Berbicara dalam Islam", text(article, R.id.txtText));
		// A toast-type message shows its text as a toast, and its notification opens `LoginUser`.
		Activity login = open(receive("toast", "0", "Promo", "Diskon hari ini").get(0));
		assertTrue(ShadowToast.showedToast("Diskon hari ini"));
		assertTrue(login instanceof LoginUser);
	}

	@Test
	public void emptyNotifsoundPostsNothing() throws Exception {
		// With `notifsound` empty, nothing is posted at all.
		server.data().getJSONObject("string_app").put("notifsound", "");
		assertEquals(0, receive("item", "3", "Koko baru datang", "Lihat").size());
	}

	@Test
	public void nonNumericIdGoesToSignIn() throws Exception {
		// The non-numeric id "x3" sends the user to `LoginUser` instead of a detail screen.
		assertTrue(open(receive("item", "x3", "Koko baru datang", "Lihat").get(0)) instanceof LoginUser);
	}
}
