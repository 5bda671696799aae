/*
 * Shows a category's products in three pager tabs. onCreate binds views, installs the crash
 * restart, builds the item API URL from the intent extras, styles the screen and starts
 * getDataTask. The task fetches three product lists in the background (the plain query, one with
 * p_order set to item_val_ft, and one with show_all=Ya) into static parallel lists; on success it
 * hands all 24 lists to TabItemPrimaryListAdapter, and if any fetch set IOConnect it shows the
 * alert text. Views, lists and IOConnect are static, so each new screen refills the same objects.
 */
package com.melsatec.wim;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.adapters.TabItemPrimaryListAdapter;
import com.app.utilities.Utils;
import com.viewpagerindicator.TabPageIndicator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemPrimaryList extends FragmentActivity {

	static RelativeLayout lytBackground, lytTitlebar;
	static ProgressBar prgLoading;
	static TextView txtAlert, txtTitle;
	static ImageButton imgNavBack;
	static TabPageIndicator indicator;
	static ViewPager pager;
	/**
	 * Read from the intent; missing gives 0 and a URL with category_id=0.
	 */
	long Category_ID;
	static String Category_name, Search_all;
	String ItemAPI;

	// one set of lists per tab: the subcategory's products, its pre-order products, all products
	static ArrayList<Long> Produk_ID = new ArrayList<Long>(), Produk2_ID = new ArrayList<Long>(), Produk3_ID = new ArrayList<Long>();
	/**
	 * Within one set, index i of every list describes the same product; parseJSONData clears and
	 * refills a whole set.
	 */
	static ArrayList<String>
	Menu_name = new ArrayList<String>(), Menu_image = new ArrayList<String>(), Menu_price2 = new ArrayList<String>(),
	Menu_price_res2 = new ArrayList<String>(), Menu_price_gro2 = new ArrayList<String>(), Menu_view = new ArrayList<String>(), Menu_like = new ArrayList<String>(),
	Menu2_name = new ArrayList<String>(), Menu2_image = new ArrayList<String>(), Menu2_price2 = new ArrayList<String>(),
	Menu2_price_res2 = new ArrayList<String>(), Menu2_price_gro2 = new ArrayList<String>(), Menu2_view = new ArrayList<String>(), Menu2_like = new ArrayList<String>(),
	Menu3_name = new ArrayList<String>(), Menu3_image = new ArrayList<String>(), Menu3_price2 = new ArrayList<String>(),
	Menu3_price_res2 = new ArrayList<String>(), Menu3_price_gro2 = new ArrayList<String>(), Menu3_view = new ArrayList<String>(), Menu3_like = new ArrayList<String>();

	/**
	 * 0 while every fetch succeeds; any read or JSON failure sets 1 and it stays 1 until reset.
	 */
	static int IOConnect = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
		setContentView(R.layout.item_primary_list);

		lytBackground = (RelativeLayout) findViewById(R.id.lytBackground);
		lytTitlebar = (RelativeLayout) findViewById(R.id.lytTitlebar);
		imgNavBack = (ImageButton) findViewById(R.id.imgNavBack);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		prgLoading = (ProgressBar) findViewById(R.id.prgLoading);
		txtAlert = (TextView) findViewById(R.id.txtAlert);
		indicator = (TabPageIndicator) findViewById(R.id.indicatortab);
		pager = (ViewPager) findViewById(R.id.pager);

		// An uncaught error restarts the app at DefaultActivity.
		Utils.JikaError(ItemPrimaryList.this, DefaultActivity.class);

		Intent iGet = getIntent();
		Category_ID = iGet.getLongExtra("category_id", 0);
		Category_name = iGet.getStringExtra("category_name");
		Search_all = iGet.getStringExtra("searchall");
		// Search_all is appended as is, so it must begin with "&" to add a parameter, as
		// "&p_order=&show_all=Ya" does.
		ItemAPI = DefaultActivity.ItemAPI
				+ "?accesskey=" + Strings.AccessKey
				+ "&user_id=" + Strings.UserId
				+ "&profile_id=" + Strings.ProfileId
				+ "&category_id=" + Category_ID + Search_all;

		// Style must follow the findViewById calls, since it styles the static view fields set
		// above.
		Style(ItemPrimaryList.this);
		Content();
		// Reset before the task so a failure from an earlier screen doesn't show the alert.
		IOConnect = 0;
		new getDataTask().execute();

		imgNavBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	public static void Style(Activity thisclass) {
		Home.defaultBackHead(DefaultActivity.BackgroundId1, DefaultActivity.BackgroundId2, DefaultActivity.StyleId, DefaultActivity.background1, DefaultActivity.titlebar1, lytBackground, lytTitlebar);
		// Eight 5 dp radii round every corner of the back button.
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2, imgNavBack, Strings.buttontopstyle3, DefaultActivity.button1, DefaultActivity.button2, Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
		Utils.defaultBackgroundView(DefaultActivity.BackgroundId4, indicator, Strings.buttonstyle2, DefaultActivity.button5);
		// Greys the TextViews inside the indicator at this moment.
		Utils.setViewGroupTextColor(Color.parseColor("#CCCCCC"), indicator);
	}

	public void Content() {
		// Title in bold 18 sp with a 1 px shadow, cut to one line with an ellipsis below.
		Utils.setTextViewStyle("text", txtTitle, Category_name, 18, DefaultActivity.text1, false, true, false, true, 1.0f, 1.0f, 1.0f, DefaultActivity.shadow1);
		txtTitle.setPadding(Utils.dpToPx(5), 0, 0, 0);
		txtTitle.setEllipsize(TextUtils.TruncateAt.END);
		txtTitle.setSingleLine(true);
		Utils.setTextViewStyle("text", txtAlert, DefaultActivity.alert, 14, DefaultActivity.text3, false, false, false, false, 0.0f, 0.0f, 0.0f, "");
	}

	public void parseJSONData(String url, ArrayList<Long> id, ArrayList<String> name, ArrayList<String> image, ArrayList<String> price2,
			ArrayList<String> price_res2, ArrayList<String> price_gro2, ArrayList<String> view, ArrayList<String> like) {
		// Clearing first means a failed fetch leaves the set empty, or holding only the products
		// read before a JSON error.
		id.clear(); name.clear(); image.clear(); price2.clear(); price_res2.clear(); price_gro2.clear(); view.clear(); like.clear();
		try {
			HttpClient client = new DefaultHttpClient();
			HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000);
			HttpConnectionParams.setSoTimeout(client.getParams(), 15000);
			HttpUriRequest request = new HttpGet(url);
			HttpResponse response = client.execute(request);

			InputStream atomInputStream = response.getEntity().getContent();
			BufferedReader in = new BufferedReader(new InputStreamReader(atomInputStream));
			String line = "", JsonResult = "";

			while ((line = in.readLine()) != null) JsonResult += line;
			in.close();
			client.getConnectionManager().shutdown();

			// Expects an object whose "data" array holds elements with a "Menu" object each.
			JSONArray jsonarray = new JSONObject(JsonResult).getJSONArray("data");
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject = jsonarray.getJSONObject(i).getJSONObject("Menu");

				// Every field is read as a string; only the product id is parsed into a number.
				id.add(Long.parseLong(jsonobject.getString("Produk_ID")));
				view.add(jsonobject.getString("Menu_view"));
				like.add(jsonobject.getString("Menu_like"));
				name.add(jsonobject.getString("Menu_name"));
				image.add(jsonobject.getString("Menu_image"));
				price2.add(jsonobject.getString("Price2"));
				price_res2.add(jsonobject.getString("Price_res2"));
				price_gro2.add(jsonobject.getString("Price_gro2"));
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			IOConnect = 1;
			e.printStackTrace();
		} catch (JSONException e) {
			IOConnect = 1;
			e.printStackTrace();
		}
	}

	public class getDataTask extends AsyncTask<Void, Void, Void> {

		/**
		 * The constructor runs on the UI thread that creates the task, so the spinner can be shown
		 * here.
		 */
		getDataTask() {
			if (!prgLoading.isShown()) {
				prgLoading.setVisibility(View.VISIBLE);
				txtAlert.setVisibility(View.GONE);
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// The three fetches run one after another on the same worker thread.
			parseJSONData(ItemAPI, Produk_ID, Menu_name, Menu_image, Menu_price2, Menu_price_res2, Menu_price_gro2, Menu_view, Menu_like);
			parseJSONData(ItemAPI + "&p_order=" + DefaultActivity.item_val_ft, Produk2_ID, Menu2_name, Menu2_image, Menu2_price2, Menu2_price_res2, Menu2_price_gro2, Menu2_view, Menu2_like);
			parseJSONData(ItemAPI + "&p_order=&show_all=Ya", Produk3_ID, Menu3_name, Menu3_image, Menu3_price2, Menu3_price_res2, Menu3_price_gro2, Menu3_view, Menu3_like);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread once all three fetches have finished.
			prgLoading.setVisibility(View.GONE);
			if (IOConnect == 0) {
				// The tab titles come from DefaultActivity.tab_title; the three sets are passed in
				// tab order.
				TabItemPrimaryListAdapter pageAdapter = new TabItemPrimaryListAdapter(getSupportFragmentManager(), DefaultActivity.tab_title,
						ItemPrimaryList.this, "itemprimarylist", Category_ID,
						Produk_ID, Menu_name, Menu_image, Menu_price2, Menu_price_res2, Menu_price_gro2, Menu_view, Menu_like,
						Produk2_ID, Menu2_name, Menu2_image, Menu2_price2, Menu2_price_res2, Menu2_price_gro2, Menu2_view, Menu2_like,
						Produk3_ID, Menu3_name, Menu3_image, Menu3_price2, Menu3_price_res2, Menu3_price_gro2, Menu3_view, Menu3_like);
				pager.setAdapter(pageAdapter);
				indicator.setViewPager(pager);
				pager.setVisibility(View.VISIBLE);
				indicator.setVisibility(View.VISIBLE);
			} else {
				// Any failed fetch shows only the alert, even when the other lists loaded.
				txtAlert.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Plays the closing transition when the screen leaves the foreground.
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
	}
}
