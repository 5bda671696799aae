/*
 * Shows the subcategories of one category and opens the item screen for the one tapped. onCreate
 * builds the request URL from the category_id extra, calls Style to theme the views and create the
 * adapter, then starts getDataTask. The task's doInBackground runs parseJSONData off the UI thread
 * to refill seven static parallel lists, and its onPostExecute calls Content to attach the adapter
 * and the click handlers. The lists, views, adapter and IOConnect flag are static and shared by
 * every step, so Style must run before Content. The lists are only cleared and refilled in place,
 * so the objects handed to the adapter stay the ones shown.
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

public class SubcategoryList extends Activity{
	/**
	 * Full request URL, set once in onCreate and read by parseJSONData on the background thread.
	 */
	String SubcategoryAPI;
	/**
	 * Parallel lists filled by parseJSONData: the same index in each list refers to the same
	 * subcategory, and the click handlers read them by list or grid position.
	 */
	static ArrayList<Long> Category_ID = new ArrayList<Long>();
	static ArrayList<String> Category_name = new ArrayList<String>();
	static ArrayList<String> Category_des = new ArrayList<String>();
	static ArrayList<String> Jumlah_Produk = new ArrayList<String>();
	static ArrayList<String> Category_image = new ArrayList<String>();
	static ArrayList<String> IsPrimary = new ArrayList<String>();
	static ArrayList<String> Category_video = new ArrayList<String>();
	long sCategory_ID; String sCategory_name;
	static GlobalListAdapter cla;
	/**
	 * 0 while a fetch is running or after it succeeded, 1 after an IOException; Content shows the
	 * list only while it is still 0.
	 */
	static int IOConnect = 0;
	static RelativeLayout lytBackground,lytTitlebar;
	static TextView txtTitle, txtAlert;
	static ImageButton imgNavBack,imgRefresh;
	static ProgressBar prgLoading;
	static ListView listCategory;
	/**
	 * Alternative grid, made visible only when StyleId is "4"; both views receive the same
	 * adapter.
	 */
	static GridView listCategory2;

	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
    	// Sets the enter animation for this screen; onPause sets the reverse pair for leaving.
    	overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
        setContentView(R.layout.subcategory_list);
        
	   	 lytBackground = (RelativeLayout)findViewById(R.id.lytBackground);
	   	 lytTitlebar = (RelativeLayout)findViewById(R.id.lytTitlebar);
	   	 txtTitle = (TextView)findViewById(R.id.txtTitle);
		 imgNavBack = (ImageButton)findViewById(R.id.imgNavBack);
		 prgLoading = (ProgressBar)findViewById(R.id.prgLoading);
		 listCategory = (ListView)findViewById(R.id.listCategory);
		 listCategory2 = (GridView)findViewById(R.id.listCategory2);
		 txtAlert = (TextView)findViewById(R.id.txtAlert);
		 imgRefresh = (ImageButton)findViewById(R.id.imgRefresh);
	   	 
		 // The category_id value is appended last, so the URL must end with that parameter name.
		 SubcategoryAPI = DefaultActivity.SubcategoryAPI + "?accesskey="+ Strings.AccessKey + "&user_id="+Strings.UserId +  "&profile_id="+Strings.ProfileId +"&category_id=";
		 Utils.JikaError(SubcategoryList.this, DefaultActivity.class);
		 
		// A missing extra gives 0, so the URL then ends in "&category_id=0".
		sCategory_ID = getIntent().getLongExtra("category_id", 0);
			
			SubcategoryAPI = SubcategoryAPI + sCategory_ID;
		// Style creates the adapter that Content later attaches, so it has to run before the first
		// task finishes.
		Style(SubcategoryList.this);
		
		// Reset before each fetch so that a failure from an earlier attempt does not hide new
		// results.
		IOConnect = 0;
		new getDataTask().execute();
		
		imgRefresh.setOnClickListener(new View.OnClickListener(){
   			 public void onClick(View arg0) {
   				// Refresh reruns the whole load: the flag is reset, the lists are emptied and a
   				// new task is started, because an AsyncTask instance can execute only once.
   				IOConnect = 0;
   				listCategory.invalidateViews();
   				clearData();
   				new getDataTask().execute();
   			 }
   			});
		
		imgNavBack.setOnClickListener(new View.OnClickListener(){
  			 public void onClick(View arg0) {
  				 SubcategoryList.this.finish();
  			 }
  			});
    }
	
	/**
	 * Themes the header, the buttons and the list container from the DefaultActivity settings, and
	 * creates the shared adapter over the static lists.
	 */
	public static void Style (Activity thisclass)
	{   
		// Fourteen settings joined by commas, in this fixed order, are passed to the adapter as
		// one string.
		String ListPara = DefaultActivity.StyleId + "," +
				DefaultActivity.BackgroundId3 + "," +
				DefaultActivity.menu1 + "," +
				DefaultActivity.menu2 + "," +
				DefaultActivity.menu3 + "," +
				DefaultActivity.menu4 + "," +
				DefaultActivity.menu5 + "," +
				DefaultActivity.menu6 + "," +
				DefaultActivity.text5 + "," +
				DefaultActivity.text6 + "," +
				DefaultActivity.text7 + "," +
				DefaultActivity.text8 + "," +
				DefaultActivity.text9 + "," +
				DefaultActivity.text10;
		
		// Passes the ID, name, Jumlah_Produk and image lists; the description, IsPrimary and video
		// lists are read only by the click handlers.
		cla = new GlobalListAdapter(thisclass, ListPara, "subcat", Category_ID, Category_name, Jumlah_Produk, Category_image, null, null);
		
		Home.defaultBackHead(DefaultActivity.BackgroundId1, DefaultActivity.BackgroundId2, DefaultActivity.StyleId, DefaultActivity.background1, DefaultActivity.titlebar1, lytBackground, lytTitlebar);
		
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2, imgRefresh, Strings.buttontopstyle2, DefaultActivity.button1, DefaultActivity.button2, Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2, imgNavBack, Strings.buttontopstyle3, DefaultActivity.button1, DefaultActivity.button2, Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
		
		// StyleId "4" switches to a one-column grid, and "1", "2", "3", "5" and "6" show the list
		// view; any other value leaves both views as the layout declares them.
		if(DefaultActivity.StyleId.equals("1"))
		{
			listCategory.setVisibility(View.VISIBLE);
		}
		else if(DefaultActivity.StyleId.equals("2"))
		{
			listCategory.setVisibility(View.VISIBLE);
		}
		else if(DefaultActivity.StyleId.equals("3"))
		{
			listCategory.setVisibility(View.VISIBLE);
		}
		else if(DefaultActivity.StyleId.equals("4"))
		{
			listCategory.setVisibility(View.GONE);
			listCategory2.setVisibility(View.VISIBLE);
			Utils.setMarginView("relative", listCategory2, 0, 0, 0, 0);
			// setPadding and the spacing setters take raw pixels, unlike the dp conversions used
			// for the buttons.
			listCategory2.setPadding(10, 10, 10, 10);
			listCategory2.setNumColumns(1);
			listCategory2.setVerticalSpacing(10);
			listCategory2.setHorizontalSpacing(10);
		}
		else if(DefaultActivity.StyleId.equals("5"))
		{
			listCategory.setVisibility(View.VISIBLE);
		}
		else if(DefaultActivity.StyleId.equals("6"))
		{
			listCategory.setVisibility(View.VISIBLE);
		}
	}
    
	/**
	 * Runs on the UI thread from onPostExecute once the lists are filled. It styles the title and
	 * alert text, hides the progress bar, and then either attaches the adapter or shows the alert.
	 */
	public static void Content (final Activity act)
	{
		Utils.setTextViewStyle("text", txtTitle, DefaultActivity.subcategory_list, 18, DefaultActivity.text1, false, true, false, true, 1f, 1f, 1f, DefaultActivity.shadow1);
		txtTitle.setPadding(Utils.dpToPx(5),0,0,0);
		
		Utils.setTextViewStyle("text", txtAlert, DefaultActivity.alert, 14 , DefaultActivity.text3, false, false, false, false, 0f, 0f, 0f, "");
		 
		prgLoading.setVisibility(View.GONE);
		
		// Shows results only if at least one entry was parsed and no IOException occurred; a JSON
		// error after, say, three entries were added still shows those three.
		if (Category_ID.size()>0 && IOConnect == 0){
		
			// Both views get the adapter, but only the one made visible by Style is seen.
			listCategory.setAdapter(cla);
			listCategory2.setAdapter(cla);
			
			listCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) 
				{
					Intent iMenuList;
					
					// Primary subcategories go to ItemPrimaryList only when LayoutId is "5".
					// Everything else, including IsPrimary "1" under another layout, opens
					// ItemList with empty search, from and keyword extras.
					if(IsPrimary.get(position).equals("1") && DefaultActivity.LayoutId.equals("5"))
					{
						iMenuList = new Intent(act, ItemPrimaryList.class);
						iMenuList.putExtra("category_id", Category_ID.get(position));
						iMenuList.putExtra("category_name",Category_name.get(position));
						iMenuList.putExtra("category_des",Category_des.get(position));
						iMenuList.putExtra("category_image",Category_image.get(position));
						iMenuList.putExtra("category_video",Category_video.get(position));
						iMenuList.putExtra("searchall","");
						iMenuList.putExtra("isprimary",IsPrimary.get(position));
					}
					else
					{
						iMenuList = new Intent(act, ItemList.class);
						iMenuList.putExtra("category_id", Category_ID.get(position));
						iMenuList.putExtra("category_name",Category_name.get(position));
						iMenuList.putExtra("searchall","");
						iMenuList.putExtra("from","");
						iMenuList.putExtra("keyword","");
					}
					act.startActivity(iMenuList);
				}
			});
			
			// Same routing as the list handler, for the grid shown under StyleId "4".
			listCategory2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) 
				{
					Intent iMenuList;
					if(IsPrimary.get(position).equals("1") && DefaultActivity.LayoutId.equals("5"))
					{
						iMenuList = new Intent(act, ItemPrimaryList.class);
						iMenuList.putExtra("category_id", Category_ID.get(position));
						iMenuList.putExtra("category_name",Category_name.get(position));
						iMenuList.putExtra("category_des",Category_des.get(position));
						iMenuList.putExtra("category_image",Category_image.get(position));
						iMenuList.putExtra("category_video",Category_video.get(position));
						iMenuList.putExtra("searchall","");
						iMenuList.putExtra("isprimary",IsPrimary.get(position));
					}
					else
					{
						iMenuList = new Intent(act, ItemList.class);
						iMenuList.putExtra("category_id", Category_ID.get(position));
						iMenuList.putExtra("category_name",Category_name.get(position));
						iMenuList.putExtra("searchall","");
						iMenuList.putExtra("from","");
						iMenuList.putExtra("keyword","");
					}
					act.startActivity(iMenuList);
				}
			});
		}else{
			// Covers both an empty result and a network failure; the same alert text is used for
			// each.
			txtAlert.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Empties every parallel list in place rather than replacing it, so the lists stay aligned and
	 * the list objects passed to the adapter in Style remain the same.
	 */
	void clearData(){
		Category_ID.clear();
		Category_name.clear();
		Category_des.clear();
		Jumlah_Produk.clear();
		Category_image.clear();
		IsPrimary.clear();
		Category_video.clear();
	}
	
	/**
	 * Runs on the background thread: it fetches the URL, reads the whole body into one string and
	 * appends each Subcategory object's fields to the lists. The expected shape is
	 * {"data":[{"Subcategory":{"Category_ID":"12",...}}]}, and Category_ID must parse as a long.
	 */
	public void parseJSONData() {
		clearData();

		try {
			HttpClient client = new DefaultHttpClient();
			// Both the connect timeout and the read timeout are 15 seconds; either one expiring
			// raises an IOException, which sets IOConnect.
			HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000);
			HttpConnectionParams.setSoTimeout(client.getParams(), 15000);
			HttpUriRequest request = new HttpGet(SubcategoryAPI);
			HttpResponse response = client.execute(request);
			InputStream atomInputStream = response.getEntity().getContent();

			BufferedReader in = new BufferedReader(new InputStreamReader(
						atomInputStream));
			String line;

			String str = "";
			// Lines are joined without their line breaks.
			while ((line = in.readLine()) != null) {
				str += line;
			}
			in.close();
			client.getConnectionManager().shutdown();

			JSONObject jsono = new JSONObject(str);
			JSONArray jarray = jsono.getJSONArray("data");
			
			for (int i = 0; i < jarray.length(); i++) {
				JSONObject object = jarray.getJSONObject(i);
				JSONObject subcat_object = object.getJSONObject("Subcategory");

				Category_ID.add(Long.parseLong(subcat_object.getString("Category_ID")));
				Category_name.add(subcat_object.getString("Category_name"));
	   	   		Category_des.add(subcat_object.getString("Category_des"));
	   	   		Jumlah_Produk.add(subcat_object.getString("Jumlah_Produk"));
	   	   		Category_image.add(subcat_object.getString("Category_image"));
	   	   		IsPrimary.add(subcat_object.getString("IsPrimary"));
	   	   		Category_video.add(subcat_object.getString("Category_video"));
	   	   		
				// i matches the entry just added because clearData emptied the lists at the start.
				Log.d("Category name", Category_name.get(i));
			} //end of for loop
			
		}catch (MalformedURLException e) {
				// MalformedURLException is an IOException but is caught first, so a bad URL leaves
				// IOConnect at 0 and Content falls back on the list size.
				e.printStackTrace();
		}catch (IOException e) {
				IOConnect = 1;
				e.printStackTrace();
		}catch (JSONException e) {
				// A parse failure also leaves IOConnect at 0, and whatever was appended before it
				// stays in the lists.
				e.printStackTrace();
		}
	}

	public class getDataTask extends AsyncTask<Void, Void, Void> {
		/**
		 * The constructor runs on the thread that creates the task, the UI thread here, so it can
		 * detach the adapters and show the progress bar before loading starts.
		 */
		getDataTask() {
			listCategory.setAdapter(null);
			listCategory2.setAdapter(null);
			// The alert is hidden only when the progress bar was not already visible, as on the
			// first load.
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

			Content(SubcategoryList.this);
			
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Plays the closing animation pair when the screen is left.
		overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The platform calls this only for configuration changes the activity is declared to
		// handle itself; for any other change it recreates the activity, and onCreate fetches
		// again.
		super.onConfigurationChanged(newConfig);
	}
	
}
