/*
 * Robolectric tests of the contact screen and the info pages reached from the home menu, checked
 * against the JSON that `server.data()` serves. A test that needs other values edits that JSON
 * before `home()`, so the screens are built from the edited copy. Each test then opens a menu row
 * and reads what the screen produced: the HTML loaded into a WebView, map markers, tab titles and
 * pages, or the intents its buttons start. `outside` only peeks at the started intent, so the
 * tests call `Start.next()` between taps to move past it before the next peek.
 */
package com.melsatec.wim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class ContactTest extends WimTestBase {

	/**
	 * Reads the HTML last passed to `loadDataWithBaseURL` on the view's shadow. The view must be a
	 * `WebView`, or the cast throws.
	 */
	static String html(View w) {
		return Shadows.shadowOf((WebView) w).getLastLoadDataWithBaseURL().data;
	}

	/** Taps a button and returns the intent it sends outside the app */
	static Intent outside(Activity a, int id) {
		// The tap comes first, so the peek sees the intent this click started. Peeking leaves that
		// intent queued, and the result is null when the tap started nothing, as the no-phone case
		// relies on.
		a.findViewById(id).performClick();
		return Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
	}

	@Test
	public void contactShowsTheShopsDetailsAndItsMarker() throws Exception {
		// The values are read from the same JSON the app fetches, so the check follows any edits
		// to the data.
		JSONObject shop = server.data().getJSONObject("string_app");
		Activity c = row(home(), R.id.listMainMenu, 4);
		String info = html(c.findViewById(R.id.txtSubText));
		// Only containment is checked, so each of the six values must appear somewhere in the
		// HTML, in any order and under any label.
		for (String key : new String[] { "shop_name", "address", "phone_admin", "email", "bbm_admin", "website" })
			assertTrue(info.contains(shop.getString(key)));
		Marker m = ((SupportMapFragment) ((FragmentActivity) c).getSupportFragmentManager().findFragmentById(R.id.map))
				.getMap().getMarkers().get(0);
		// The coordinates are compared with a tolerance of 1e-9.
		assertEquals(-6.9215, m.getPosition().latitude, 1e-9);
		assertEquals(107.6071, m.getPosition().longitude, 1e-9);
		assertEquals("Toko Busana Muslim WIM", m.getTitle());

		Intent dial = outside(c, R.id.btnCall);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0224201234", dial.getDataString());
		// Consumes the dial intent so the next peek sees the e-mail intent rather than the same
		// one again.
		Start.next();
		Intent mail = outside(c, R.id.btnEmail);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "admin@wim-shop.com" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		Start.next();
		assertEquals("https://www.facebook.com/wimshop", outside(c, R.id.logoFB).getDataString());
		Start.next();
		// Chat opens a page inside the app instead of an outside intent, so the click is made
		// directly and the page is read from the next started screen.
		c.findViewById(R.id.btnChat).performClick();
		// an outside page gets the user query but not the credentials
		assertEquals("http://line.me/ti/p/~wimshop?user_id=1&profile_id=1&email=admin%40wim-shop.com",
				HomeTest.url(Start.next().findViewById(R.id.webviews)));
	}

	@Test
	public void emptyValuesHideTheirRowsAndButtonsAndADeviceThatCannotCallSaysSo() throws Exception {
		JSONObject shop = server.data().getJSONObject("string_app");
		// Blanking these four keys before `home()` means the contact screen is built without them.
		for (String key : new String[] { "bbm_admin", "website", "line_app", "fb" })
			shop.put(key, "");
		Activity c = row(home(), R.id.listMainMenu, 4);
		String info = html(c.findViewById(R.id.txtSubText));
		// Rows stay only for fields that still have values, so the phone and e-mail labels remain
		// while the BBM and Website rows are gone.
		assertTrue(info.contains("HP/WA") && info.contains("Email"));
		assertFalse(info.contains("BBM") || info.contains("Website"));
		for (int id : new int[] { R.id.btnChat, R.id.logoLine, R.id.logoFB })
			assertEquals(View.GONE, c.findViewById(id).getVisibility());
		// Twitter stays visible because none of the blanked keys affects it.
		assertEquals(View.VISIBLE, c.findViewById(R.id.logoTwitter).getVisibility());

		// The phone type is changed after the screen exists, so only the call tap sees a device
		// that cannot call: it starts nothing and shows the `no_phone` toast.
		Shadows.shadowOf((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE))
				.setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
		assertNull(outside(c, R.id.btnCall));
		assertEquals(DefaultActivity.no_phone, toast());
	}

	@Test
	public void infoPageWithTabsLoadsEachTabsPage() throws Exception {
		Activity home = home();
		Activity tos = row(home, R.id.listMainMenu, 6);
		tos.onBackPressed(); // a page without tabs closes
		assertTrue(tos.isFinishing());
		Activity bank = row(home, R.id.listMainMenu, 5);
		// Tab titles come back comma-joined. The first tab shows `isi_bank` loaded as HTML, and
		// the second loads a path on `AppDomain` with `USER_QUERY` appended.
		assertEquals("Rekening Bank,Cara Bayar", HomeTest.tabs(bank));
		assertEquals(server.data().getJSONObject("string_app").getString("isi_bank"), html(HomeTest.page(bank, 0)));
		assertEquals(DefaultActivity.AppDomain + "/utilities/tab-content/carabayar.php" + HomeTest.USER_QUERY,
				HomeTest.url(HomeTest.page(bank, 1)));
	}

	@Test
	public void aHiddenTabAddsNoPageAndAllHiddenTabsOpenWithNone() throws Exception {
		// Entries are separated by `---`, and each entry is `title,path`. The entry titled
		// `hidden` is dropped, so three entries give two tabs.
		server.data().getJSONArray("menu_home").getJSONObject(10).put("tab",
				"hidden,hidden---Info Toko,/utilities/tab-content/info.php---Promo,/utilities/tab-content/promo.php");
		// Every entry here is hidden, so the left-menu page checked at the end shows no tabs at
		// all.
		server.data().getJSONArray("navleft").getJSONObject(6).put("tab", "hidden,hidden---hidden,hidden---hidden,hidden");
		Activity home = home();
		Activity info = row(home, R.id.listMainMenu, 10);
		assertEquals("Info Toko,Promo", HomeTest.tabs(info));
		assertEquals(DefaultActivity.AppDomain + "/utilities/tab-content/info.php" + HomeTest.USER_QUERY,
				HomeTest.url(HomeTest.page(info, 0)));
		assertEquals(DefaultActivity.AppDomain + "/utilities/tab-content/promo.php" + HomeTest.USER_QUERY,
				HomeTest.url(HomeTest.page(info, 1)));
		// Opens the left menu; `settle` lets its list fill before row 6 is tapped.
		home.findViewById(R.id.imgNavLeft).performClick();
		Start.settle();
		assertEquals("", HomeTest.tabs(row(home, R.id.listMainMenu3, 6)));
	}

	@Test
	public void aFileFieldOffersCameraOrPictureAndHandsTheChoiceToThePage() {
		Activity tos = row(home(), R.id.listMainMenu, 6);
		WebView web = (WebView) tos.findViewById(R.id.webviews);
		// A one-element holder lets the anonymous callback hand the chosen URIs back to the test.
		final Uri[][] chosen = new Uri[1][];
		Shadows.shadowOf(web).getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
			public void onReceiveValue(Uri[] value) {
				chosen[0] = value;
			}
		}, null);
		// The chooser is started for a result and carries exactly one extra initial intent beside
		// its main one.
		Intent chooser = Shadows.shadowOf(tos).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(1, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
		// Feeding an OK result with a data URI back to the screen must reach the page's callback
		// as the first element of the array.
		Shadows.shadowOf(tos).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
		assertEquals("content://media/7", chosen[0][0].toString());
	}

	@Test
	public void infoTabsComeBackWholeAfterARotation() throws Exception {
		// `recreate` rebuilds the screen, so the tab fragments checked below are the ones the
		// fragment manager restored. The checks assume `getFragments()` lists them in tab order.
		FragmentActivity bank = (FragmentActivity) recreate(row(home(), R.id.listMainMenu, 5));
		List<Fragment> tabs = bank.getSupportFragmentManager().getFragments();
		assertEquals(server.data().getJSONObject("string_app").getString("isi_bank"),
				html(tabs.get(0).getView().findViewById(R.id.webviews)));
		assertEquals(DefaultActivity.AppDomain + "/utilities/tab-content/carabayar.php" + HomeTest.USER_QUERY,
				HomeTest.url(tabs.get(1).getView().findViewById(R.id.webviews)));
	}
}
