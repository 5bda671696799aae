/*
 * Shows the category list fetched from a web service as either a ListView or a GridView, depending
 * on the style id, and opens SubcategoryList for the tapped category. onCreate builds the request
 * URL, and Style builds the adapter and chooses which of the two views is visible. getDataTask
 * then refills the static parallel lists through parseJSONData in the background, and Content
 * binds the adapter to both views or shows the alert. Views, lists, the adapter and IOConnect are
 * static, so instances share them and each onCreate reassigns them. IOConnect turns to 1 only on
 * an IOException during the fetch.
 */
package com.melsatec.wim;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.adapters.GlobalListAdapter;
import com.app.utilities.Utils;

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

public class CategoryList extends Activity {

	// DEFINE CLASS VARIABLES
	static RelativeLayout lytBackground, lytTitlebar;
	static ImageButton imgNavBack;
	static ProgressBar prgLoading;
	static ListView listCategory;
	/**
	 * This grid replaces listCategory for style ids 4 to 6; Content gives both views the same
	 * adapter.
	 */
	static GridView listCategory2;
	/**
	 * Category_ID, Category_name, Category_des and Category_image hold one record per index, so
	 * they must be cleared and appended in step.
	 */
	public static ArrayList<Long> Category_ID = new ArrayList<Long>();
	public static ArrayList<String> Category_name = new ArrayList<String>();
	public static ArrayList<String> Category_des = new ArrayList<String>();
	public static ArrayList<String> Category_image = new ArrayList<String>();
	static GlobalListAdapter cla;
	static TextView txtAlert, txtTitle;
	static ImageButton imgRefresh;
	/**
	 * This stays 0 while the last fetch had no IOException; Content binds the adapter only while
	 * it is 0 and records exist.
	 */
	static int IOConnect = 0;
	
	String styleid = DefaultActivity.StyleId;

	// API parameters
	String CategoryAPI;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The line below to set application transition
		overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
		setContentView(R.layout.category_list);

		// Initial views
		lytBackground = (RelativeLayout) findViewById(R.id.lytBackground);
		lytTitlebar = (RelativeLayout) findViewById(R.id.lytTitlebar);
		imgNavBack = (ImageButton) findViewById(R.id.imgNavBack);
		prgLoading = (ProgressBar) findViewById(R.id.prgLoading);
		listCategory = (ListView) findViewById(R.id.listCategory);
		listCategory2 = (GridView) findViewById(R.id.listCategory2);
		txtAlert = (TextView) findViewById(R.id.txtAlert);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		imgRefresh = (ImageButton) findViewById(R.id.imgRefresh);

		// Set API parameter
		CategoryAPI = DefaultActivity.CategoryAPI + "?accesskey=" + Strings.AccessKey + "&user_id="
				+ Strings.UserId + "&profile_id=" + Strings.ProfileId;

		// Jika error
		Utils.JikaError(CategoryList.this, DefaultActivity.class);

		// Set style and background
		Style(CategoryList.this);

		// Mulai mengeksekusi API untuk layanan Web Service jika tersedia
		IOConnect = 0;
		// Style must run first, because the task's constructor and Content use the views and
		// adapter it prepares.
		new getDataTask().execute();

		listCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Intent ke halaman category case
				Intent iMenuList = new Intent(CategoryList.this, SubcategoryList.class);
				// The tapped position indexes Category_ID directly; only the id is passed on, as a
				// long extra.
				iMenuList.putExtra("category_id", Category_ID.get(position));
				startActivity(iMenuList);
			}
		});
		// The grid needs the same handling, since the style id decides which view is visible.
		listCategory2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Intent ke halaman category case
				Intent iMenuList = new Intent(CategoryList.this, SubcategoryList.class);
				iMenuList.putExtra("category_id", Category_ID.get(position));
				startActivity(iMenuList);
			}
		});

		// Refresh button
		imgRefresh.setOnClickListener(new View.OnClickListener() {
			// Only listCategory is invalidated here; the new task's constructor detaches the
			// adapter from both views before execute starts the refill.
			@Override
			public void onClick(View arg0) {
				// Set IO connection to zero
				IOConnect = 0;
				// Make the listview invalidate
				listCategory.invalidateViews();
				// Clear all data
				clearData();
				// Mulai mengeksekusi API untuk layanan Web Service jika tersedia
				new getDataTask().execute();
			}
		});

		// Nav Back button
		imgNavBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Finish the activity
				finish();
			}
		});
	}

	/**
	 * This method is static, so it works only through the static view fields that onCreate
	 * assigns, and must run after they are set.
	 */
	public static void Style(Activity thisclass) {
		String ListPara = DefaultActivity.StyleId + "," + DefaultActivity.BackgroundId3 + "," + DefaultActivity.menu1 + ","
				+ DefaultActivity.menu2 + "," + DefaultActivity.menu3 + "," + DefaultActivity.menu4 + ","
				+ DefaultActivity.menu5 + "," + DefaultActivity.menu6 + "," + DefaultActivity.text5 + ","
				+ DefaultActivity.text6 + "," + DefaultActivity.text7 + "," + DefaultActivity.text8 + ","
				+ DefaultActivity.text9 + "," + DefaultActivity.text10;

		// The adapter receives the list objects themselves, together with the comma-joined style
		// values and the "cat" type string.
		cla = new GlobalListAdapter(thisclass, ListPara, "cat", Category_ID, Category_name, Category_des, Category_image,
				null, null);

		// Set Background and header
		Home.defaultBackHead(DefaultActivity.BackgroundId1, DefaultActivity.BackgroundId2, DefaultActivity.StyleId,
				DefaultActivity.background1, DefaultActivity.titlebar1, lytBackground, lytTitlebar);

		// Default Button style
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2, imgRefresh, Strings.buttontopstyle2,
				DefaultActivity.button1, DefaultActivity.button2, Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5),
				Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));

		// Default Button style
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2, imgNavBack, Strings.buttontopstyle3,
				DefaultActivity.button1, DefaultActivity.button2, Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5),
				Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));

		// Ids 1 to 3 keep the ListView, id 4 switches to a three-column grid, and ids 5 and 6 to a
		// one-column grid. Any other id leaves both views as the layout set them.
		if (DefaultActivity.StyleId.equals("1")) {
			listCategory.setVisibility(View.VISIBLE);
		} else if (DefaultActivity.StyleId.equals("2")) {
			listCategory.setVisibility(View.VISIBLE);
		} else if (DefaultActivity.StyleId.equals("3")) {
			listCategory.setVisibility(View.VISIBLE);
		} else if (DefaultActivity.StyleId.equals("4")) {
			listCategory.setVisibility(View.GONE);
			listCategory2.setVisibility(View.VISIBLE);
			Utils.setMarginView("relative", listCategory2, 0, 0, 0, 0);
			// setPadding and the spacing setters take raw pixels, unlike the dpToPx values used
			// for the buttons, so 10 here is 10 px at any screen density.
			listCategory2.setPadding(10, 10, 10, 10);
			listCategory2.setNumColumns(3);
			listCategory2.setVerticalSpacing(10);
			listCategory2.setHorizontalSpacing(10);
		} else if (DefaultActivity.StyleId.equals("5")) {
			listCategory.setVisibility(View.GONE);
			listCategory2.setVisibility(View.VISIBLE);
			Utils.setMarginView("relative", listCategory2, 0, 0, 0, 0);
			listCategory2.setPadding(10, 10, 10, 10);
			listCategory2.setNumColumns(1);
			listCategory2.setVerticalSpacing(10);
			listCategory2.setHorizontalSpacing(10);
		} else if (DefaultActivity.StyleId.equals("6")) {
			listCategory.setVisibility(View.GONE);
			listCategory2.setVisibility(View.VISIBLE);
			Utils.setMarginView("relative", listCategory2, 0, 0, 0, 0);
			listCategory2.setPadding(10, 10, 10, 10);
			listCategory2.setNumColumns(1);
			listCategory2.setVerticalSpacing(10);
			listCategory2.setHorizontalSpacing(10);
		}
	}

	/**
	 * This is static because it touches only static fields; onPostExecute calls it on the UI
	 * thread.
	 */
	public static void Content() {
		String[] titleCatVal = DefaultActivity.category_list.split(",");
		// Unlike the article category screen, this takes the first comma-separated part, so
		// "News,Articles" gives "News".
		String titleCat = titleCatVal[0];
		Utils.setTextViewStyle("text", txtTitle, titleCat, 18, DefaultActivity.text1, false, true, false, true, 1f, 1f,
				1f, DefaultActivity.shadow1);
		txtTitle.setPadding(Utils.dpToPx(5), 0, 0, 0);

		// Alert if the content is none
		Utils.setTextViewStyle("text", txtAlert, DefaultActivity.alert, 14, DefaultActivity.text3, false, false, false,
				false, 0, 0, 0, "");
		// The progress bar is hidden whether the data loaded or not.
		prgLoading.setVisibility(View.GONE);

		// Put the value to the adapter if the value is exist
		if (Category_ID.size() > 0 && IOConnect == 0) {
			// Both views get the adapter. Which one appears was already decided by Style, since
			// neither visibility changes here.
			listCategory.setAdapter(cla);
			listCategory2.setAdapter(cla);
		} else {
			// Make the alert visible
			txtAlert.setVisibility(View.VISIBLE);
		}
	}

	void clearData() {
		Category_ID.clear();
		Category_name.clear();
		Category_des.clear();
		Category_image.clear();
	}

	/**
	 * This runs on getDataTask's background thread. It expects
	 * {"data":[{"Category":{"Category_ID":"3", ...}}]}, and the id string is parsed to a long, so
	 * "3" becomes 3L.
	 */
	public void parseJSONData() {
		// Clear data
		clearData();
		try {
			// Membaca Json Data
			HttpClient client = new DefaultHttpClient();
			// 15000 ms applies both to connecting and to waiting on each socket read.
			HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000); // Timeout
																					// Limit
			HttpConnectionParams.setSoTimeout(client.getParams(), 15000); // Socket
																			// Timeout
			HttpUriRequest request = new HttpGet(CategoryAPI);
			HttpResponse response = client.execute(request);

			InputStream atomInputStream = response.getEntity().getContent();

			// Menggunakan Buffer Reader untuk membaca buffer
			BufferedReader in = new BufferedReader(new InputStreamReader(atomInputStream));
			String str = "";
			String line = null;
			// Lines are concatenated without newlines, which only drops whitespace between JSON
			// tokens.
			while ((line = in.readLine()) != null) {
				str += line;
			}
			in.close();
			// Each call builds a new client, and shutting down its connection manager releases
			// that client's connections.
			client.getConnectionManager().shutdown();
			// Menampung
			JSONObject data = new JSONObject(str);
			JSONArray dataObject = data.getJSONArray("data");

			for (int i = 0; i < dataObject.length(); i++) {
				JSONObject catObject = dataObject.getJSONObject(i);
				JSONObject rec = catObject.getJSONObject("Category");
				Category_ID.add(Long.parseLong(rec.getString("Category_ID")));
				Category_name.add(rec.getString("Category_name"));
				Category_des.add(rec.getString("Category_des"));
				Category_image.add(rec.getString("Category_image"));
				// get(i) names the record just added, because clearData emptied the lists before
				// the loop.
				Log.d("Category name", Category_name.get(i));
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// Only an IOException sets the flag. After a JSONException the records parsed so far
			// stay in the lists and Content shows them.
			IOConnect = 1;
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// Mengcontrol proses async (untuk mengeksekusi API secara background)
	public class getDataTask extends AsyncTask<Void, Void, Void> {
		/**
		 * This runs on the UI thread when the task is created, before any background work.
		 * Detaching both adapters here keeps the views from drawing lists that the background step
		 * is clearing.
		 */
		getDataTask() {
			listCategory.setAdapter(null);
			listCategory2.setAdapter(null);
			// If the progress bar is already visible, the alert's visibility is left untouched.
			if (!prgLoading.isShown()) {
				prgLoading.setVisibility(View.VISIBLE);
				txtAlert.setVisibility(View.GONE);
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			parseJSONData();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			Content();
		}
	}

	/**
	 * Sets the exit animation, the reverse of the pair chosen in onCreate.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// The line below to set application transition
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

}
