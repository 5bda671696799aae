/*
 * An Android activity that shows one article's detail screen. It reads an item id and an origin
 * tag from the launching intent, builds two GET query URLs, styles the views, then starts a
 * background task that fetches the detail record and a related-items list. When the task completes
 * it fills the image pager, title, view and like counters, the like button and a tabbed pager, or
 * shows an alert when the detail fetch failed. View references live in static fields so the static
 * Style method can reach them, which means onCreate must assign them before Style, Content or the
 * task run. Tapping the like button posts through the nested LikeItem task.
 */
package com.melsatec.wim;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.adapters.TabArticleDetailAdapter;
import com.app.adapters.TabItemImgVidAdapter;
import com.app.utilities.DBHelper;
import com.app.utilities.ImageLoader;
import com.app.utilities.JSONParser;
import com.app.utilities.LikeButton;
import com.app.utilities.OnLikeListener;
import com.app.utilities.Utils;
import com.viewpagerindicator.LinePageIndicator;
import com.viewpagerindicator.TabPageIndicator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class ArticleDetail extends FragmentActivity {
    /**
     * Views are kept in static fields so the static Style method can reach them without an
     * instance; each new instance of this activity overwrites them in onCreate.
     */
    static ScrollView sclDetail;
    static ProgressBar prgLoading;
    static TextView txtAlert;
    static ImageButton imgRefresh;
	
    static RelativeLayout lytBackground,lytTitlebar;
    static TextView txtTitle;
    static ImageButton imgNavBack, imgHome, imgShare;
    static TextView txtText;
    static TextView txtView1, txtLike1;
    static TextView txtPriceText, txtSubText;
    static TextView txtView2, txtLike2;
    static ImageView imgView;
    static LikeButton imgLike;
    static TextView txtLine,txtLine2;
    static Button btnChat,btnSavePic;
    static RelativeLayout ViewBlock,LikeBlock;

    static DBHelper dbhelper;
    static ImageLoader imageLoader;
    
    /**
     * Six parallel lists filled by parseJSONDataRelItem: index i in every list describes the same
     * related item, and all six are handed together to the tab adapter.
     */
    ArrayList<Long> Rel_Item_ID = new ArrayList<Long>();
    ArrayList<String> Rel_Item_name = new ArrayList<String>();
    ArrayList<String> Rel_Item_image = new ArrayList<String>();
    ArrayList<String> Rel_Item_cat = new ArrayList<String>();
    ArrayList<String> Rel_Item_view = new ArrayList<String>();
    ArrayList<String> Rel_Item_like = new ArrayList<String>();
    
    /**
     * Detail fields filled by parseJSONData; Judul stays null when no detail entry was parsed, and
     * onPostExecute treats that as a failed load.
     */
    String Category_name,Judul,Description,Dakwah_image,CTime,Article_view,
                			DakwahDetailAPI,DakwahRelListAPI;
    
    long Dakwah_ID;
    /**
     * Article_user_like is zero when the current user has not liked the article and nonzero when
     * they have; Article_like is the total like count from the server.
     */
    long Article_user_like,Article_like;
    String From_Act;
    
    /**
     * Keys into the "UserDetails" shared preferences; this activity reads EMAIL_ID, PASS_ID and
     * REG_ID from them.
     */
    public static final String NAMA_ID = "namaId";
    public static final String EMAIL_ID = "emailId";
    public static final String PASS_ID = "passId";
    public static final String REG_ID = "regId";    
    public static final String ALAMAT_ID = "alamatId";
    public static final String TELEPON_ID = "teleponId";
    public static final String PINBB_ID = "pinbbId";
    
    JSONParser jsonParser = new JSONParser();
    private static final String TAG_SUCCESS = "success";
    private static final String TAG_MESSAGE = "message";
    /**
     * Set to 1 by parseJSONData on an IOException and checked in onPostExecute to choose between
     * showing the content and showing the alert.
     */
    int IOConnect = 0;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	// Applies the enter transition; onPause applies the matching pair when the screen is left.
    	overridePendingTransition( R.anim.activity_open_translate,R.anim.activity_close_scale);
        setContentView(R.layout.dakwah_detail);

        /** Mengidentifikasi Controller **/	
        lytBackground = (RelativeLayout)findViewById(R.id.lytBackground);
        lytTitlebar = (RelativeLayout)findViewById(R.id.lytTitlebar);
        ViewBlock = (RelativeLayout)findViewById(R.id.ViewBlock);
        LikeBlock = (RelativeLayout)findViewById(R.id.LikeBlock2);
        
        txtTitle = (TextView)findViewById(R.id.txtTitle);
        imgNavBack = (ImageButton)findViewById(R.id.imgNavBack);
        imgHome = (ImageButton)findViewById(R.id.imgHome);
        imgShare = (ImageButton)findViewById(R.id.imgShare);

        txtText = (TextView)findViewById(R.id.txtText);
        imgView = (ImageView) findViewById(R.id.imgView);
        imgLike = (LikeButton) findViewById(R.id.imgLike); 
        txtView1 = (TextView)findViewById(R.id.txtView1);
        txtLike1 = (TextView)findViewById(R.id.txtLike1);
        txtView2 = (TextView)findViewById(R.id.txtView2);
        txtLike2 = (TextView)findViewById(R.id.txtLike2);
        txtSubText = (TextView)findViewById(R.id.txtSubText);
        txtPriceText = (TextView)findViewById(R.id.txtPriceText);
        txtLine = (TextView)findViewById(R.id.txtLine);
        
        /** Button **/
        btnSavePic = (Button)findViewById(R.id.btnSavePic);
        btnChat = (Button)findViewById(R.id.btnChat);

    	sclDetail = (ScrollView)findViewById(R.id.sclDetail);
    	prgLoading = (ProgressBar)findViewById(R.id.prgLoading);
    	txtAlert = (TextView)findViewById(R.id.txtAlert);
    	imgRefresh = (ImageButton)findViewById(R.id.imgRefresh);
        
        // Raises the like button above its sibling views so it is drawn on top of anything that
        // overlaps it in the layout.
        imgLike.bringToFront();
        imageLoader=new ImageLoader(ArticleDetail.this);
        dbhelper = new DBHelper(ArticleDetail.this);
        
        Intent iGet = getIntent();
        // Falls back to 0 when the intent carries no "Item_ID" extra.
        Dakwah_ID = iGet.getLongExtra("Item_ID", 0);
        // The origin tag decides later whether the back and refresh handlers treat the screen as
        // opened from a notification ("notif").
        From_Act = iGet.getStringExtra("From_Act");
        SharedPreferences pref = getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
        // Empty string when no user email has been stored; Uri.encode escapes the value so
        // characters such as '@' or '&' cannot break the query string.
        String emailuserlogin = pref.getString(EMAIL_ID, "");
        
        /** Setting API **/
        DakwahDetailAPI = Strings.ArticleDetailAPI+ "?accesskey="+ 
								Strings.AccessKey+ "&dakwah_id="+Dakwah_ID+"&user_id="+Strings.UserId+
								"&profile_id="+Strings.ProfileId+"&user_email_login="+Uri.encode(emailuserlogin);
        
        // Related-items URL with type_id fixed at 2 and item_id set to this article's id.
        DakwahRelListAPI = DefaultActivity.ItemRelListAPI+ "?accesskey="+ 
			    						Strings.AccessKey+ "&type_id=2&user_id="+Strings.UserId+
			    						"&profile_id="+Strings.ProfileId+"&item_id="+Dakwah_ID;

        
        /** Panggil Function **/
        Content();
    	new getDataTask().execute();
    	
    	/*** ONCLICK ***/
    	//Back Button
    	imgNavBack.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View arg0) {
        		// When opened from a notification the back arrow does nothing, so the helper stays
        		// open and the activity is not finished here.
        		if(!From_Act.equals("notif"))
        		{
	        	dbhelper.close();
	        	finish();
        		}
        	}
        });
        
        imgHome.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View arg0) {
        		// Gets the app's own launcher intent; with FLAG_ACTIVITY_CLEAR_TOP an existing
        		// instance of that activity in the task is brought forward and the activities
        		// above it are finished.
        		Intent i = getBaseContext().getPackageManager()
        				.getLaunchIntentForPackage( getBaseContext().getPackageName() );
        				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        				startActivity(i);
        	}
        });

        imgRefresh.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View arg0) {
        		// Refresh restarts the whole activity instead of re-running the task: this
        		// instance finishes and a new one is started for the same id, with a fresh
        		// IOConnect of 0.
        		IOConnect = 0;
        		finish();
                Intent iDetail = new Intent(ArticleDetail.this, ArticleDetail.class);
                iDetail.putExtra("Item_ID", Dakwah_ID);
                // The origin is reset to "articlelist" unless it was "notif", so a restarted
                // screen keeps its notification-origin behaviour.
                iDetail.putExtra("From_Act", "articlelist");
                if(From_Act.equals("notif"))
                {
                	iDetail.putExtra("From_Act", "notif");
                }
                startActivity(iDetail);
        	}
        });
        
        imgShare.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View arg0) {
        		Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // With this flag, the activity chosen to handle the share is cleared from the task
                // when the task is next reset.
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                // Add data to the intent, the receiving app will decide
                // what to do with it.
                share.putExtra(Intent.EXTRA_SUBJECT, "");
                // Share text is the prefix phrase, the title, a second phrase, then the app
                // domain, the sharing path and a query with the article, user and profile ids.
                share.putExtra(Intent.EXTRA_TEXT, DefaultActivity.kata_share_dak+
                		Judul+DefaultActivity.kata_share_dak2+DefaultActivity.AppDomain+
                		Strings.ArticleSharingAPI+"?id="+Dakwah_ID+
                		"&user_id="+Strings.UserId+"&profile_id="+Strings.ProfileId);

                startActivity(Intent.createChooser(share, DefaultActivity.judul_share_dak));
        	}
        });
        
        //Button 1
        btnSavePic.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View arg0) {
        		// Dakwah_image holds the raw image value from the detail response, which
        		// onPostExecute treats as a comma-separated list; it is passed here unsplit, with
        		// 0 as the first argument.
        		Utils.SavePicturev2(0, Dakwah_image, Judul, 
        				DefaultActivity.app_name, ArticleDetail.this);
        	}
        });
        
        
        //Button 2
        btnChat.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View arg0) {
        		// Chat is only opened when a line_app value is configured; the "name" extra packs
        		// the chat label and line_app joined by ",,,".
        		if(!DefaultActivity.line_app.equals("")){
        			Intent ToAct = new Intent(ArticleDetail.this, IsiActHtml.class);
        			ToAct.putExtra("value", "profile2");
        			ToAct.putExtra("name", DefaultActivity.chat_btn +",,,"+DefaultActivity.line_app);
        			ToAct.putExtra("tab", "link");
        			ToAct.putExtra("act", "home");
        			startActivity(ToAct);
        		}
        	}
        });
        
    }
    
    /**
     * Applies theme colours to the title bar, top buttons and bottom buttons through the static
     * view fields, so it must run after onCreate has assigned them; the branching at the end reads
     * DefaultActivity.StyleId rather than the StyleId parameter.
     */
    public static void Style(String StyleId,final Activity activity)
	{
    	Home.defaultBackHead(DefaultActivity.BackgroundId1, DefaultActivity.BackgroundId2, DefaultActivity.StyleId, 
		        			DefaultActivity.background1, DefaultActivity.titlebar1,lytBackground,lytTitlebar);
    	
    	// Utils.dpToPx converts 5 dp to pixels for the device density, and that same value fills
    	// all eight dimension arguments for each top button.
    	Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2, imgNavBack, Strings.buttontopstyle3, 
				DefaultActivity.button1, DefaultActivity.button2, Utils.dpToPx(5), Utils.dpToPx(5), 
				Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), 
				Utils.dpToPx(5), Utils.dpToPx(5));
		
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2, imgShare, Strings.buttontopstyle2, 
				DefaultActivity.button1, DefaultActivity.button2, Utils.dpToPx(5), Utils.dpToPx(5), 
				Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), 
				Utils.dpToPx(5), Utils.dpToPx(5));
		
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2, imgRefresh, Strings.buttontopstyle2, 
				DefaultActivity.button1, DefaultActivity.button2, Utils.dpToPx(5), Utils.dpToPx(5), 
				Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), 
				Utils.dpToPx(5), Utils.dpToPx(5));
		
		//Button
		Utils.defaultButtonBackground(DefaultActivity.BackgroundId4, btnChat, 
				Strings.buttonstyle2, DefaultActivity.button5, DefaultActivity.button6,15,15,15,15,15,15,15,15);
		// The two bottom buttons take the fourth background setting and the value 15 in all eight
		// dimension arguments, which is passed as-is without dp conversion.
		Utils.defaultButtonBackground(DefaultActivity.BackgroundId4, btnSavePic, 
				Strings.buttonstyle1, DefaultActivity.button3, DefaultActivity.button4,15,15,15,15,15,15,15,15);
		
    
	if(DefaultActivity.StyleId.equals("1")||DefaultActivity.StyleId.equals("2")||
			DefaultActivity.StyleId.equals("3")||DefaultActivity.StyleId.equals("4")){
	
	}else if(DefaultActivity.StyleId.equals("5")){	

	}
	}  
    
    /** Content, Memberikan Atribut/Value untuk setiap View/Controller **/
    public void Content()
    {	
    	//Title
    	Utils.setTextViewStyle("text", txtTitle, DefaultActivity.history_dakwah, 18, 
        		DefaultActivity.text1, false, true, false, true,1,1,1, DefaultActivity.shadow1);
    	// Gives the title a 5 dp left inset converted to pixels.
    	txtTitle.setPadding(Utils.dpToPx(5), 0, 0, 0);
    	
    	//Alert
    	Utils.setTextViewStyle("text", txtAlert, DefaultActivity.alert, 14, 
        		DefaultActivity.text3, false, false, false, false,0,0,0, "");
        
    	//Kotak ViewLike
    	
    	Utils.Rounded_border(this, LikeBlock, 2, DefaultActivity.line1);
    	// Both counter blocks get a rounded border of width 2 in the line1 colour; txtLine is
    	// filled with the same colour so the separator matches. Color.parseColor throws
    	// IllegalArgumentException if line1 is not a colour string it understands.
    	Utils.Rounded_border(this, ViewBlock, 2, DefaultActivity.line1);
    	txtLine.setBackgroundColor(Color.parseColor(DefaultActivity.line1));
    	
        //Button
        Utils.setTextViewStyle("text", btnSavePic, DefaultActivity.savePic_btn, 14, 
        		DefaultActivity.text13, false, true, false, false,0,0,0, "");
        Utils.setTextViewStyle("text", btnChat, DefaultActivity.chat_btn, 14, 
        		DefaultActivity.text14, false, true, false, false,0,0,0, "");
    	
    	// Styling runs last so the theme colours apply after the text styles set above.
    	Style(DefaultActivity.StyleId,this);
    }
    
    /** Parse JSON **/
	public void parseJSONData() {	 
		//Connect to Server
    	try {
        	// Runs on the background thread: a blocking GET with 15-second connect and read
        	// timeouts, whose body is read line by line into one string before parsing.
        	HttpClient client=new DefaultHttpClient(); 
        	HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000);
        	HttpConnectionParams.setSoTimeout(client.getParams(), 15000);
        	HttpUriRequest request= new HttpGet(DakwahDetailAPI); 
        	HttpResponse response=client.execute(request); 
        	InputStream atomInputStream= response.getEntity().getContent(); 
        	BufferedReader in=new BufferedReader(new InputStreamReader(atomInputStream)); 
        	String line="";
        	String str="";
        	while((line=in.readLine())!=null) { 
        		// readLine strips line terminators, so the body is joined without newlines; JSON
        		// parsing does not depend on them.
        		str += line; 
        	} 
        	in.close();
        	client.getConnectionManager().shutdown();
		
        	JSONObject json = new JSONObject(str);
		
        	JSONArray data = json.getJSONArray("data");
        	// Each entry overwrites the same fields, so when "data" holds several entries the last
        	// one wins; with an empty array nothing is assigned and Judul keeps its previous
        	// value.
        	for (int i = 0; i < data.length(); i++) { 
        		JSONObject obj = data.getJSONObject(i);
        		JSONObject menu = obj.getJSONObject("Dakwah_detail");
        	
        		Judul = menu.getString("Judul"); 
        		Category_name = menu.getString("Category_name");
        		Dakwah_image = menu.getString("Dakwah_image"); 
        		Description = menu.getString("Description"); 
        		CTime = menu.getString("CTime"); 
        		//Like_Dislike
        		Article_user_like = Long.parseLong(menu.getString("Article_user_like")); 
        		Article_like = Long.parseLong(menu.getString("Article_like")); 
        		Article_view = menu.getString("Article_view"); 
        	}
		
        } catch (MalformedURLException e) { 
        	e.printStackTrace(); 
		} catch (IOException e) { 
			// Only network errors set IOConnect; a JSON error leaves IOConnect at 0 and the
			// success check then depends on whether Judul was set.
			IOConnect = 1;
			e.printStackTrace(); 
        } catch (JSONException e) {
			e.printStackTrace(); 
		} 
	}

	/**
	 * Clears the six lists first so a repeated call does not append duplicates, then uses the same
	 * blocking GET pattern to read the related-items list.
	 */
	public void parseJSONDataRelItem() {
    	clearData();
    	//Connect to Server
    	try {
    		HttpClient client=new DefaultHttpClient(); 
    		HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000);
    		HttpConnectionParams.setSoTimeout(client.getParams(), 15000);
    		HttpUriRequest request= new HttpGet(DakwahRelListAPI); 
    		HttpResponse response=client.execute(request); 
    		InputStream atomInputStream= response.getEntity().getContent(); 
    		BufferedReader in=new BufferedReader(new InputStreamReader(atomInputStream)); 
    		String line="";
    		String str="";
    		while((line=in.readLine())!=null) { 
    			str += line; 
    		} 
    		in.close();
    		client.getConnectionManager().shutdown();
		
    		JSONObject json = new JSONObject(str);
		
    		JSONArray data = json.getJSONArray("data");
    		// Each entry's "Item" object adds one value to every list in the same order, keeping
    		// the lists index-aligned; for example a two-entry response leaves each list with two
    		// elements.
    		for (int i = 0; i < data.length(); i++) { 
    			JSONObject obj = data.getJSONObject(i);
    			JSONObject menu = obj.getJSONObject("Item");
    	
    			Rel_Item_ID.add(Long.parseLong(menu.getString("Rel_Item_ID")));
    			Rel_Item_name.add(menu.getString("Rel_Item_name"));
    			Rel_Item_image.add(menu.getString("Rel_Item_image"));
    			Rel_Item_cat.add(menu.getString("Rel_Item_cat")); 
    			Rel_Item_view.add(menu.getString("Rel_Item_view")); 
    			Rel_Item_like.add(menu.getString("Rel_Item_like"));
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
	 * Empties all six related-item lists together so they stay the same length.
	 */
	void clearData() {
		Rel_Item_ID.clear();
		Rel_Item_name.clear();
		Rel_Item_image.clear();
		Rel_Item_cat.clear();
		Rel_Item_view.clear();
		Rel_Item_like.clear();
	}
	
	/*** Button Like (List Dakwah) ***/
	class LikeItem extends AsyncTask<String, String, String> {

	    boolean failure = false;

	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	    }

	    @Override
	    protected String doInBackground(String... args) {
    		// Empty strings are sent for any of these values not stored in preferences.
    		SharedPreferences pref = getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
	        String regId = pref.getString(REG_ID, "");
	        String email = pref.getString(EMAIL_ID, "");
	        String password = pref.getString(PASS_ID, "");
	        
	        // Check for success tag
	        int success;
	        try {
	                // Building Parameters
	                List<NameValuePair> params = new ArrayList<NameValuePair>();
	                // The same parameters are sent whether the button was liked or unliked; the
	                // request itself does not say which direction the toggle went.
	                params.add(new BasicNameValuePair("gcmregid", regId));
	                params.add(new BasicNameValuePair("email", email));
		    		params.add(new BasicNameValuePair("password", password));
		    		params.add(new BasicNameValuePair("userid", Strings.UserId));
		    		params.add(new BasicNameValuePair("profileid", Strings.ProfileId));
	                Log.d("request!", "starting");
	                
	                // Posts to the detail URL with "&type=likeitem" appended, so the dakwah_id in
	                // that URL identifies the article.
	                JSONObject json = jsonParser.makeHttpRequest(
	                			DakwahDetailAPI+"&type=likeitem", "POST", params);
	                
	                // checking log for json response
	                Log.d("Login attempt", json.toString());
	                // success tag for json
	                success = json.getInt(TAG_SUCCESS);
	                
	                // Returns the server message when "success" is 1 or 0, and null for any other
	                // code or a JSONException.
	                if (success == 1) {
	                    Log.d("Login Successful!", json.toString());
	                    return json.getString(TAG_MESSAGE);
	                }else if (success == 0) {
	                    Log.d("Login Failure!", json.getString(TAG_MESSAGE));
	                    return json.getString(TAG_MESSAGE);
	                }
	                
	        } catch (JSONException e) {
	                e.printStackTrace();
	        }
	                
	        return null;

	    }

	    @Override
	    protected void onPostExecute(String message) {
	    }

	}

	public class getDataTask extends AsyncTask<Void, Void, Void> {

		/**
		 * The constructor runs on the creating thread, here the UI thread in onCreate, so it may
		 * touch views; the spinner is shown and the alert hidden only if the spinner is not
		 * already visible.
		 */
		getDataTask() {
			if (!prgLoading.isShown()){
				prgLoading.setVisibility(View.VISIBLE);
				txtAlert.setVisibility(View.GONE);
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// The detail is fetched before the related items; both calls run back to back on the
			// same background thread.
			parseJSONData();
			parseJSONDataRelItem();
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			prgLoading.setVisibility(View.GONE);
			// Content is shown only when a title was parsed and no network error occurred;
			// otherwise the else branch shows the alert.
			if(Judul!=null && IOConnect == 0) {
				sclDetail.setVisibility(View.VISIBLE);
				/*** Image Gallery Slider ***/
				String targetact = "dakwah";
				String fromact = "dakwah";
				String ImgVids = Dakwah_image;
				TabItemImgVidAdapter pageAdapter = new TabItemImgVidAdapter(getSupportFragmentManager(),
						ArticleDetail.this, targetact, fromact, Dakwah_ID, ImgVids, Judul);
				
				ViewPager pager1 = (ViewPager) findViewById(R.id.view_pager);
				pager1.setAdapter(pageAdapter);
				
				LinePageIndicator LineIndicator = (LinePageIndicator) findViewById(R.id.indicator);
				LineIndicator.setViewPager(pager1);
				
				// Splitting decides whether the line indicator is useful: "a.jpg,b.jpg" gives 2
				// pieces and shows it, while a single path or an empty string gives 1 piece and
				// hides it.
				final String[] imgItems = ImgVids.split(",");
				
				if(imgItems.length == 1){
					LineIndicator.setVisibility(View.GONE);
				}
				else{
					// With several images the title gets margins and the indicator gets 20 px of
					// vertical padding.
					Utils.setMarginView("relative", txtTitle, 10, 0, 10, 10); 
					
					// The indicator background colour is only set when BackgroundId1 is "2".
					if(DefaultActivity.BackgroundId1.equals("2"))
					LineIndicator.setBackgroundColor(Color.parseColor(DefaultActivity.block1));
					
					LineIndicator.setPadding(0, 20, 0, 20);
			
					LineIndicator.setVisibility(View.VISIBLE);
				}
						
				Utils.setTextViewStyle("text", txtText, Judul, 18, DefaultActivity.text16,false,true,false,false,0,0,0,"");
				Utils.setTextViewStyle("text", txtView1, Strings.titleview, 15, DefaultActivity.button5,false,true,false,false,0,0,0,"");
				Utils.setTextViewStyle("text", txtView2, Article_view, 15, DefaultActivity.button3,false,true,false,false,0,0,0,"");
				Utils.setTextViewStyle("text", txtLike1, Strings.titlelike, 15, DefaultActivity.button5,false,true,false,false,0,0,0,"");
                // The initial like state comes from the server flag.
                if (Article_user_like == 0) {
                	imgLike.setLiked(false);
			    } else {
			    	imgLike.setLiked(true);
			    }
                String New_Count_Like = String.valueOf(Article_like);
				Utils.setTextViewStyle("text", txtLike2, New_Count_Like, 15, DefaultActivity.button3,false,true,false,false,0,0,0,"");
				
				/** ON LIKE **/
			    if(Article_user_like == 0){
					// The listener is chosen by the initial state so the shown count stays
					// relative to the server count: not liked with 10 likes shows 11 on like and
					// 10 on unlike; already liked with 10 shows 9 on unlike and 10 on like. Each
					// value is computed from Article_like, not from the previous display, so
					// repeated toggles alternate between the same two numbers.
					imgLike.setOnLikeListener(new OnLikeListener() {
			            @Override
			            public void liked(LikeButton likeButton) {
			            	// The request is started and the count updated immediately, without
			            	// waiting for the server reply.
			            	new LikeItem().execute();
			            	String New_Count_Like = String.valueOf(Article_like+1);
			            	Utils.setTextViewStyle("text", txtLike2, 
			            			New_Count_Like, 15, DefaultActivity.button3,false,true,false,false,0,0,0,"");
		                    Toast.makeText(ArticleDetail.this, 
		                    		Strings.liked, Toast.LENGTH_SHORT).show();
			            }
			
			            @Override
			            public void unLiked(LikeButton likeButton) {
			            	new LikeItem().execute();
			            	String New_Count_Like = String.valueOf(Article_like);
			            	Utils.setTextViewStyle("text", txtLike2, 
			            			New_Count_Like, 15, DefaultActivity.button3,false,true,false,false,0,0,0,"");
		                    Toast.makeText(ArticleDetail.this,
		                    		Strings.unliked, Toast.LENGTH_SHORT).show();
			            }
			        });
			    }else{
			    	// Branch for an article the user had already liked when the screen loaded; the
			    	// count here can only drop by one from the fetched total.
			    	imgLike.setOnLikeListener(new OnLikeListener() {
			            @Override
			            public void liked(LikeButton likeButton) {
			            	new LikeItem().execute();
			            	String New_Count_Like = String.valueOf(Article_like);
			            	Utils.setTextViewStyle("text", txtLike2, 
			            			New_Count_Like, 15, DefaultActivity.button3,false,true,false,false,0,0,0,"");
		                    Toast.makeText(ArticleDetail.this, 
		                    		Strings.liked, Toast.LENGTH_SHORT).show();
			            }
			
			            @Override
			            public void unLiked(LikeButton likeButton) {
			            	new LikeItem().execute();
			            	String New_Count_Like = String.valueOf(Article_like-1);
			            	Utils.setTextViewStyle("text", txtLike2, 
			            			New_Count_Like, 15, DefaultActivity.button3,false,true,false,false,0,0,0,"");
		                    Toast.makeText(ArticleDetail.this,
		                    		Strings.unliked, Toast.LENGTH_SHORT).show();
			            }
			        });
			    }
				
				// CTime goes into the subtext view and Category_name into the price text view.
				Utils.setTextViewStyle("text", txtSubText, CTime, 14, DefaultActivity.text17,false,true,false,false,0,0,0,"");
				Utils.setTextViewStyle("text", txtPriceText, Category_name, 18, DefaultActivity.text15,false,true,false,false,0,0,0,"");

	            /*** Tab ***/
	            TabArticleDetailAdapter pageAdapter2 = new TabArticleDetailAdapter(getSupportFragmentManager(),
	                    DefaultActivity.tab_title, 
	                    ArticleDetail.this, From_Act, Description,
	                    Rel_Item_ID, Rel_Item_name, Rel_Item_image,
	                    Rel_Item_cat, Rel_Item_view, Rel_Item_like);
	    		// The tab pager is bound to an adapter built from Description and the six
	    		// related-item lists, which are empty if the related request failed.
	    		ViewPager pager2 = (ViewPager) findViewById(R.id.pager);
	            pager2.setAdapter(pageAdapter2);
	            
	            TabPageIndicator indicator = (TabPageIndicator)findViewById(R.id.indicatortab);
				// The tab indicator is styled before it is bound to the pager.
				Utils.defaultBackgroundView(DefaultActivity.BackgroundId4, indicator, 
						Strings.buttonstyle2, DefaultActivity.button5);
				indicator.setViewPager(pager2);

			}
			else{
				// The alert is the only failure feedback here; imgRefresh restarts the activity to
				// retry.
				txtAlert.setVisibility(View.VISIBLE);
			}
		}
	}

    
    /**
     * Field initialisers read Dakwah_image, Judul and Dakwah_ID when the adapter is constructed,
     * so it must be created after parseJSONData has set Dakwah_image, or the split throws a
     * NullPointerException.
     */
    private class ImagePagerAdapter extends PagerAdapter {
    	String[] mImages = Dakwah_image.split(",");
    	String Itemname = Judul;
    	long Itemid = Dakwah_ID;
    	String targetact = "dakwah";
    	String fromact = "dakwah";
    	
    	@Override
    	public int getCount() {
    		return mImages.length;
    	}

    	@Override
    	public boolean isViewFromObject(View view, Object object) {
    		// Page keys are the ImageViews themselves, because instantiateItem returns the view it
    		// adds.
    		return view == ((ImageView) object);
    	}

    	@Override
    	public Object instantiateItem(ViewGroup container, final int position) {
    		Context context = ArticleDetail.this;
    		ImageView Imageview = new ImageView(context);
    		Imageview.setPadding(0, 10, 0, 0);
    		// Image entries are paths relative to the app domain, so the domain is prefixed before
    		// loading.
    		imageLoader.DisplayImage(DefaultActivity.AppDomain+mImages[position], ArticleDetail.this, Imageview);
    		Imageview.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
                    // Tapping an image opens ImageDetail with the unprefixed path, the item name,
                    // the target and origin tags, and the item id.
                    Intent i = new Intent(ArticleDetail.this, ImageDetail.class);
                    i.putExtra("menu_image", mImages[position]);
                    i.putExtra("menu_name", Itemname);
                    i.putExtra("target", targetact);
        		  	i.putExtra("from", fromact);
        		  	i.putExtra("pro_id", Itemid);
        		  	startActivity(i);
    			}
    		});

    		((ViewPager) container).addView(Imageview, 0);
    		return Imageview;
    	}

    	@Override
    	public void destroyItem(ViewGroup container, int position, Object object) {
    		((ViewPager) container).removeView((ImageView) object);
    	}
    }


 	/** on Click Back **/
    @Override 
    public void  onBackPressed() {
       // super.onBackPressed performs the default back action first; the helper is then closed and
       // finish called only when the screen was not opened from a notification.
       super.onBackPressed();
   		if(!From_Act.equals("notif"))
   		{
    	dbhelper.close();
    	finish();
   		}
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }  
    
	@Override
    protected void onPause() {
    	super.onPause();
		// The exit transition pair is applied on every pause, not only when the activity finishes.
		overridePendingTransition( R.anim.activity_open_scale,R.anim.activity_close_translate);
    }

}
