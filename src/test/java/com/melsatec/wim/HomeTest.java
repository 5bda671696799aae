package com.melsatec.wim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends WimTestBase {

	/** An app page's user query, then the credentials it is posted */
	static final String USER_QUERY = "?user_id=1&profile_id=1&email=admin%40wim-shop.com emailuser=andi%40contoh.com&passuser=rahasia";

	/** The URL a web view loaded, then what it posted there, if anything */
	static String url(View w) {
		ShadowPostWebView web = Shadow.extract(w);
		// Without posted data only the URL comes back, with no trailing space; with it, a space
		// separates the two, as USER_QUERY expects before emailuser.
		return web.getLastLoadedUrl() + (web.postData == null ? "" : " " + web.postData);
	}

	static String title(Activity a) {
		return ((TextView) a.findViewById(R.id.txtTitle)).getText().toString();
	}

	/** The titles of the tab pager's pages, joined by "," */
	static String tabs(Activity a) {
		PagerAdapter p = ((ViewPager) a.findViewById(R.id.pager)).getAdapter();
		String out = "";
		// A missing adapter gives "", so a screen without tabs compares equal to an empty title
		// list.
		for (int i = 0; p != null && i < p.getCount(); i++)
			out += (i > 0 ? "," : "") + p.getPageTitle(i);
		return out;
	}

	/** The web view of tab page i */
	static View page(Activity a, int i) {
		// The page's fragment must already have its view; Fragment.getView() is null before then.
		return ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.pager)).getAdapter()).getItem(i).getView()
				.findViewById(R.id.webviews);
	}

	@Test
	public void homeShowsTheServersMenuAndEachEntryOpensItsScreen() throws Exception {
		Activity home = home();
		String shown = texts(home);
		assertTrue(shown.contains("Selamat Datang Andi Pratama ..!!"));
		assertTrue(shown.contains("Selamat datang di WIM Shop - gratis ongkir"));
		assertTrue(shown.contains("© 2015 WIM Shop"));
		assertTrue(shown.contains("Profil Saya\n   Data akun Anda"));
		assertTrue(url(home.findViewById(R.id.imgCover)).contains("/apis/cover.php?"));
		JSONArray menu = server.data().getJSONArray("menu_home");
		// One list row for each menu_home entry the server sends.
		assertEquals(menu.length(), ((AbsListView) home.findViewById(R.id.listMainMenu)).getCount());
		// a screen's name, or the IsiActHtml page's path or tab titles
		String[] opens = { "CategoryList", "ItemList", "CategoryArticleList", "RequestList", "Contact",
				"Rekening Bank,Cara Bayar", "/utilities/tab-content/ketentuan.php", "Tentang Kami,Lokasi",
				"/utilities/tab-content/tim.php", "/utilities/form/resi.php", "Info Toko,Promo", "/utilities/page/profile.php" };
		// Entries with neither "/" nor "," name the screen class opened; all others open
		// IsiActHtml.
		for (int i = 0; i < opens.length; i++) {
			Activity a = row(home, R.id.listMainMenu, i);
			boolean page = opens[i].startsWith("/");
			if (!page && !opens[i].contains(",")) {
				assertEquals(opens[i], a.getClass().getSimpleName());
				continue;
			}
			// The title is the menu name up to the first ",,,".
			assertEquals(menu.getJSONObject(i).getString("name").split(",,,")[0], title((IsiActHtml) a));
			// A path must load AppDomain + path + USER_QUERY; a title list must become the tab
			// titles.
			assertEquals(page ? DefaultActivity.AppDomain + opens[i] + USER_QUERY : opens[i],
					page ? url(a.findViewById(R.id.webviews)) : tabs(a));
		}
	}

	@Test
	public void titleBarButtonsDrawerAndBack() throws Exception {
		Activity home = home();
		home.findViewById(R.id.imgSearchAll).performClick();
		Activity list = Start.next();
		assertTrue(list instanceof ItemList);
		// The search-all button passes the query fragment under which ItemList lists every
		// product.
		assertEquals("&p_order=&show_all=Ya", list.getIntent().getStringExtra("searchall"));
		home.findViewById(R.id.btnResi).performClick();
		assertEquals(DefaultActivity.AppDomain + "/utilities/form/resi.php" + USER_QUERY,
				url(Start.next().findViewById(R.id.webviews)));
		home.findViewById(R.id.txtNameUser).performClick();
		// The name dialog shows the signed-in user's name, username and password as stored.
		assertEquals("Nama = Andi Pratama\nUsername = andi\nPassword = rahasia",
				Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		home.findViewById(R.id.imgNavLeft).performClick();
		// Lets the drawer open before its views are read.
		Start.settle();
		assertEquals("Andi Pratama", ((TextView) home.findViewById(R.id.txtNameUser)).getText().toString());
		assertEquals(server.data().getJSONArray("navleft").length(),
				((AbsListView) home.findViewById(R.id.listMainMenu3)).getCount());
		// Drawer row 5 opens the bank page with the same user query as the menu pages.
		Activity bank = row(home, R.id.listMainMenu3, 5);
		assertEquals("Rekening Bank", title(bank));
		assertEquals(DefaultActivity.AppDomain + "/utilities/page/bank.php" + USER_QUERY, url(bank.findViewById(R.id.webviews)));

		// The first back only closes the open drawer.
		home.onBackPressed(); // closes the drawer
		// With the drawer closed, back asks to exit instead of finishing the screen.
		home.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		assertEquals(DefaultActivity.alertexit, Shadows.shadowOf(exit).getMessage().toString());
	}

	@Test
	public void credentialsWithReservedCharactersReachTheAccountAndPagesWhole() {
		// "+" and "&" would change a form-encoded value if sent raw; the pages must receive them
		// as %2B and %26.
		server.users().get("siti@contoh.com").put("password", "siti+1&2");
		Activity home = signIn("siti@contoh.com", "siti+1&2");
		home.findViewById(R.id.txtNameUser).performClick();
		assertEquals("Nama = Siti Rahmawati\nUsername = siti\nPassword = siti+1&2",
				Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		home.findViewById(R.id.btnResi).performClick();
		assertEquals(DefaultActivity.AppDomain + "/utilities/form/resi.php?user_id=1&profile_id=1&email=admin%40wim-shop.com"
				+ " emailuser=siti%40contoh.com&passuser=siti%2B1%262", url(Start.next().findViewById(R.id.webviews)));
	}

	@Test
	public void styleSixShowsTabsWithTheMenuGridTheNewestProductsAndTheAllLink() throws Exception {
		server.data().getJSONObject("Theme").put("StyleId", "6");
		// "0" for navleft and resishowing hides the drawer button and the resi button.
		server.data().getJSONObject("string_app").put("navleft", "0").put("resishowing", "0");
		Activity home = home();
		// Under style 6 the home screen gets tabs, with Terbaru before Info.
		assertEquals("Terbaru,Info", tabs(home));
		assertEquals(View.GONE, home.findViewById(R.id.imgNavLeft).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.btnResi).getVisibility());
		assertTrue(url(home.findViewById(R.id.ftimg2)).contains("/apis/ads.php?accesskey=wim2015&adstype=2&"));
		assertEquals(server.data().getJSONArray("menu_home").length(),
				((AbsListView) home.findViewById(R.id.GridMainMenu)).getCount());
		AbsListView items = (AbsListView) home.findViewById(R.id.GridItem);
		// All seven products, the same count the search-all list shows for an empty keyword.
		assertEquals(7, items.getCount());
		assertEquals("Tas Selempang Hana", ((TextView) items.getAdapter().getView(0, null, items)
				.findViewById(R.id.text1)).getText().toString());
		// Page 1, the second tab, loads info.php with the user query.
		assertEquals(DefaultActivity.AppDomain + "/utilities/tab-content/info.php" + USER_QUERY, url(page(home, 1)));
		// Grid cell 4 opens Contact, like row 4 of the plain menu list.
		assertTrue(row(home, R.id.GridMainMenu, 4) instanceof Contact);
		home.findViewById(R.id.txtAllItem).performClick();
		assertEquals("&p_order=&show_all=Ya", Start.next().getIntent().getStringExtra("searchall"));
	}

	@Test
	public void settingLogoutEndsAtTheSignInScreen() {
		home().findViewById(R.id.imgSetting).performClick();
		Activity setting = Start.next();
		// The version name follows the versisekarang label.
		assertTrue(texts(setting).contains(DefaultActivity.versisekarang + "1.0"));
		setting.findViewById(R.id.btnLogout).performClick();
		// Logout goes back to DefaultActivity, which then opens LoginUser, and the stored emailId
		// is emptied.
		Activity start = Start.next();
		assertTrue(start instanceof DefaultActivity);
		assertTrue(Start.next() instanceof LoginUser);
		assertEquals("", start.getSharedPreferences("UserDetails", 0).getString("emailId", ""));
	}

	@Test
	public void clearDataOnlyAfterItsConfirmation() {
		home().findViewById(R.id.imgSetting).performClick();
		Activity setting = Start.next();
		setting.findViewById(R.id.btnClean).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(DefaultActivity.mes_clean, Shadows.shadowOf(ask).getMessage().toString());
		// The negative button must leave the stored account untouched.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals("andi@contoh.com", setting.getSharedPreferences("UserDetails", 0).getString("emailId", ""));
		setting.findViewById(R.id.btnClean).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the confirmed clear and its toast run before checking.
		Start.settle();
		assertEquals(DefaultActivity.ok_clean, toast());
		assertEquals("", setting.getSharedPreferences("UserDetails", 0).getString("emailId", ""));
		// Clearing removes the cached app text too, not only the account.
		assertFalse(setting.getSharedPreferences("AppText", 0).contains(DefaultActivity.TEXT94));
	}

	@Test
	public void styleSixHiddenTitleAddsNoTab() throws Exception {
		server.data().getJSONObject("Theme").put("StyleId", "6");
		JSONObject text = server.data().getJSONObject("Text");
		// A "hidden" tab title drops that tab, so Info becomes page 0.
		text.put("text91", text.getString("text91").replace("Terbaru,default", "hidden,default"));
		Activity home = home();
		assertEquals("Info", tabs(home));
		assertEquals(DefaultActivity.AppDomain + "/utilities/tab-content/info.php" + USER_QUERY, url(page(home, 0)));
	}
}
