/*
 * Tests product browsing from category to subcategory to item list to detail, checking the text
 * against the server's products. It covers search, likes, tab layouts, rotation, failed loads and
 * lists reloaded in the background. `Theme` values edited before `home()` choose the layout, and
 * layout "5" makes a subcategory open `ItemPrimaryList` with tabs. `failThenOpen` and
 * `tapRowsWhileReloading` stop or hold the server to check how screens behave while it is down or
 * still answering.
 */
package com.melsatec.wim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.melsatec.wim.server.BackendServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** Browsing, searching and looking at products, against the server's products */
public class ProductTest extends WimTestBase {

	/**
	 * `imgSearchAll` on home opens the list of all products.
	 */
	static Activity allProducts() {
		home().findViewById(R.id.imgSearchAll).performClick();
		return Start.next();
	}

	/**
	 * Settles so the search's result is loaded, then returns the number of rows shown.
	 */
	static int search(Activity items, String keyword) {
		type(items, R.id.edtKeyword, keyword);
		items.findViewById(R.id.btnSearch).performClick();
		Start.settle();
		return ((ListView) items.findViewById(R.id.listMenu)).getCount();
	}

	/** The visible texts of tab page i of a screen's tab pager */
	static String page(Activity a, int i) {
		// The page's fragment comes from the adapter's `getItem`, and its view's texts are
		// collected by `Start.texts`.
		return Start.texts(((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.pager)).getAdapter()).getItem(i)
				.getView(), new StringBuilder()).toString();
	}

	/** Opens row pos of a's list with the server down (the screen shows its alert), then up again */
	static Activity failThenOpen(Activity a, int listId, int pos) throws Exception {
		// With the server stopped, the opened screen shows `txtAlert`. The server is then
		// restarted on the same port, and the same row is opened again with no alert.
		server.stop();
		assertTrue(row(a, listId, pos).findViewById(R.id.txtAlert).isShown());
		server = BackendServer.start(port);
		Activity again = row(a, listId, pos);
		assertFalse(again.findViewById(R.id.txtAlert).isShown());
		return again;
	}

	/** Taps tap, then each row the list still shows while its lists are read again (the stand-in, held, answers later) */
	static void tapRowsWhileReloading(Activity a, int tap, int listId) {
		AbsListView list = (AbsListView) a.findViewById(listId);
		// Holding the server's monitor keeps the reload pending while every visible child is
		// clicked. `Start.next()` returning null afterwards means none of those clicks opened a
		// screen.
		synchronized (server) {
			a.findViewById(tap).performClick();
			for (int i = 0; i < list.getChildCount(); i++)
				list.performItemClick(list.getChildAt(i), i, i);
		}
		assertNull(Start.next());
	}

	@Test
	public void categoriesLeadToAProductsDetailWithTheServersValues() {
		Activity cats = row(home(), R.id.listMainMenu, 0);
		assertTrue(texts(cats).contains("Pakaian\n   Busana muslim pria dan wanita\n   Aksesoris"));
		Activity subs = row(cats, R.id.listCategory, 0);
		assertTrue(texts(subs).contains("Gamis\n   Ready : 2 produk\n   Baju Koko"));
		Activity items = row(subs, R.id.listCategory, 0);
		// Prices in the list use dot thousands and comma cents.
		assertTrue(texts(items).contains("Gamis Katun Fatimah\n   Rp 185.000,00\n   Dilihat 8\n   Disukai 0"));
		Activity detail = row(items, R.id.listMenu, 1);
		String shown = texts(detail);
		assertTrue(shown, shown.contains("Gamis Katun Fatimah\n   Status : Pre-Order\n   Rp 185.000\n"
				+ "   Dilihat\n   9\n   Disukai\n   0\n   Deskripsi\n   Terkait\n   Ongkir\n   Gamis Syari Aisyah"));
		// its picture and its youtu.be video, with the line indicator
		ViewPager pictures = (ViewPager) detail.findViewById(R.id.view_pager);
		// Two pages: the product's picture and its video.
		assertEquals(2, pictures.getAdapter().getCount());
		assertTrue(detail.findViewById(R.id.indicator).isShown());
		// the price dialog leaves out the tier the server prices at 0
		detail.findViewById(R.id.txtPriceText).performClick();
		// Two tiers are listed because the tier priced at 0 is dropped.
		assertEquals("Rp 185.000,00 (Ecer)\nRp 170.000,00 (Reseller)",
				Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void aPrimarySubcategoryOfLayoutFiveOpensItsThreeTabsOfProducts() throws Exception {
		// `LayoutId` "5" makes the third tap open `ItemPrimaryList`, whose pager holds three tabs.
		server.data().getJSONObject("Theme").put("LayoutId", "5");
		Activity primary = row(row(row(home(), R.id.listMainMenu, 0), R.id.listCategory, 0), R.id.listCategory, 0);
		assertTrue(primary instanceof ItemPrimaryList);
		assertEquals(3, ((ViewPager) primary.findViewById(R.id.pager)).getAdapter().getCount());
		Activity detail = row(primary, R.id.listItem, 0);
		// A detail opened from the primary list is marked with `From_Act` set to
		// "itemprimarylist".
		assertEquals("itemprimarylist", detail.getIntent().getStringExtra("From_Act"));
		assertTrue(texts(detail).contains("Gamis Syari Aisyah"));
	}

	@Test
	public void anEmptyKeywordKeepsTheListAndAKeywordNarrowsIt() {
		Activity items = allProducts();
		// An empty keyword keeps all 7 rows, and "koko" narrows the list to the 2 products
		// containing it. A keyword with no match shows `txtAlert` and the `alert` text.
		assertEquals(7, search(items, ""));
		assertEquals(2, search(items, "koko"));
		String shown = texts(items);
		assertTrue(shown.contains("Baju Koko Al-Fath") && shown.contains("Koko Bordir Madinah"));
		assertFalse(shown.contains("Gamis"));
		search(items, "sarung");
		assertTrue(items.findViewById(R.id.txtAlert).isShown());
		assertTrue(texts(items).contains(DefaultActivity.alert));
	}

	@Test
	public void likeAndUnlikeToggleOnTheServer() {
		Activity detail = row(allProducts(), R.id.listMenu, 0);
		TextView count = (TextView) detail.findViewById(R.id.txtLike2);
		assertEquals("1", count.getText().toString());
		detail.findViewById(R.id.imgLike).performClick();
		Start.settle();
		// Likes are recorded as "type:id:email". A second tap removes this user's like and leaves
		// the other user's, so the count goes from 1 to 2 and back to 1.
		assertTrue(server.likes().contains("item:1:andi@contoh.com"));
		assertEquals("2", count.getText().toString());
		detail.findViewById(R.id.imgLike).performClick();
		Start.settle();
		assertFalse(server.likes().contains("item:1:andi@contoh.com"));
		assertTrue(server.likes().contains("item:1:siti@contoh.com"));
		assertEquals("1", count.getText().toString());
	}

	@Test
	public void homeAPrimaryGridAndADetailComeBackWholeAfterARotation() throws Exception {
		// `StyleId` "6" with `LayoutId` "5" gives a grid home. Each screen on the way is rebuilt
		// with `recreate` before it is used.
		server.data().getJSONObject("Theme").put("StyleId", "6").put("LayoutId", "5");
		Activity home = recreate(home());
		assertTrue(texts(home).contains("Lihat Semua >\n   Tas Selempang Hana"));
		Activity primary = recreate(row(row(row(home, R.id.GridMainMenu, 0), R.id.listCategory2, 0), R.id.listCategory2, 0));
		assertTrue(texts(primary).contains("Terlaris\n   Gamis Syari Aisyah"));
		Activity detail = recreate(row(primary, R.id.GridItem, 1));
		assertTrue(texts(detail).contains("Gamis Katun Fatimah\n   Status : Pre-Order"));
		assertTrue(texts(detail), texts(detail).contains("Deskripsi\n   Terkait\n   Ongkir\n   Gamis Syari Aisyah"));
		// its video, made again too, still plays outside the app on a tap
		detail.findViewById(R.id.view_pager).findViewById(R.id.webviews)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString()
				.startsWith("https://youtu.be/"));
	}

	@Test
	public void aHiddenTabTitleTakesItsListAlong() throws Exception {
		server.data().getJSONObject("Theme").put("LayoutId", "5");
		JSONObject text = server.data().getJSONObject("Text");
		// `text91` carries the tab titles. Replacing "Ready" with "hidden" drops that tab and its
		// list, leaving two tabs with Pre-Order first.
		text.put("text91", text.getString("text91").replace("Ready,default", "hidden,default"));
		Activity primary = row(row(row(home(), R.id.listMainMenu, 0), R.id.listCategory, 0), R.id.listCategory, 0);
		ViewPager tabs = (ViewPager) primary.findViewById(R.id.pager);
		assertEquals(2, tabs.getAdapter().getCount());
		assertEquals("Pre-Order", tabs.getAdapter().getPageTitle(0));
		String first = page(primary, 0);
		// The first page then lists only the pre-order product.
		assertTrue(first, first.contains("Gamis Katun Fatimah") && !first.contains("Gamis Syari Aisyah"));
	}

	@Test
	public void anEmptyPictureEntryMakesNoPage() throws Exception {
		// Three comma-separated image entries, one of them empty, give two pages.
		server.data().getJSONArray("products").getJSONObject(0).put("image", "/upload/produk/gamis1.jpg,,/upload/produk/gamis1b.jpg");
		Activity detail = row(allProducts(), R.id.listMenu, 0);
		assertEquals(2, ((ViewPager) detail.findViewById(R.id.view_pager)).getAdapter().getCount());
	}

	@Test
	public void aFailedLoadShowsItsAlertAloneAndTheScreenLoadsWhenOpenedAgain() throws Exception {
		// Layout "5" is set so that row 0 of the subcategories opens the primary list checked at
		// the end.
		server.data().getJSONObject("Theme").put("LayoutId", "5");
		Activity cats = failThenOpen(home(), R.id.listMainMenu, 0);
		assertTrue(texts(cats).contains("Pakaian"));
		Activity subs = failThenOpen(cats, R.id.listCategory, 0);
		assertTrue(texts(subs).contains("Baju Koko"));
		Activity items = failThenOpen(subs, R.id.listCategory, 1);
		assertTrue(texts(items).contains("Koko Bordir Madinah"));
		// the detail's content, whose price a tap would show, stays hidden
		server.stop();
		Activity detail = row(items, R.id.listMenu, 0);
		server = BackendServer.start(port);
		assertTrue(detail.findViewById(R.id.txtAlert).isShown());
		assertFalse(detail.findViewById(R.id.txtPriceText).isShown());
		// a product the server can't give makes the primary subcategory's list fail, not show partial tabs
		server.data().getJSONArray("products").getJSONObject(0).remove("view");
		Activity primary = row(subs, R.id.listCategory, 0);
		assertTrue(primary.findViewById(R.id.txtAlert).isShown());
		assertFalse(primary.findViewById(R.id.pager).isShown());
	}

	@Test
	public void aListReadAgainInTheBackgroundOffersNoRowsUntilItIsRead() {
		Activity cats = row(home(), R.id.listMainMenu, 0);
		Activity subs = row(cats, R.id.listCategory, 0);
		Activity items = row(subs, R.id.listCategory, 1);
		tapRowsWhileReloading(cats, R.id.imgRefresh, R.id.listCategory);
		tapRowsWhileReloading(subs, R.id.imgRefresh, R.id.listCategory);
		type(items, R.id.edtKeyword, "bordir");
		tapRowsWhileReloading(items, R.id.btnSearch, R.id.listMenu);
		// Once the reloads finish, each list shows its full count again: 2 categories, 2
		// subcategories and the 1 product matching "bordir".
		assertEquals(2, ((AbsListView) cats.findViewById(R.id.listCategory)).getCount());
		assertEquals(2, ((AbsListView) subs.findViewById(R.id.listCategory)).getCount());
		assertEquals(1, ((AbsListView) items.findViewById(R.id.listMenu)).getCount());
	}
}
