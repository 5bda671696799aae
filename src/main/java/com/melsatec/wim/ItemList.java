/*
 * Shows a product list for one category, fetched as JSON over HTTP, with keyword search, a filter
 * button and a show-all button. Loading is a two-step chain: getInfo calls parseJSONDataInfo to
 * read one value into mata_uang, and only if that worked does it start getDataTask. getDataTask
 * calls parseJSONData to fill the static parallel lists, then attaches the adapter that Style
 * built over those same list objects. The search, filter and show-all buttons rebuild ItemAPI and
 * rerun only getDataTask, while refresh reruns the whole chain. Views, lists and flags are static,
 * so every instance of the activity shares them.
 */
package com.melsatec.wim;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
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
import java.text.DecimalFormat;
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

public class ItemList extends Activity {
		
	/**
	 * Built in Style from the list objects below, and attached to a view only in
	 * getDataTask.onPostExecute after a fetch returns at least one row.
	 */
	static GlobalListAdapter mla;
	static RelativeLayout lytBackground,lytTitlebar;
	static LinearLayout lytFloatFoot;
	static LinearLayout lytSearch;
	ProgressBar prgLoading;
	static ListView listMenu;
	static GridView listMenu2;
	TextView txtAlert,txtTitle;
	static ImageButton imgRefresh,imgNavBack,imgHome;
	/**
	 * Defaults to 0 when the launching intent carries no "category_id" extra.
	 */
	long Category_ID;
	static String Category_name;
	static EditText edtKeyword;
	static Button btnPO,btnAll;
	/**
	 * ItemAPI is the URL the next getDataTask requests. ItemAPIBase is a snapshot of it taken in
	 * onCreate, after the category id and Search_all are appended, so each filter is added to a
	 * clean base instead of piling onto the last one.
	 */
	String ItemAPI, ItemAPIBase;
	static String Search_all,From,Keywords,mata_uang;
	static ImageButton btnSearch;
	String Keyword,keywordFix;
	String POrder,AllPro;
	String InfoAPI;
	
	/**
	 * Parallel lists: index i in every list describes the same product, in the order the server
	 * returned it. Click handlers use the row position to read Produk_ID, Menu_name and
	 * Menu_Category_ID, so all lists must be filled and cleared together.
	 */
	static ArrayList<Long> Produk_ID = new ArrayList<Long>();
	static ArrayList<String> 
	Menu_view = new ArrayList<String>(),
	Menu_like = new ArrayList<String>(),
	Menu_name = new ArrayList<String>(),
	Menu_price = new ArrayList<String>(),
	Menu_price_res = new ArrayList<String>(),
	Menu_price_gro = new ArrayList<String>(),
	Menu_image = new ArrayList<String>(),
	Menu_price2 = new ArrayList<String>(),
	Menu_price_res2 = new ArrayList<String>(),
	Menu_price_gro2 = new ArrayList<String>(),
	Menu_Category_ID = new ArrayList<String>(),
	Menu_Brand = new ArrayList<String>();
	
	/**
	 * Set to 0 before each load and set to 1 only by an IOException in parseJSONDataInfo.
	 * getInfo.onPostExecute reads it to decide whether to go on to the item fetch.
	 */
	static int 
	IOConnect = 0;
	
	@Override  
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
	    setContentView(R.layout.menu_list);
		
		lytBackground= (RelativeLayout)findViewById(R.id.lytBackground);
		lytTitlebar = (RelativeLayout)findViewById(R.id.lytTitlebar);
		lytSearch=(LinearLayout)findViewById(R.id.lytSearch);
 		lytFloatFoot=(LinearLayout)findViewById(R.id.lytFloatFoot);
		imgNavBack=(ImageButton)findViewById(R.id.imgNavBack);
		imgHome=(ImageButton)findViewById(R.id.imgHome);
		prgLoading=(ProgressBar)findViewById(R.id.prgLoading);
		listMenu = (ListView)findViewById(R.id.listMenu);
		listMenu2= (GridView)findViewById(R.id.listMenu2);
 		txtTitle=(TextView)findViewById(R.id.txtTitle);
 		edtKeyword=(EditText)findViewById(R.id.edtKeyword);
 		btnSearch=(ImageButton)findViewById(R.id.btnSearch);
 		btnPO=(Button)findViewById(R.id.btnPO);
 		btnAll=(Button)findViewById(R.id.btnAll);
 		txtAlert = (TextView)findViewById(R.id.txtAlert);
 		imgRefresh = (ImageButton)findViewById(R.id.imgRefresh);
 		
 		// Ends in "&category_id=" so the id appended below becomes that parameter's value.
 		ItemAPI = DefaultActivity.ItemAPI
   				 +"?accesskey="+Strings.AccessKey
   				 +"&user_id="+Strings.UserId
   				 +"&profile_id="+Strings.ProfileId
   				 +"&category_id=";
 		
 		InfoAPI = DefaultActivity.InfoAPI
  				 +"?accesskey="+Strings.AccessKey
  				 +"&user_id="+Strings.UserId
  				 +"&profile_id="+Strings.ProfileId;
		
		Utils.JikaError(ItemList.this,DefaultActivity.class);
    	
    	Intent iGet = getIntent();
        Category_ID = iGet.getLongExtra("category_id",0);
        Category_name = iGet.getStringExtra("category_name");
        Search_all = iGet.getStringExtra("searchall");
        From = iGet.getStringExtra("from");
        Keywords = iGet.getStringExtra("keyword");
        ItemAPI = ItemAPI + Category_ID + Search_all;       	
        // Snapshot taken after the category id and Search_all are added, but before any keyword,
        // p_order or show_all parameter.
        ItemAPIBase = ItemAPI;
     	
     	// Style must run before getInfo starts, so that mla exists by the time getDataTask
     	// finishes and attaches it.
     	Style(ItemList.this);
     	IOConnect = 0;
     	new getInfo().execute();
     	
     	// Pressing the title bar makes the title scroll as a marquee, and releasing it truncates
     	// the title again with an end ellipsis. Returning true consumes ACTION_DOWN, which is what
     	// makes the matching ACTION_UP reach this listener.
     	lytTitlebar.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
	
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					txtTitle.setSelected(true);
					txtTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
					txtTitle.setSingleLine(true);
					
				}else if (event.getAction()==MotionEvent.ACTION_UP){
					txtTitle.setEllipsize(TextUtils.TruncateAt.END);
					txtTitle.setSingleLine(true);
	
				}
				return true;
			}
		});
     	
     	btnSearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Keyword = edtKeyword.getText().toString();
				try {
					// URLEncoder turns spaces into "+", which is then swapped for "%20". For
					// example "red tea" becomes "red+tea" and then "red%20tea". The fallback only
					// escapes spaces.
					keywordFix = URLEncoder.encode(Keyword, "UTF-8").replace("+", "%20");
				} catch (UnsupportedEncodingException e) {
					keywordFix = Keyword.replace(" ", "%20");
				}
				
				// Built from ItemAPIBase, so a keyword replaces any earlier keyword or p_order
				// filter rather than combining with it.
				ItemAPI = ItemAPIBase + "&keyword=" + keywordFix;
				IOConnect = 0;
				listMenu.invalidateViews();
				// The adapters are detached again in the getDataTask constructor, and
				// parseJSONData clears the lists once more before refilling them.
				clearData();
				new getDataTask().execute();
			}
		});
     	
     	btnPO.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				txtTitle.setText(DefaultActivity.item_ft);
				POrder = DefaultActivity.item_val_ft;
				// Asks the server for items filtered by the p_order value taken from
				// DefaultActivity.item_val_ft.
				ItemAPI = ItemAPIBase + "&p_order=" + POrder;
				IOConnect = 0;
				listMenu.invalidateViews();
				clearData();
				new getDataTask().execute();
			}
		});
     	btnAll.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// When opened from "itemprimarylist", the URL is rebuilt from scratch with only
				// the category id and an empty p_order, which drops Search_all. Otherwise the base
				// URL gets an empty p_order plus show_all=Ya, and the title changes.
				if(From.equals("itemprimarylist")){
					ItemAPI = DefaultActivity.ItemAPI
			  				 +"?accesskey="+Strings.AccessKey
			  				 +"&user_id="+Strings.UserId
			  				 +"&profile_id="+Strings.ProfileId
			  				 +"&category_id=";
					ItemAPI = ItemAPI + Category_ID + "&p_order=";
				}else{
					txtTitle.setText(DefaultActivity.semua_pro);
					AllPro = "Ya";
					ItemAPI = ItemAPIBase + "&p_order=&show_all=" + AllPro;
				}
				IOConnect = 0;
				listMenu.invalidateViews();
				clearData();
				new getDataTask().execute();
			}
		});
     	// Unlike the other buttons, refresh also refetches the info value through getInfo, and
     	// getDataTask runs only if that succeeds.
     	imgRefresh.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				IOConnect = 0;
				listMenu.invalidateViews();
				listMenu.setAdapter(null);
				listMenu2.setAdapter(null);
				clearData();
				new getInfo().execute();
			}
		});
     	// Position indexes the parallel lists directly. This works because the adapter is attached
     	// only after the lists are filled.
     	listMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent iDetail = new Intent(ItemList.this, ItemDetail.class);				
				
				iDetail.putExtra("Item_ID",Produk_ID.get(position));
				iDetail.putExtra("Item_name",Menu_name.get(position));
				iDetail.putExtra("Category_ID",Menu_Category_ID.get(position));
				iDetail.putExtra("From_Act", "itemlist");

				startActivity(iDetail);
			}
		});
     	
     	listMenu2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent iDetail = new Intent(ItemList.this, ItemDetail.class);				
				
				iDetail.putExtra("Item_ID",Produk_ID.get(position));
				iDetail.putExtra("Item_name",Menu_name.get(position));
				iDetail.putExtra("Category_ID",Menu_Category_ID.get(position));
				iDetail.putExtra("From_Act", "itemlist");
				
				startActivity(iDetail);
			}
		});
     	
     	imgNavBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
     	
		imgHome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Gets the app's own launch intent. FLAG_ACTIVITY_CLEAR_TOP returns to an existing
				// instance of that activity in the task and finishes the activities above it.
				Intent i = getBaseContext().getPackageManager()
		                .getLaunchIntentForPackage( getBaseContext().getPackageName() );
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
	}
	
	
	/**
	 * Builds the adapter and styles the views from DefaultActivity settings, passing them to the
	 * adapter as one comma-joined string in a fixed order. It is static, so it only reaches the
	 * static view fields set in onCreate, and it must run after they are assigned.
	 */
	public static void Style(Activity thisclass){
		String ListPara = DefaultActivity.StyleId + "," + DefaultActivity.BackgroundId3 + "," + DefaultActivity.menu1 + "," + DefaultActivity.menu2 + "," + DefaultActivity.menu3 + "," + DefaultActivity.menu4 + "," + DefaultActivity.menu5 + "," + DefaultActivity.menu6 + "," + DefaultActivity.text5 + "," + DefaultActivity.text6 + "," + DefaultActivity.text7 + "," + DefaultActivity.text8 + "," + DefaultActivity.text9 + "," + DefaultActivity.text10 + "," + DefaultActivity.background1 + "," + DefaultActivity.button5;
		// priceshowing "1", "2" or "3" selects the normal, res or gro second price list. Any other
		// value leaves this null, and null is what the adapter receives.
		ArrayList<String> hargashow = null;
		
		if (DefaultActivity.priceshowing.equals("1")) hargashow = Menu_price2;
		else if (DefaultActivity.priceshowing.equals("2")) hargashow = Menu_price_res2;
	    else if (DefaultActivity.priceshowing.equals("3")) hargashow = Menu_price_gro2;
		
		mla = new GlobalListAdapter(thisclass,ListPara,"itemlist",Produk_ID,Menu_name,hargashow,Menu_image,Menu_view,Menu_like);
			
		// With LayoutId "4", the brand list replaces the price list in the adapter's third data
		// slot.
		if (DefaultActivity.LayoutId.equals("4")) {
			mla = new GlobalListAdapter(thisclass,ListPara,"itemlist",Produk_ID,Menu_name,Menu_Brand,Menu_image,Menu_view,Menu_like);
		}

		Home.defaultBackHead(DefaultActivity.BackgroundId1,DefaultActivity.BackgroundId2,DefaultActivity.StyleId,DefaultActivity.background1,DefaultActivity.titlebar1,lytBackground,lytTitlebar);
		
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2, imgRefresh, Strings.buttontopstyle2, DefaultActivity.button1, DefaultActivity.button2, Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5),Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2, imgNavBack, Strings.buttontopstyle3, DefaultActivity.button1, DefaultActivity.button2, Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5),Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
		
		lytSearch.setBackgroundColor(Color.parseColor(DefaultActivity.block1));
		Utils.defaultEditTextBackground(DefaultActivity.BackgroundId4,edtKeyword,DefaultActivity.editext1,15,15,15,15,15,15,15,15);
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId4, btnSearch, Strings.buttonstyle1, DefaultActivity.button3, DefaultActivity.button4, 0, 3, 0, 3, 0, 3, 0 ,3);
 		
		lytFloatFoot.setBackgroundColor(Color.parseColor(DefaultActivity.block1));
		
		Utils.defaultButtonBackground(DefaultActivity.BackgroundId4, btnAll, Strings.buttonstyle1, DefaultActivity.button3, DefaultActivity.button4, 10, 10, 10, 10,10, 10, 10, 10);
		// The filter button appears only for LayoutId "1" or "3" and is hidden (GONE) for every
		// other layout.
		if (DefaultActivity.LayoutId.equals("1") || DefaultActivity.LayoutId.equals("3")) {
			btnPO.setVisibility(View.VISIBLE);
			Utils.defaultButtonBackground(DefaultActivity.BackgroundId4, btnPO, Strings.buttonstyle1, DefaultActivity.button3, DefaultActivity.button4, 10, 10, 10, 10,10, 10, 10, 10);
		}
		else btnPO.setVisibility(View.GONE);
		
		// StyleId "1" to "5" use the ListView. "6" uses the GridView instead and rebuilds mla with
		// the price list, so the LayoutId "4" brand swap never applies to the grid.
		if (DefaultActivity.StyleId.equals("1")) listMenu.setVisibility(View.VISIBLE);
		else if (DefaultActivity.StyleId.equals("2")) listMenu.setVisibility(View.VISIBLE);
		else if (DefaultActivity.StyleId.equals("3")) listMenu.setVisibility(View.VISIBLE);
		else if (DefaultActivity.StyleId.equals("4")) listMenu.setVisibility(View.VISIBLE);
		else if (DefaultActivity.StyleId.equals("5")) listMenu.setVisibility(View.VISIBLE);
		else if (DefaultActivity.StyleId.equals("6")) {
			mla = new GlobalListAdapter(thisclass,ListPara,"itemlist",Produk_ID,Menu_name,hargashow,Menu_image,Menu_view,Menu_like);
			Utils.setMarginView("relative", listMenu2, 0, 0, 0, 0);   	
			listMenu2.setPadding(10, 10, 10, 10);
			// Shows three columns with 10 px spacing and padding.
			listMenu2.setNumColumns(3);
			listMenu2.setVerticalSpacing(10);
			listMenu2.setHorizontalSpacing(10);		
			listMenu2.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Fills in the title, hint, button labels and alert text. It is called from
	 * getInfo.onPostExecute on the UI thread, whether or not the info fetch succeeded.
	 */
	public void Content(){
		Utils.setTextViewStyle("text", txtTitle, Category_name, 18, DefaultActivity.text1, false, true, false, true,1.0f, 1.0f, 1.0f, DefaultActivity.shadow1);
		txtTitle.setPadding(Utils.dpToPx(5), 0, 0, 0);
		txtTitle.setEllipsize(TextUtils.TruncateAt.END);
		txtTitle.setSingleLine(true);
		
		Utils.setTextViewStyle("hint", edtKeyword, DefaultActivity.search_pro, 14, DefaultActivity.text11, false, false,false, false, 0.0f, 0.0f, 0.0f, "");
		Utils.setTextViewStyle("text", edtKeyword, "", 14, DefaultActivity.text12, false, false, false, false, 0.0f, 0.0f, 0.0f, "");
		Utils.setTextViewStyle("text", btnAll, DefaultActivity.button_all, 14, DefaultActivity.text13, false, false, false, false, 0.0f, 0.0f, 0.0f, "");
		Utils.setTextViewStyle("text", btnPO, DefaultActivity.button_ft, 14, DefaultActivity.text13, false, false, false, false, 0.0f, 0.0f, 0.0f, "");
		Utils.setTextViewStyle("text", txtAlert, DefaultActivity.alert, 14, DefaultActivity.text3, false, false, false, false, 0.0f, 0.0f, 0.0f, "");
		
		// Hides the keyboard for the keyword field.
		Utils.SetFocusEditext(edtKeyword,"hide" , ItemList.this);
	}

	/**
	 * Runs on getInfo's background thread and reads the whole response into one string. It expects
	 * data[0].info_app.value and stores that value in the static mata_uang. A JSON error leaves
	 * mata_uang as it was, while an IOException also sets IOConnect to 1.
	 */
	public void parseJSONDataInfo(){
		try{
			HttpClient client = new DefaultHttpClient();
    	  	// 15000 ms connect and read timeouts. A timeout surfaces as an IOException, which
    	  	// lands in the IOConnect = 1 branch.
    	  	HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000);
    	  	HttpConnectionParams.setSoTimeout(client.getParams(), 15000);
    	  	HttpUriRequest request = new HttpGet(InfoAPI);
    	  	HttpResponse response = client.execute(request);

    	  	InputStream atomInputStream = response.getEntity().getContent();
    	  	BufferedReader in = new BufferedReader(new InputStreamReader(atomInputStream));
    	  	String line = "", JsonResult = "";
    			
    	  	while ((line = in.readLine()) != null) JsonResult += line;
    	  	in.close();
    	  	client.getConnectionManager().shutdown();
    		
		  	// Lines are joined with no separator, so newlines are dropped. This is harmless for
		  	// JSON, where newlines are only whitespace.
		  	JSONArray jsonarray = new JSONObject(JsonResult).getJSONArray("data");
			JSONObject jsonobject = jsonarray.getJSONObject(0).getJSONObject("info_app");

			mata_uang = jsonobject.getString("value");
		
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			IOConnect = 1;
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The constructor runs on the thread that creates the task, which here is always the UI
	 * thread, so touching views inside it is allowed.
	 */
	public class getInfo extends AsyncTask<Void, Void, Void> {
		
		getInfo() {
	
			if (!prgLoading.isShown())
			{
				prgLoading.setVisibility(View.VISIBLE);
				txtAlert.setVisibility(View.GONE);
			}		
		}
		@Override
		protected Void doInBackground(Void... arg0) {
			parseJSONDataInfo();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			Content();
			prgLoading.setVisibility(View.GONE);
			// The item fetch runs only when a value was read and no IOException occurred.
			// Otherwise the alert text is shown.
			if (mata_uang!=null && IOConnect==0) new getDataTask().execute();
			else txtAlert.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Runs on getDataTask's background thread. It empties the lists, then appends one entry per
	 * element of data, each read from data[i].Menu. getString throws on a missing key, so rows
	 * added before the failing element stay in the lists. An IOException here does not touch
	 * IOConnect, so a failed fetch simply ends as an empty list.
	 */
	public void parseJSONData(){
		clearData();

  	  	try{
			HttpClient client = new DefaultHttpClient();
    	  	HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000);
    	  	HttpConnectionParams.setSoTimeout(client.getParams(), 15000);
    	  	HttpUriRequest request = new HttpGet(ItemAPI);
    	  	HttpResponse response = client.execute(request);

    	  	InputStream atomInputStream = response.getEntity().getContent();
    	  	BufferedReader in = new BufferedReader(new InputStreamReader(atomInputStream));
    	  	String line = "", JsonResult = "";
    			
    	  	while ((line = in.readLine()) != null) JsonResult += line;
    	  	in.close();
    	  	client.getConnectionManager().shutdown();
    		
		  	JSONArray jsonarray = new JSONObject(JsonResult).getJSONArray("data");
			for (int i = 0; i < jsonarray.length(); i++)  {
				JSONObject jsonobject = jsonarray.getJSONObject(i).getJSONObject("Menu");
				
				Produk_ID.add(Long.parseLong(jsonobject.getString("Produk_ID")));
				Menu_view.add(jsonobject.getString("Menu_view"));
				Menu_like.add(jsonobject.getString("Menu_like"));
				Menu_name.add(jsonobject.getString("Menu_name"));
				Menu_price.add(jsonobject.getString("Price"));
				Menu_price_res.add(jsonobject.getString("Price_res"));
				Menu_price_gro.add(jsonobject.getString("Price_gro"));
				Menu_image.add(jsonobject.getString("Menu_image"));
				Menu_price2.add(jsonobject.getString("Price2"));
				Menu_price_res2.add(jsonobject.getString("Price_res2"));
				Menu_price_gro2.add(jsonobject.getString("Price_gro2"));
				Menu_Category_ID.add(jsonobject.getString("Menu_Category_ID"));
				Menu_Brand.add(jsonobject.getString("Brand"));
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Empties the lists in place rather than replacing them, so the list objects handed to the
	 * adapter in Style remain the same references.
	 */
	void clearData() {
		Produk_ID.clear();
		Menu_view.clear();
		Menu_like.clear();
		Menu_name.clear();
		Menu_price.clear();
		Menu_price_res.clear();
		Menu_price_gro.clear();
		Menu_image.clear();
		Menu_price2.clear();
		Menu_price_res2.clear();
		Menu_price_gro2.clear();
		Menu_Category_ID.clear();
		Menu_Brand.clear();
	}
	
	/**
	 * The constructor detaches both adapters on the UI thread before doInBackground starts
	 * changing the lists those adapters were built over.
	 */
	public class getDataTask extends AsyncTask<Void, Void, Void> {
		
		getDataTask() {
	
			listMenu.setAdapter(null);
			listMenu2.setAdapter(null);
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
			prgLoading.setVisibility(View.GONE);
			// An empty result shows the alert text. A StyleId outside "1" to "6" attaches no
			// adapter and shows no alert.
			if (Produk_ID.size()>0) {
				if (DefaultActivity.StyleId.equals("1")) {
					listMenu.setAdapter(mla);
				}
				else if (DefaultActivity.StyleId.equals("2")) {
					listMenu.setAdapter(mla);
				}
				else if (DefaultActivity.StyleId.equals("3")) {
					listMenu.setAdapter(mla);
				}
				else if (DefaultActivity.StyleId.equals("4")) {
					listMenu.setAdapter(mla);
				}
				else if (DefaultActivity.StyleId.equals("5")) {
					listMenu.setAdapter(mla);
				}
				else if (DefaultActivity.StyleId.equals("6")) {
					listMenu2.setAdapter(mla);
				}
			}
			else txtAlert.setVisibility(View.VISIBLE);
		}
	}
	
	
	@Override 
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Sets the transition animation used when leaving this screen, the mirror of the one set
		// in onCreate.
		overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
	}
	
	DecimalFormat formatData = new DecimalFormat("##.#");
}
