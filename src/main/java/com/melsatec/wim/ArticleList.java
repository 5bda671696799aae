/*
 * A screen that lists the items of one category, fetched as JSON over HTTP. The request URL is
 * built from constants plus the category_id intent extra. The search, show-all and refresh buttons
 * rebuild that URL, empty the shared static lists and start a new getDataTask. In the background
 * the task downloads and parses the items into five parallel static lists. Back on the UI thread
 * it either binds the adapter mla, which Style created over those same lists, or shows the alert
 * text. IOConnect carries the error state from the background thread to the UI thread. Tapping a
 * row opens ArticleDetail with that row's id and title.
 */
package com.melsatec.wim;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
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

@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class ArticleList extends Activity
{

	/**
	 * Five parallel lists indexed by row position. parseJSONData appends one entry to each list
	 * per JSON item, clearData empties all five, and the adapter reads them directly. Because they
	 * are static, every instance of this Activity shares them.
	 */
	public static ArrayList<Long> Dakwah_ID = new ArrayList<Long>();
	public static ArrayList<String> Judul = new ArrayList<String>();
	public static ArrayList<String> Dakwah_image = new ArrayList<String>();
	public static ArrayList<String> Article_view = new ArrayList<String>();
	public static ArrayList<String> Article_like = new ArrayList<String>();
	/**
	 * Created in Style over the static lists, and set on the list only after a successful fetch.
	 */
	static GlobalListAdapter mla;

	/**
	 * DakwahListBase holds the URL with only the category. DakwahListAPI is the URL actually
	 * requested, and search and show-all rebuild it from the base. AllPro stays null until
	 * show-all is pressed.
	 */
	String DakwahListAPI, DakwahListBase, Keyword, keywordFix, AllPro, POrder;
	static String Category_name;

	static RelativeLayout lytBackground, lytTitlebar;
	static ProgressBar prgLoading;
	static ListView listDakwah;
	static TextView txtTitle, txtAlert;
	static LinearLayout lytSearch, lytFloatFoot;
	static Button btnPO, btnAll;
	static EditText edtKeyword;
	static ImageButton btnSearch, imgNavBack, imgHome, imgRefresh;
	long Category_ID;
	/**
	 * 0 means the last fetch succeeded. parseJSONData sets it to 1 on an IO or JSON error, and
	 * every trigger of a new fetch resets it to 0 first.
	 */
	int IOConnect = 0;

	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
		setContentView(R.layout.menu_list);

		lytBackground = (RelativeLayout) findViewById(R.id.lytBackground);
		lytTitlebar = (RelativeLayout) findViewById(R.id.lytTitlebar);
		lytSearch = (LinearLayout) findViewById(R.id.lytSearch);
		lytFloatFoot = (LinearLayout) findViewById(R.id.lytFloatFoot);
		imgNavBack = (ImageButton) findViewById(R.id.imgNavBack);
		imgHome = (ImageButton) findViewById(R.id.imgHome);
		prgLoading = (ProgressBar) findViewById(R.id.prgLoading);
		listDakwah = (ListView) findViewById(R.id.listMenu);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		edtKeyword = (EditText) findViewById(R.id.edtKeyword);
		btnSearch = (ImageButton) findViewById(R.id.btnSearch);
		btnPO = (Button) findViewById(R.id.btnPO);
		btnAll = (Button) findViewById(R.id.btnAll);
		txtAlert = (TextView) findViewById(R.id.txtAlert);
		imgRefresh = (ImageButton) findViewById(R.id.imgRefresh);

		// The category id is appended once the intent extra is read; for example, category 7 gives
		// a URL ending in &category_id=7.
		DakwahListAPI = Strings.ArticleListAPI + "?accesskey=" + Strings.AccessKey + "&user_id=" + Strings.UserId + "&profile_id=" + Strings.ProfileId + "&category_id=";

		Utils.JikaError(ArticleList.this, DefaultActivity.class);
		Intent iGet = getIntent();

		// Defaults to 0 when the extra is absent.
		Category_ID = iGet.getLongExtra("category_id", 0);
		Category_name = iGet.getStringExtra("category_name");

		DakwahListAPI = DakwahListAPI + Category_ID;
		DakwahListBase = DakwahListAPI;

		btnPO.setVisibility(View.GONE);

		// Style must run before the first task, because it creates mla, which onPostExecute sets
		// on the list.
		Style(ArticleList.this);
		Content();

		// The task's constructor runs here on the UI thread, so the adapter is detached and the
		// spinner shown before the background fetch starts.
		new getDataTask().execute();

		lytTitlebar.setOnTouchListener(new OnTouchListener()
		{
			@SuppressLint("SimpleDateFormat")
			public boolean onTouch(View view, MotionEvent event)
			{
				// While pressed, the title scrolls as a marquee, which needs the selected state to
				// move. On release it goes back to an end ellipsis. Returning true consumes every
				// touch on the title bar.
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					txtTitle.setSelected(true);
					txtTitle.setEllipsize(TruncateAt.MARQUEE);
					txtTitle.setSingleLine(true);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					txtTitle.setEllipsize(TruncateAt.END);
					txtTitle.setSingleLine(true);
				}
				return true;
			}
		});

		btnSearch.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0)
			{
				Keyword = edtKeyword.getText().toString();
				try
				{
					// URLEncoder turns spaces into '+', so these are rewritten to %20; for
					// example, "a b&c" becomes a%20b%26c.
					keywordFix = URLEncoder.encode(Keyword, "UTF-8").replace("+", "%20");
				}
				catch (UnsupportedEncodingException e)
				{
					keywordFix = Keyword.replace(" ", "%20");
				}
				// Rebuilt from the base so that keywords never pile up. If show-all was pressed
				// earlier, its parameters are kept in front of the keyword.
				DakwahListAPI = DakwahListBase + (AllPro == null ? "" : "&p_order=&show_all=" + AllPro) + "&keyword=" + keywordFix;
				IOConnect = 0;
				listDakwah.invalidateViews();
				// Empties the shared lists before the new fetch; parseJSONData clears them again
				// on the background thread.
				clearData();
				new getDataTask().execute();
			}
		});

		btnAll.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0)
			{
				txtTitle.setText(DefaultActivity.semua_dak);
				AllPro = "Ya";
				// Replaces any keyword filter left from an earlier search.
				DakwahListAPI = DakwahListBase + "&p_order=&show_all=" + AllPro;
				IOConnect = 0;
				listDakwah.invalidateViews();
				clearData();
				new getDataTask().execute();
			}
		});

		imgRefresh.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0)
			{
				// Requests the current DakwahListAPI again, so an active search or show-all filter
				// is kept.
				IOConnect = 0;
				listDakwah.invalidateViews();
				clearData();
				new getDataTask().execute();
			}
		});

		listDakwah.setOnItemClickListener(new OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
			{
				Intent iDetail = new Intent(ArticleList.this, ArticleDetail.class);
				// position indexes the parallel lists, which match the rows because the adapter
				// reads the same lists.
				iDetail.putExtra("Item_ID", Dakwah_ID.get(position));
				iDetail.putExtra("Item_name", Judul.get(position));
				iDetail.putExtra("From_Act", "articlelist");
				startActivity(iDetail);
			}
		});

		imgNavBack.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0)
			{
				finish();
			}
		});

		imgHome.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0)
			{
				// With CLEAR_TOP, if the launch activity is already in the task, the activities
				// above it are finished.
				Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
	}

	/**
	 * Static, and works on the static view fields, so onCreate must assign them before calling it.
	 */
	public static void Style(Activity thisclass)
	{
		// The style values are joined into one comma-separated string for the adapter.
		String ListPara = DefaultActivity.StyleId + "," + DefaultActivity.BackgroundId3 + "," + DefaultActivity.menu1 + "," + DefaultActivity.menu2 + "," + DefaultActivity.menu3 + ","
				+ DefaultActivity.menu4 + "," + DefaultActivity.menu5 + "," + DefaultActivity.menu6 + "," + DefaultActivity.text5 + "," + DefaultActivity.text6 + "," + DefaultActivity.text7 + ","
				+ DefaultActivity.text8 + "," + DefaultActivity.text9 + "," + DefaultActivity.text10 + "," + DefaultActivity.background1 + "," + DefaultActivity.button5;

		mla = new GlobalListAdapter(thisclass, ListPara, "daklist", Dakwah_ID, Judul, Judul, Dakwah_image, Article_view, Article_like);

		Home.defaultBackHead(DefaultActivity.BackgroundId1, DefaultActivity.BackgroundId2, DefaultActivity.StyleId, DefaultActivity.background1, DefaultActivity.titlebar1, lytBackground,
				lytTitlebar);

		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2, imgRefresh, Strings.buttontopstyle2, DefaultActivity.button1, DefaultActivity.button2, Utils.dpToPx(5),
				Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2, imgNavBack, Strings.buttontopstyle3, DefaultActivity.button1, DefaultActivity.button2, Utils.dpToPx(5),
				Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));

		lytSearch.setBackgroundColor(Color.parseColor(DefaultActivity.block1));
		Utils.defaultEditTextBackground(DefaultActivity.BackgroundId4, edtKeyword, DefaultActivity.editext1, 15, 15, 15, 15, 15, 15, 15, 15);
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId4, btnSearch, Strings.buttonstyle1, DefaultActivity.button3, DefaultActivity.button4, 0, 3, 0, 3, 0, 3, 0, 3);

		lytFloatFoot.setBackgroundColor(Color.parseColor(DefaultActivity.block1));
		Utils.defaultButtonBackground(DefaultActivity.BackgroundId4, btnAll, Strings.buttonstyle1, DefaultActivity.button3, DefaultActivity.button4, 10, 10, 10, 10, 10, 10, 10, 10);
		// btnPO gets a background only for layout "1"; onCreate has already hidden it either way.
		if ("1".equals(DefaultActivity.LayoutId))
		{
			Utils.defaultButtonBackground(DefaultActivity.BackgroundId4, btnPO, Strings.buttonstyle1, DefaultActivity.button3, DefaultActivity.button4, 10, 10, 10, 10, 10, 10, 10, 10);
		}
		else
		{
			btnPO.setVisibility(View.GONE);
		}
		// Each listed style id makes the list visible; any other id leaves its visibility as it
		// is.
		if (DefaultActivity.StyleId.equals("1"))
		{
			listDakwah.setVisibility(View.VISIBLE);
		}
		else if (DefaultActivity.StyleId.equals("2"))
		{
			listDakwah.setVisibility(View.VISIBLE);
		}
		else if (DefaultActivity.StyleId.equals("3"))
		{
			listDakwah.setVisibility(View.VISIBLE);
		}
		else if (DefaultActivity.StyleId.equals("4"))
		{
			listDakwah.setVisibility(View.VISIBLE);
		}
		else if (DefaultActivity.StyleId.equals("5"))
		{
			listDakwah.setVisibility(View.VISIBLE);
		}
		else if (DefaultActivity.StyleId.equals("6"))
		{
			listDakwah.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sets text and styling for the title, search box, show-all button and alert. The title shows
	 * the category name from the intent.
	 */
	public void Content()
	{
		Utils.setTextViewStyle("text", txtTitle, Category_name, 18, DefaultActivity.text1, false, true, false, true, 1.0f, 1.0f, 1.0f, DefaultActivity.shadow1);
		txtTitle.setPadding(Utils.dpToPx(5), 0, 0, 0);
		txtTitle.setEllipsize(TruncateAt.END);
		txtTitle.setSingleLine(true);
		Utils.setTextViewStyle("hint", edtKeyword, DefaultActivity.search_dak, 14, DefaultActivity.text11, false, false, false, false, 0f, 0f, 0f, "");
		Utils.setTextViewStyle("text", edtKeyword, "", 14, DefaultActivity.text12, false, false, false, false, 0f, 0f, 0f, "");
		Utils.setTextViewStyle("text", btnAll, DefaultActivity.semua_dak, 14, DefaultActivity.text13, false, false, false, false, 0f, 0f, 0f, "");
		Utils.setTextViewStyle("text", txtAlert, DefaultActivity.alert, 14, DefaultActivity.text3, false, false, false, false, 0f, 0f, 0f, "");
	}

	void clearData()
	{
		Dakwah_ID.clear();
		Judul.clear();
		Dakwah_image.clear();
		Article_view.clear();
		Article_like.clear();
	}

	/**
	 * Runs on the background thread from getDataTask. It reads the whole response into one string
	 * and expects an object whose "data" array holds entries that each wrap a Dakwah_List object.
	 * It appends those fields to the five lists in the same order.
	 */
	public void parseJSONData()
	{
		clearData();
		try
		{
			HttpClient client = new DefaultHttpClient();

			// Sets 15-second limits for connecting and for waiting on data.
			HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000);
			HttpConnectionParams.setSoTimeout(client.getParams(), 15000);

			HttpUriRequest request = new HttpGet(DakwahListAPI);
			HttpResponse response = client.execute(request);

			InputStream atomInputStream = response.getEntity().getContent();

			BufferedReader in = new BufferedReader(new InputStreamReader(atomInputStream));
			String line = "";
			String atomString = "";

			// Line breaks are dropped when joining, which JSON parsing tolerates because they
			// would only be whitespace between tokens.
			while ((line = in.readLine()) != null)
				atomString += line;
			in.close();
			client.getConnectionManager().shutdown();

			JSONObject jsonObj = new JSONObject(atomString);

			JSONArray datas = jsonObj.getJSONArray("data");

			for (int i = 0; i < datas.length(); i++)
			{
				JSONObject da = datas.getJSONObject(i).getJSONObject("Dakwah_List");
				// The id arrives as a string and is parsed to a long.
				Dakwah_ID.add(Long.parseLong(da.getString("Dakwah_ID")));
				Judul.add(da.getString("Judul"));
				Dakwah_image.add(da.getString("Dakwah_image"));
				Article_view.add(da.getString("Article_view"));
				Article_like.add(da.getString("Article_like"));

			}

		}
		catch (MalformedURLException e)
		{
			// MalformedURLException is an IOException, but this earlier catch takes it, so
			// IOConnect stays 0 in that case.
			e.printStackTrace();
		}
		catch (IOException e)
		{
			IOConnect = 1;
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			// If parsing fails partway, the lists keep the entries added so far, but IOConnect of
			// 1 makes onPostExecute show the alert instead of the list.
			IOConnect = 1;
			e.printStackTrace();
		}
	}

	/**
	 * One fetch cycle: the constructor prepares the views on the UI thread, doInBackground fills
	 * the lists, and onPostExecute shows the list or the alert. Each fetch needs a new instance,
	 * because an AsyncTask executes only once.
	 */
	public class getDataTask extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected Void doInBackground(Void... arg0)
		{
			parseJSONData();
			return null;
		}

		getDataTask()
		{
			// The adapter is detached while the shared lists are cleared and refilled, so the list
			// shows no rows during the fetch.
			listDakwah.setAdapter(null);
			if (!prgLoading.isShown())
			{
				prgLoading.setVisibility(View.VISIBLE);
				txtAlert.setVisibility(View.GONE);
			}
		}

		@Override
		protected void onPostExecute(Void result)
		{
			// Hides the keyboard once results arrive.
			Utils.SetFocusEditext(edtKeyword, "hide", ArticleList.this);
			prgLoading.setVisibility(View.GONE);
			// Rows are shown only when at least one item arrived and no IO or JSON error occurred.
			// An empty result and an error both show the alert text.
			if (Dakwah_ID.size() > 0 && IOConnect == 0)
			{
				listDakwah.setVisibility(View.VISIBLE);
				listDakwah.setAdapter(mla);
			}
			else
			{
				txtAlert.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Uses the closing pair of animations when leaving, the reverse of the pair set in
		// onCreate.
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
	}

}
