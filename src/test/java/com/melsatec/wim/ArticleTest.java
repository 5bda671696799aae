package com.melsatec.wim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.adapters.TabArticleDetailAdapter;
import com.melsatec.wim.server.BackendServer;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class ArticleTest extends WimTestBase {

	/**
	 * The row view is built fresh from the adapter, and the position doubles as the row ID;
	 * Start.next returns the started activity, or null when there is none.
	 */
	static Activity click(ListView l, int pos) {
		l.performItemClick(l.getAdapter().getView(pos, null, l), pos, pos);
		return Start.next();
	}

	/** Home's article menu, then the category at pos: its article list */
	static Activity articles(int pos) {
		ListView menu = (ListView) home().findViewById(R.id.listMainMenu);
		// Finding the row by its key in Home.val_menu keeps the test working if the menu order
		// changes.
		Activity cats = click(menu, Home.val_menu.indexOf("category_article"));
		// Matches three texts on adjacent lines, each after a three-space indent.
		assertTrue(texts(cats).contains("Akhlak\n   Adab dan akhlak mulia\n   Ibadah"));
		return click((ListView) cats.findViewById(R.id.listCategory), pos);
	}

	/** Taps refresh and draws a finger down the list while the server is still answering, then lets it load */
	static void refreshAndDrag(Activity a, int listId) {
		View list = a.findViewById(listId);
		long t = SystemClock.uptimeMillis();
		// The tap and the drag both happen inside the block on server; settling waits until the
		// block is released.
		synchronized (server) {
			a.findViewById(R.id.imgRefresh).performClick();
			// Worked path: down at y 20, moves to 70, 120 and 170 in 10 ms steps, then up at 170
			// after 40 ms, a 150-pixel downward pull.
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
			for (int i = 1; i < 4; i++)
				list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 50, 20 + 50 * i, 0));
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 50, 170, 0));
		}
		Start.settle();
	}

	/** The article-detail tabs (entries 15-17 of the server's tab titles) set to t, then the first article's tabs */
	static TabArticleDetailAdapter detailTabs(String t) throws Exception {
		JSONObject text = server.data().getJSONObject("Text");
		// text91 is split on "---"; arraycopy overwrites entries 15, 16 and 17 with the three
		// parts of t and throws if either side is too short.
		String[] tabs = text.getString("text91").split("---");
		System.arraycopy(t.split("---"), 0, tabs, 15, 3);
		// Written back into the server data before the detail opens, so the app loads the edited
		// titles.
		text.put("text91", String.join("---", tabs));
		Activity detail = click((ListView) articles(0).findViewById(R.id.listMenu), 0);
		return (TabArticleDetailAdapter) ((ViewPager) detail.findViewById(R.id.pager)).getAdapter();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void categoriesLeadToAnArticleWithTheServersValues() throws Exception {
		Activity list = articles(0);
		// An article from another category must not appear.
		assertTrue(texts(list).contains("Adab Berbicara dalam Islam\n   Dilihat 9\n   Disukai 0\n   Berbakti"));
		assertFalse(texts(list).contains("Keutamaan Sedekah"));
		Activity detail = click((ListView) list.findViewById(R.id.listMenu), 0);
		// The first row of category 0 is expected to be entry 1 of the server's articles array.
		JSONObject a = server.data().getJSONArray("articles").getJSONObject(1);
		assertEquals(a.getString("title"), text(detail, R.id.txtText));
		assertEquals("Akhlak", text(detail, R.id.txtPriceText));
		assertEquals(a.getString("time"), text(detail, R.id.txtSubText));
		assertEquals(a.getString("view"), text(detail, R.id.txtView2));
		ViewPager pics = (ViewPager) detail.findViewById(R.id.view_pager);
		// Two pictures give two pager pages and a visible indicator.
		assertEquals(2, pics.getAdapter().getCount());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.indicator).getVisibility());
		ViewPager tabs = (ViewPager) detail.findViewById(R.id.pager);
		assertEquals("Isi Terkait Sumber", tabs.getAdapter().getPageTitle(0) + " "
				+ tabs.getAdapter().getPageTitle(1) + " " + tabs.getAdapter().getPageTitle(2));
		// the related article opens its own detail, a picture opens ImageDetail
		tabs.setCurrentItem(1);
		Activity rel = click((ListView) tabs.findViewById(R.id.listItem), 0);
		assertEquals("Berbakti kepada Orang Tua", text(rel, R.id.txtText));
		((ViewPager) rel.findViewById(R.id.view_pager)).findViewById(R.id.imageView).performClick();
		assertTrue(Start.next() instanceof ImageDetail);
	}

	@Test
	public void detailTabsShowEachTitledPageUnderItsTitle() throws Exception {
		// Worked case: the entry tagged hidden is dropped, which leaves two tabs in order, Terkait
		// as TabRelArticle and Isi as TabItemDetail.
		TabArticleDetailAdapter tabs = detailTabs("hidden,default---Terkait,default2---Isi,default");
		assertEquals(2, tabs.getCount());
		assertEquals("Terkait", tabs.getPageTitle(0));
		assertTrue(tabs.getItem(0) instanceof TabRelArticle);
		assertEquals("Isi", tabs.getPageTitle(1));
		assertTrue(tabs.getItem(1) instanceof TabItemDetail);
	}

	@Test
	public void categoriesLoadAgainAfterAFailureAndRefresh() throws Exception {
		ListView menu = (ListView) home().findViewById(R.id.listMainMenu);
		// With the server stopped, the category load fails and the alert shows; the restart on the
		// same port lets the next visit load.
		server.stop();
		Activity cats = click(menu, Home.val_menu.indexOf("category_article"));
		assertTrue(cats.findViewById(R.id.txtAlert).isShown());
		cats.finish();
		server = BackendServer.start(port);
		cats = click(menu, Home.val_menu.indexOf("category_article"));
		assertFalse(cats.findViewById(R.id.txtAlert).isShown());
		assertTrue(texts(cats).contains("Akhlak\n   Adab dan akhlak mulia\n   Ibadah"));
		// Refreshing during a drag must still leave the same categories listed.
		refreshAndDrag(cats, R.id.listCategory);
		assertTrue(texts(cats).contains("Akhlak\n   Adab dan akhlak mulia\n   Ibadah"));
	}

	@Test
	public void allThenSearchFindsOneArticleOrShowsTheAlert() {
		Activity list = articles(0);
		type(list, R.id.edtKeyword, "adab");
		list.findViewById(R.id.btnSearch).performClick();
		Start.settle();
		assertEquals(1, ((ListView) list.findViewById(R.id.listMenu)).getAdapter().getCount());
		list.findViewById(R.id.btnAll).performClick();
		Start.settle();
		// btnAll resets the title to semua_dak and shows all four articles; pressing it again or
		// refreshing keeps four.
		assertEquals(DefaultActivity.semua_dak, text(list, R.id.txtTitle));
		assertEquals(4, ((ListView) list.findViewById(R.id.listMenu)).getAdapter().getCount());
		list.findViewById(R.id.btnAll).performClick();
		Start.settle();
		assertEquals(4, ((ListView) list.findViewById(R.id.listMenu)).getAdapter().getCount());
		refreshAndDrag(list, R.id.listMenu);
		assertEquals(4, ((ListView) list.findViewById(R.id.listMenu)).getAdapter().getCount());
		type(list, R.id.edtKeyword, "sholat");
		list.findViewById(R.id.btnSearch).performClick();
		Start.settle();
		ListView found = (ListView) list.findViewById(R.id.listMenu);
		assertEquals(1, found.getAdapter().getCount());
		assertTrue(texts(list).contains("Menjaga Sholat Berjamaah"));
		type(list, R.id.edtKeyword, "tidak ada");
		list.findViewById(R.id.btnSearch).performClick();
		Start.settle();
		// After three searches the URL holds "&keyword=" once, so the split yields two parts: each
		// search replaces the earlier keyword.
		assertEquals(2, ((ArticleList) list).DakwahListAPI.split("&keyword=").length);
		assertTrue(list.findViewById(R.id.txtAlert).isShown());
		assertEquals(DefaultActivity.alert, text(list, R.id.txtAlert));
		assertFalse(texts(list).contains("Menjaga Sholat"));
	}

	@Test
	public void backFromARelatedArticleItsOwnRelatedAndLikeStay() {
		Activity detail = click((ListView) articles(1).findViewById(R.id.listMenu), 1);
		ViewPager tabs = (ViewPager) detail.findViewById(R.id.pager);
		tabs.setCurrentItem(1);
		// Opening a related article and finishing it must leave the related tab usable for a
		// second tap.
		click((ListView) tabs.findViewById(R.id.listItem), 0).finish();
		Start.settle();
		assertEquals("Keutamaan Sedekah", text(click((ListView) tabs.findViewById(R.id.listItem), 0), R.id.txtText));
		detail.findViewById(R.id.imgLike).performClick();
		Start.settle();
		// The like is recorded for the detail's own article 3 and not for article 1.
		assertTrue(server.likes().contains("article:3:andi@contoh.com"));
		assertFalse(server.likes().contains("article:1:andi@contoh.com"));
	}

	@Test
	public void likeTogglesOnTheServerShareSendsTheLinkAndThePictureIsSaved() {
		Activity detail = click((ListView) articles(1).findViewById(R.id.listMenu), 1);
		View like = detail.findViewById(R.id.imgLike);
		like.performClick();
		Start.settle();
		assertTrue(server.likes().contains("article:3:andi@contoh.com"));
		// The like count follows the toggle: 1 after the first tap, 0 after the second, with the
		// server's like removed.
		assertEquals("1", text(detail, R.id.txtLike2));
		like.performClick();
		Start.settle();
		assertFalse(server.likes().contains("article:3:andi@contoh.com"));
		assertEquals("0", text(detail, R.id.txtLike2));
		detail.findViewById(R.id.imgShare).performClick();
		// Share goes through a chooser, so the sent text sits in the inner intent under
		// EXTRA_INTENT.
		Intent share = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		String sent = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(sent, sent.contains("Menjaga Sholat Berjamaah"));
		// The text ends with the share link, built from the server URL, the article ID and the
		// user and profile IDs from Strings.
		assertTrue(sent, sent.endsWith(server.url() + "/share/article.php?id=3&user_id=" + Strings.UserId
				+ "&profile_id=" + Strings.ProfileId));
		detail.findViewById(R.id.btnSavePic).performClick();
		Start.settle();
		// The picture is saved under the public Pictures folder, in a folder named after the app,
		// as the title plus .jpg.
		assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				DefaultActivity.app_name + "/Menjaga Sholat Berjamaah.jpg").length() > 0);
	}

	@Test
	public void anArticlesRelatedTabComesBackWholeAfterARotation() {
		// recreate rebuilds the detail as a rotation does, so the related tab must come back from
		// its arguments Bundle.
		Activity detail = recreate(click((ListView) articles(0).findViewById(R.id.listMenu), 0));
		ViewPager tabs = (ViewPager) detail.findViewById(R.id.pager);
		tabs.setCurrentItem(1);
		assertEquals("Berbakti kepada Orang Tua", text(click((ListView) tabs.findViewById(R.id.listItem), 0), R.id.txtText));
	}
}
