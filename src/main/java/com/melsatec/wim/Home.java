package com.melsatec.wim;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.SQLException;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.adapters.GlobalListAdapter;
import com.app.adapters.TabHomeAdapter;
import com.app.utilities.CircularImageView;
import com.app.utilities.DBHelper;
import com.app.utilities.ImageLoader;
import com.app.utilities.Utils;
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
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Home extends FragmentActivity{
	static String AdsAPI;
	static String AdsAPI2;
	static String CoverAPI;
	static String StringAPI;
	static String UserSesAPI;
	static String MenuHomeAPI;
	static String NavLeftAPI;
	static String id_user;
	static String nama_user;
	static String username_user;
	static String password_user;
	static String InfoAPI;
	public static String nameuser;
	public static String emailuser;
	public static String passuser;
	
	static Context applicationContext;
	
	static RelativeLayout lytBackground;
	static RelativeLayout lytCopyRight;
	static RelativeLayout lytSplash;
	static ImageView imgBg;
	static ImageView imgHome;
	static DrawerLayout nav_left_layout;
	static RelativeLayout leftNavBlock;
	static ImageButton imgNavLeft;
	static RelativeLayout lytTitlebar;
	
	static ImageView imgLogo;
	static TextView txtTitle;
	static ImageButton imgSetting;
	static ImageButton imgSearchAll;
	static ListView listMainMenu;
	static GridView listMainMenu2;
	static ListView listMainMenu3;
	static GlobalListAdapter mma;
	static GlobalListAdapter mma2;
	
	static WebView imgCover;
	static LinearLayout boxfeatImage;
	static WebView featImage;
	static LinearLayout boxfeatImage2;
	static WebView featImage2;
	static TextView txtUserSes;
	static TextView txtCaption;
	static TextView txtCopyright;
	
	static CircularImageView ImgUser;
	static TextView txtNameUser;
	static TextView txtLine;
	
	static DBHelper dbhelper;
	static ScrollView sclDetail;
	
	static String ListPara;
	static String ListPara2;
	static Button btnResi;
	
	static RelativeLayout tv2;

	public static final String NAMA_ID="namaId";
    public static final String EMAIL_ID="emailId";
    public static final String PASS_ID="passId";
    public static final String ALAMAT_ID="alamatId";
    public static final String REG_ID="regId";
    public static final String TELEPON_ID="teleponId";
    public static final String PINBB_ID="pinbbId";
    
	
	
	// Each group of lists is parallel by index: entry i of every list describes the same row.
	// Adapters and click handlers rely on this.
	static ArrayList<Long> id_menu = new ArrayList<Long>();
	static ArrayList<String> val_menu = new ArrayList<String>();
	static ArrayList<String> name_menu = new ArrayList<String>();
	static ArrayList<String> des_menu = new ArrayList<String>();
	static ArrayList<String> img_menu = new ArrayList<String>();
	static ArrayList<String> tab_menu = new ArrayList<String>();
	static ArrayList<Long> id_menu2 = new ArrayList<Long>();
	static ArrayList<String> val_menu2 = new ArrayList<String>();
	static ArrayList<String> name_menu2 = new ArrayList<String>();
	static ArrayList<String> des_menu2 = new ArrayList<String>();
	static ArrayList<String> img_menu2 = new ArrayList<String>();
	static ArrayList<String> tab_menu2 = new ArrayList<String>();
	
	static ArrayList<Long> Item_ID = new ArrayList<Long>();
	static ArrayList<String> Item_name = new ArrayList<String>();
	static ArrayList<String> Item_image = new ArrayList<String>();
	static ArrayList<String> Item_price2 = new ArrayList<String>();
	static ArrayList<String> Item_price_res2 = new ArrayList<String>();
	static ArrayList<String> Item_price_gro2 = new ArrayList<String>();
	static ArrayList<Long> Item2_ID = new ArrayList<Long>();
	static ArrayList<String> Item2_name = new ArrayList<String>();
	static ArrayList<String> Item2_image = new ArrayList<String>();
	static ArrayList<String> Item2_price2 = new ArrayList<String>();
	static ArrayList<String> Item2_price_res2 = new ArrayList<String>();
	static ArrayList<String> Item2_price_gro2 = new ArrayList<String>();
	
	protected static final String[] stringValues = null;
	
	String ItemAPI;
	String ItemAPI2;
	// 0 until the session, menu or drawer fetch hits an IOException. It is never reset to 0 in
	// this class.
	int IOConnect = 0;
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);

        lytBackground = (RelativeLayout) findViewById(R.id.lytBackground);
        lytSplash = (RelativeLayout) findViewById(R.id.Splash);
        imgLogo = (ImageView) findViewById(R.id.imgLogo);
        imgBg = (ImageView) findViewById(R.id.imgBg);
        lytTitlebar = (RelativeLayout) findViewById(R.id.lytTitlebar);
        lytCopyRight = (RelativeLayout) findViewById(R.id.lytCopyRight);
        
        nav_left_layout = (DrawerLayout) findViewById(R.id.nav_left_layout);
        leftNavBlock = (RelativeLayout) findViewById(R.id.leftNavBlock);
        imgNavLeft = (ImageButton) findViewById(R.id.imgNavLeft);
        imgHome = (ImageView) findViewById(R.id.imgHome);
        sclDetail = (ScrollView) findViewById(R.id.sclDetail);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        btnResi = (Button) findViewById(R.id.btnResi);
        imgSetting = (ImageButton) findViewById(R.id.imgSetting);
        imgSearchAll = (ImageButton) findViewById(R.id.imgSearchAll);
        listMainMenu = (ListView) findViewById(R.id.listMainMenu);
        listMainMenu2 = (GridView) findViewById(R.id.listMainMenu2);
        listMainMenu3 = (ListView) findViewById(R.id.listMainMenu3);
        imgCover = (WebView) findViewById(R.id.imgCover);
        boxfeatImage = (LinearLayout) findViewById(R.id.boxfeatImage);
        featImage = (WebView) findViewById(R.id.featImage);
        boxfeatImage2 = (LinearLayout) findViewById(R.id.boxfeatImage2);
        featImage2 = (WebView) findViewById(R.id.featImage2);
        txtUserSes = (TextView) findViewById(R.id.txtUserSes);
        txtCaption = (TextView) findViewById(R.id.txtCaption);
        txtCopyright = (TextView) findViewById(R.id.txtCopyright);
        ImgUser = (CircularImageView) findViewById(R.id.ImgUser);
        txtNameUser = (TextView) findViewById(R.id.txtNameUser);
        txtLine = (TextView) findViewById(R.id.txtLine);     
        
        // Keys that were never stored come back as empty strings, so the session request below
        // then posts an empty email and password.
        SharedPreferences prefs =getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
        nameuser = prefs.getString(NAMA_ID, "");
        emailuser = prefs.getString(EMAIL_ID, "");
        passuser = prefs.getString(PASS_ID, "");
        
        nameuser.replace(" ", "%20");
        
        // Values are appended to the query as they stand. NavLeftAPI reuses the MenuHomeAPI base
        // and differs only by type=navleft.
        CoverAPI = DefaultActivity.CoverAPI + "?accesskey=" + Strings.AccessKey + "&user_id=" + Strings.UserId + "&profile_id=" + Strings.ProfileId + "&activity=home";
        AdsAPI = DefaultActivity.AdsAPI + "?accesskey=" + Strings.AccessKey + "&adstype=1&user_id=" + Strings.UserId + "&profile_id=" + Strings.ProfileId + "&activity=home";
        InfoAPI = DefaultActivity.InfoAPI + "?accesskey=" + Strings.AccessKey + "&user_id=" + Strings.UserId + "&profile_id=" + Strings.ProfileId;
        StringAPI = DefaultActivity.StringAPI + "?accesskey=" + Strings.AccessKey + "&user_id=" + Strings.UserId + "&profile_id=" + Strings.ProfileId;
        UserSesAPI = DefaultActivity.UserSesAPI + "?accesskey=" + Strings.AccessKey + "&user_id=" + Strings.UserId + "&profile_id=" + Strings.ProfileId;
        MenuHomeAPI = DefaultActivity.MenuHomeAPI + "?accesskey=" + Strings.AccessKey + "&user_id=" + Strings.UserId + "&profile_id=" + Strings.ProfileId + "&type=menu_home";
        NavLeftAPI = DefaultActivity.MenuHomeAPI + "?accesskey=" + Strings.AccessKey + "&user_id=" + Strings.UserId + "&profile_id=" + Strings.ProfileId + "&type=navleft";
        // ItemAPI is capped at 12 items. ItemAPI2 has no limit and asks for the full list with
        // show_all.
        ItemAPI = DefaultActivity.ItemAPI + "?accesskey=" + Strings.AccessKey + "&user_id=" + Strings.UserId + "&profile_id=" + Strings.ProfileId + "&category_id=&limit=12&p_order=&show_all=Ya";
        ItemAPI2 = DefaultActivity.ItemAPI + "?accesskey=" + Strings.AccessKey + "&user_id=" + Strings.UserId + "&profile_id=" + Strings.ProfileId + "&p_order=&show_all=Ya";
        Utils.JikaError(Home.this, DefaultActivity.class);

		lytSplash.setVisibility(View.VISIBLE);
		
		// splashconf must give at least four "--" separated parts: mode, image URL or color, logo
		// width, logo height. For example "3--#FFFFFF--200--100" paints a white background behind
		// a 200 by 100 pixel logo.
		String[] SplashConf = DefaultActivity.splashconf.split("--");
        // The width and height are parsed with new Integer, so a non-numeric part throws
        // NumberFormatException and onCreate fails.
        int widthLogo = new Integer(SplashConf[2]); 
        int heightLogo = new Integer(SplashConf[3]);
        ViewGroup.LayoutParams params2 = imgLogo.getLayoutParams();
	    params2.width = widthLogo;
	    params2.height = heightLogo;
	    imgLogo.setLayoutParams(params2);
        imgLogo.setImageResource(R.drawable.ic_launcher);
		imgLogo.setScaleType(ScaleType.FIT_XY);
		
		// Mode "1" uses the bundled splash image, "2" loads SplashConf[1] as an image, and "3"
		// parses it as a color. Any other mode leaves imgBg without an image but still visible.
		if(SplashConf[0].equals("1")) {
			//tanpa background
			imgBg.setImageResource(R.drawable.back_splash);
			imgBg.setScaleType(ScaleType.CENTER_CROP);
		} else if(SplashConf[0].equals("2")) {
			//menggunakan image background			
			ImageLoader imageLoader = new ImageLoader(Home.this);
			imageLoader.DisplayImage(SplashConf[1], Home.this, imgBg);
		} else if(SplashConf[0].equals("3")) {
			//menggunakan warna latar belakang
			imgBg.setBackgroundColor(Color.parseColor(SplashConf[1]));
		}
		imgBg.setVisibility(View.VISIBLE);
        
		// The fetch starts before the database is created. The shown task does not touch dbhelper,
		// so this order is harmless as long as that stays true.
		new getInfo().execute();
        
        dbhelper = new DBHelper(this);
        // Without a network only a toast is shown. The task above still runs, and its requests
        // fail into the catch blocks.
        if (!Utils.isNetworkAvailable(this)) { 
        	Toast.makeText(this, DefaultActivity.no_internet, Toast.LENGTH_SHORT).show();
		} 
        
		try {
			dbhelper.createDataBase();
        }
		catch (IOException e) {
			// A failed copy or creation becomes an Error, which is not caught here and ends the
			// activity.
			throw new Error("Unable to create database");
		}
		try
        {
			dbhelper.openDataBase();
		}
        catch(SQLException sqle){
			throw sqle;
		}
		
		// Returning true consumes every touch on the title bar. Pressing switches the title to a
		// scrolling marquee; setSelected is needed for the marquee to run. Releasing goes back to
		// a single line ending in an ellipsis.
		lytTitlebar.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	           if(event.getAction() == MotionEvent.ACTION_DOWN) {
	            //Handle ACTION_DOWN Event here
	        	   txtTitle.setSelected(true);
		    	   	txtTitle.setEllipsize(TruncateAt.MARQUEE );
	   	      		txtTitle.setSingleLine();
	           } else if(event.getAction() == MotionEvent.ACTION_UP) {
	            //Handle ACTION_UP Event here
	        	   txtTitle.setEllipsize(TruncateAt.END );
	      	   		txtTitle.setSingleLine();
	           }
	           return true;
	        }
	    });
        
		
		// The ListView and the GridView share the same home menu lists. Style shows only one of
		// them, depending on StyleId.
		listMainMenu.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, 
				int position, long id) {
            	Utils.GlobalListIntent(Home.this, val_menu, name_menu, tab_menu, position, "home");              
            }
        });
		listMainMenu2.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, 
				int position, long id) {
            	Utils.GlobalListIntent(Home.this, val_menu, name_menu, tab_menu, position, "home");              
            }
        });
		// The drawer list indexes the nav-left lists, so the position must match the order
		// parseJSONDataNavLeft filled them in.
		listMainMenu3.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, 
            		int position, long id) {
            	Utils.GlobalListIntent(Home.this, val_menu2, name_menu2, tab_menu2, position, "navleft");              
            }
        });
		
		imgSearchAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
            	// This user check must agree with the one in Style that picks the plus icon.
            	// Otherwise the icon and the action will not match.
            	if(Strings.UserId.equals("1045")) { //hanya untuk user tertentu
            		// tab_title must hold at least 14 "---" separated entries. Entry 13 must be
            		// "title,link", or this throws an index exception on click.
            		String[] tabval2 = (DefaultActivity.tab_title.split("---")[13]).split(",");
            		String tabtitle2 = tabval2[0];
            		String tablink2 = tabval2[1];
	        		
	        		Intent ToAct = new Intent(Home.this, IsiActHtml.class);
	   				ToAct.putExtra("value", "profile2");
					// Title and link are joined with ",,," for the receiving activity to split
					// apart again.
					ToAct.putExtra("name", tabtitle2 + ",,," + tablink2);
					ToAct.putExtra("tab", "link");
					ToAct.putExtra("act", "home");
					startActivity(ToAct);
            	} else {
            		Intent SAll = new Intent(Home.this,ItemList.class);
            		SAll.putExtra("category_id", "");
                	SAll.putExtra("category_name",DefaultActivity.semua_pro);
                	SAll.putExtra("searchall", "&p_order=&show_all=Ya");
                	SAll.putExtra("from", "home");	
                	SAll.putExtra("keyword", "");
                	startActivity(SAll);
            	}
            }
        });
		
		btnResi.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {	            	
	            	Intent iResi = new Intent(Home.this,IsiActHtml.class);
	        		iResi.putExtra("value", "resi");
	    			iResi.putExtra("name", "Cek RESI");
	    			iResi.putExtra("act", "home");
	    			startActivity(iResi);
	            }
	        });	
		
		imgNavLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	nav_left_layout.openDrawer(leftNavBlock);
            }
        });
		
		imgSetting.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
            	Intent iSetting = new Intent(Home.this, Setting.class);
			    startActivity(iSetting);
            	
            }
        });
		txtNameUser.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				
				TextView title = new TextView(Home.this); 
				title.setText(DefaultActivity.akun_session);
				title.setBackgroundColor(Color.parseColor(DefaultActivity.block1)); 
				title.setPadding(10, 15, 10, 25); 
				title.setGravity(Gravity.CENTER);
				Utils.setTextViewStyle("text",title,DefaultActivity.akun_session,22,DefaultActivity.text2,false,true,false,false,0,0,0,null);
				
				AlertDialog alertDialog = new AlertDialog.Builder(Home.this).create();
				alertDialog.setCustomTitle(title);
				// These values stay null until parseJSONDataUserSes succeeds, and string
				// concatenation then prints "null".
				alertDialog.setMessage("Nama = "+nama_user+"\nUsername = "+username_user+"\nPassword = "+password_user);
				alertDialog.setButton("Tutup", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				alertDialog.show();
				// The message view only exists once show() has built the dialog, so this lookup
				// must come after show().
				TextView messageText = (TextView)alertDialog.findViewById(android.R.id.message);
				messageText.setGravity(Gravity.CENTER);
				messageText.setTextColor(Color.WHITE);
			}
		});
}
    // Styles the home screen from the static view fields that onCreate set. It assumes mma and
    // mma2 were already built by getInfo. Unknown StyleId values skip every branch, so no menu
    // adapter is attached.
    public static void Style(Activity thisclass){
  		
		//set layout image home 
  	 	if(DefaultActivity.BackgroundId2.equals("2")) {
        	Utils.setLayOfView("relative", imgHome, "center_vertical", imgHome);
       	}
  	 		
        // The cover height set just below is applied again, with other arguments, in the style 6
        // branch, so for style 6 the later call decides the size.
        Utils.coverSummoner("clicked",imgCover,CoverAPI,thisclass);
        //set cover width dan height
		Utils.LayoutScaleHeight(thisclass,imgCover,"linear",1,0,2,0);
		//set layout featured image
		Utils.LayoutScaleHeight(thisclass,boxfeatImage,"linear",1,0,3,0);
		Utils.LayoutScaleHeight(thisclass,featImage,"linear",1,0,3,0);
	    Utils.LayoutScaleHeight(thisclass,boxfeatImage2,"linear",1,0,3,0);
	    Utils.LayoutScaleHeight(thisclass,featImage2,"linear",1,0,3,0);
  		
  	 	if(DefaultActivity.StyleId.equals("1")){
        	Utils.defaultHeader(DefaultActivity.BackgroundId1,DefaultActivity.BackgroundId2,lytBackground,lytTitlebar,R.drawable.app_background,Color.parseColor(DefaultActivity.background1),R.drawable.titlebar_background,Color.parseColor(DefaultActivity.titlebar1));  
        	
        	// In styles 1 and 2 only the ListView is shown. In styles 3 to 5 only the GridView is
        	// shown. Style 6 hides both and uses the tab pager set up in onPostExecute.
        	listMainMenu2.setVisibility(View.GONE);
           	listMainMenu.setVisibility(View.VISIBLE);
           	listMainMenu.setAdapter(mma);
           	
           	 	 
       	} else if(DefaultActivity.StyleId.equals("2")){
       		Utils.defaultHeader(DefaultActivity.BackgroundId1,DefaultActivity.BackgroundId2,lytBackground,lytTitlebar,R.drawable.app_background,Color.parseColor(DefaultActivity.background1),R.drawable.titlebar_background,Color.parseColor(DefaultActivity.titlebar1));
			  
       		listMainMenu2.setVisibility(View.GONE);
           	listMainMenu.setVisibility(View.VISIBLE);
           	listMainMenu.setAdapter(mma);
           	//List divider height
           	listMainMenu.setDividerHeight(Utils.pxToDp(5));
           	//padding for listview
           	listMainMenu.setPadding(Utils.pxToDp(5),0,Utils.pxToDp(5),0);
           	 
           	
		} else if(DefaultActivity.StyleId.equals("3")){
			Utils.defaultHeader(DefaultActivity.BackgroundId1,DefaultActivity.BackgroundId2,lytBackground,lytTitlebar,R.drawable.app_background,Color.parseColor(DefaultActivity.background1),R.drawable.titlebar_background,Color.parseColor(DefaultActivity.titlebar1));
			
			
       		listMainMenu.setVisibility(View.GONE);
			listMainMenu2.setVisibility(View.VISIBLE);
		    //padding for listview
            listMainMenu2.setPadding(Utils.pxToDp(5),0,Utils.pxToDp(5),0);
			// Two columns for style 3; styles 4 and 5 use three columns with 4 spacing instead of
			// 5.
			listMainMenu2.setNumColumns(2);
            listMainMenu2.setVerticalSpacing(Utils.pxToDp(5));
			listMainMenu2.setHorizontalSpacing(Utils.pxToDp(5));
			listMainMenu2.setAdapter(mma);
			
       	} else if(DefaultActivity.StyleId.equals("4")){
       		Utils.defaultHeader(DefaultActivity.BackgroundId1,DefaultActivity.BackgroundId2,lytBackground,lytTitlebar,R.drawable.app_background,Color.parseColor(DefaultActivity.background1),R.drawable.titlebar_background,Color.parseColor(DefaultActivity.titlebar1));
			  
		    listMainMenu.setVisibility(View.GONE);
		    boxfeatImage.setVisibility(View.VISIBLE);
			featImage.setVisibility(View.VISIBLE);
			
			boxfeatImage.setBackgroundColor(Color.parseColor(DefaultActivity.block1));
			// Styles 4 and 5 load the ads feed, not the cover feed, into the featured WebView.
			Utils.coverSummoner("clicked",featImage,AdsAPI,thisclass);
			
			listMainMenu2.setVisibility(View.VISIBLE);
			listMainMenu2.setBackgroundColor(Color.parseColor(DefaultActivity.block1));
			Utils.setMarginView("linear", listMainMenu2, 0, Utils.pxToDp(4), 0, 0);
	    	listMainMenu2.setPadding(Utils.pxToDp(4),Utils.pxToDp(4),Utils.pxToDp(4),Utils.pxToDp(4));
				//set layout grid view
			listMainMenu2.setNumColumns(3);
			listMainMenu2.setVerticalSpacing(Utils.pxToDp(4));
			listMainMenu2.setHorizontalSpacing(Utils.pxToDp(4));
			listMainMenu2.setAdapter(mma);
			
		} else if(DefaultActivity.StyleId.equals("5")){
			Utils.defaultHeader(DefaultActivity.BackgroundId1,DefaultActivity.BackgroundId2,lytBackground,lytTitlebar,R.drawable.app_background,Color.parseColor(DefaultActivity.background1),R.drawable.titlebar_background,Color.parseColor(DefaultActivity.titlebar1));
			  
		    listMainMenu.setVisibility(View.GONE);
		    boxfeatImage2.setVisibility(View.VISIBLE);
			featImage2.setVisibility(View.VISIBLE);
			boxfeatImage2.setBackgroundColor(Color.parseColor(DefaultActivity.block1));
			Utils.coverSummoner("clicked",featImage2,AdsAPI,thisclass);
			
			listMainMenu2.setVisibility(View.VISIBLE);
			listMainMenu2.setBackgroundColor(Color.parseColor(DefaultActivity.block1));
			Utils.setMarginView("linear", listMainMenu2, 0, 0, 0, Utils.pxToDp(4));
	    	listMainMenu2.setPadding(Utils.pxToDp(4), Utils.pxToDp(4), Utils.pxToDp(4),Utils.pxToDp(4));
				//set layout grid view
			listMainMenu2.setNumColumns(3);
			listMainMenu2.setVerticalSpacing(Utils.pxToDp(4));
			listMainMenu2.setHorizontalSpacing(Utils.pxToDp(4));
			listMainMenu2.setAdapter(mma);
			
		} else if(DefaultActivity.StyleId.equals("6")) {	
				Utils.defaultHeader(DefaultActivity.BackgroundId1,DefaultActivity.BackgroundId2,lytBackground,lytTitlebar,R.drawable.app_background,Color.parseColor(DefaultActivity.background1),R.drawable.titlebar_background,Color.parseColor(DefaultActivity.titlebar1));
				  
			    listMainMenu.setVisibility(View.GONE);
			    boxfeatImage2.setVisibility(View.GONE);
				featImage2.setVisibility(View.GONE);
				listMainMenu2.setVisibility(View.GONE);
				Utils.LayoutScaleHeight(thisclass,imgCover,"linear",1,0,4,-31);
		}
		
	    // The drawer is usable only when navleft is "1". Otherwise its button is hidden and the
	    // drawer is locked closed, so it cannot be swiped open either.
	    if(!DefaultActivity.navleft.equals("1")) {
			 
		   	 imgNavLeft.setVisibility(View.GONE);
		   	 nav_left_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		}
		else {
			listMainMenu3.setAdapter(mma2);
			//user session
		   	
			ImgUser.setBorderColor(Color.parseColor(DefaultActivity.line1));
			ImgUser.setBorderWidth(4);
			
			Utils.setTextViewStyle("text",txtNameUser,nameuser,18,DefaultActivity.text2,false,true,false,false,0,0,0,"");
			
			txtLine.setBackgroundColor(Color.parseColor(DefaultActivity.line1));
		   	
		}
		
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2,imgSetting,Strings.buttontopstyle2,DefaultActivity.button1,DefaultActivity.button2,Utils.dpToPx(5),Utils.dpToPx(5),Utils.dpToPx(5),Utils.dpToPx(5),Utils.dpToPx(5),Utils.dpToPx(5),Utils.dpToPx(5),Utils.dpToPx(5));	
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2,imgNavLeft,Strings.buttontopstyle2,DefaultActivity.button1,DefaultActivity.button2,Utils.dpToPx(5),Utils.dpToPx(5),Utils.dpToPx(5),Utils.dpToPx(5),Utils.dpToPx(5),Utils.dpToPx(5),Utils.dpToPx(5),Utils.dpToPx(5));	
		//set style style circle bottom right button 
		Utils.defaultCircleButtonBackground(imgSearchAll,DefaultActivity.button5,DefaultActivity.button6, 0,
				3, 0, 3, 0, 3, 0, 3);
		
		// Must match the user check in the search button's click handler.
		if(Strings.UserId.equals("1045")) { //hanya untuk user tertentu
			imgSearchAll.setImageResource(R.drawable.plus); //gambar khusus
   	 	} else {
   	 		imgSearchAll.setImageResource(R.drawable.search);
   	 	}
	    
		// The RESI button stays visible unless resishowing is exactly "0".
		if(DefaultActivity.resishowing.equals("0")) {
		   	 btnResi.setVisibility(View.GONE);
		}	
		
		Utils.defaultButtonBackground(DefaultActivity.BackgroundId2,btnResi,Strings.buttontopstyle2,DefaultActivity.button1,DefaultActivity.button2,Utils.dpToPx(10),Utils.dpToPx(10),Utils.dpToPx(10),Utils.dpToPx(10),Utils.dpToPx(10),Utils.dpToPx(10),Utils.dpToPx(10),Utils.dpToPx(10));
		Utils.setTextViewStyle("text",btnResi,"RESI",14,DefaultActivity.text13,false,true,false,false,0,0,0,"");
		
	
		
		// Runs after the adapter is set, so the list height is measured from the loaded menu rows.
		Utils.setListViewHeightBasedOnChildren(listMainMenu);
		
				
		Utils.setLayOfView("relative", txtCopyright, "center_horizontal", txtCopyright);
		
    }
    
    
    @SuppressWarnings("deprecation")
	public void Content(){
		Style(Home.this);
		
		// The title bar and content are hidden while they are restyled, and shown again at the end
		// of this method.
		lytTitlebar.setVisibility(View.GONE);
    	imgSearchAll.bringToFront();
    		
    	sclDetail.setVisibility(View.GONE);
		
		// A new listener is added each time Content runs. It fires on every layout pass of the
		// view tree, not once.
		lytCopyRight.getViewTreeObserver().addOnGlobalLayoutListener(new MyGlobalListenerClass());	
		
		if(DefaultActivity.app_name != null && IOConnect == 0) {
			Utils.setTextViewStyle("text",txtTitle,"",18,DefaultActivity.text1,false,true,false,true,1,1,1,DefaultActivity.shadow1);
			// Only status "1" shows the app name. Any other value shows the inactive-account text
			// in its place.
			if(DefaultActivity.AppStatusChanges.equals("1")) {
		    	txtTitle.setText(DefaultActivity.app_name);
			} else {
				txtTitle.setText(DefaultActivity.akun_inactive);
			}
		    txtTitle.setEllipsize(TruncateAt.END );
		    txtTitle.setSingleLine();
		    
		    Utils.setTextViewStyle("text",txtUserSes,"",16,DefaultActivity.text3,false,true,false,false,0,0,0,"");
		    Utils.setTextViewStyle("text",txtCaption,"",16,DefaultActivity.text3,false,true,false,false,0,0,0,"");
		    
		    if(DefaultActivity.StyleId.equals("6")) {
		    	Utils.setTextViewStyle("text",txtUserSes,"",14,DefaultActivity.text3,false,true,false,false,0,0,0,"");
			    Utils.setTextViewStyle("text",txtCaption,"",14,DefaultActivity.text3,false,true,false,false,0,0,0,"");
		    }
		    // The greeting is parsed as HTML, so text2 must be a color the font tag accepts. Any
		    // markup in the name or the greeting parts is rendered rather than shown literally.
		    String textuserses = ""+DefaultActivity.wellcome1+" <font color="+DefaultActivity.text2+">"+nameuser+"</font> "+DefaultActivity.wellcome2+"";
			Spanned resulttext = Html.fromHtml(textuserses);
		    txtUserSes.setText(resulttext);
		    txtUserSes.setSelected(true);
		    txtUserSes.setEllipsize(TruncateAt.MARQUEE );
		    txtUserSes.setSingleLine();
		    
		    txtCaption.setVisibility(View.VISIBLE);
		    
		    String textberjalan = ""+DefaultActivity.text_berjalan+"";
		    Spanned resulttext2 = Html.fromHtml(textberjalan);
		    txtCaption.setText(resulttext2);
		    txtCaption.setSelected(true);
		    txtCaption.setEllipsize(TruncateAt.MARQUEE );
		    txtCaption.setSingleLine();
		    
		    Utils.setTextViewStyle("text",txtCopyright,DefaultActivity.copyright,11,DefaultActivity.text3,false,false,false,false,0,0,0,"");
		}
		
		lytTitlebar.setVisibility(View.VISIBLE);		
		
		// The floating search button is shown only when circlebutton is "1". Its visibility is not
		// set anywhere else in this class.
		if(DefaultActivity.circlebutton.equals("1")) {
			imgSearchAll.setVisibility(View.VISIBLE);
		}
    	
    	sclDetail.setVisibility(View.VISIBLE);
    	
	}
    
    
    // This runs only for the changes the manifest declares as handled; for others the activity is
    // recreated instead.
    @Override  
	public void onConfigurationChanged(Configuration newConfig) {  
	    super.onConfigurationChanged(newConfig);  
	    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {  
	        Toast.makeText(this, "landscape", Toast.LENGTH_SHORT).show();
	    } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {  
	        Toast.makeText(this, "portrait", Toast.LENGTH_SHORT).show();
	    }  
	}  
    
    class MyGlobalListenerClass implements ViewTreeObserver.OnGlobalLayoutListener {
	    
        
        @Override
		public void onGlobalLayout() {
            View v = Home.this.findViewById(R.id.lytCopyRight);           	
 
            int heightLay = v.getHeight();
            
            if(!DefaultActivity.StyleId.equals("6")) {
	            if(heightLay >= Utils.pxToDp(35)){
	            	lytCopyRight.getLayoutParams().height = Utils.pxToDp(35);
	            	txtCopyright.setPadding(Utils.pxToDp(5), Utils.pxToDp(5), Utils.pxToDp(5), Utils.pxToDp(5));
	        	} else {
	        		txtCopyright.setPadding(Utils.pxToDp(5), Utils.pxToDp(5), Utils.pxToDp(5), Utils.pxToDp(5));
	        	}
            } else {
            	if(heightLay >= Utils.pxToDp(17)){
	            	lytCopyRight.getLayoutParams().height = Utils.pxToDp(17);
	        	} 
            }
        }
    }
    @Override
    public void onBackPressed() {
    	// Back closes an open drawer first, and only asks to exit when the drawer is already
    	// closed.
    	if(nav_left_layout.isDrawerOpen(Gravity.LEFT)){ 
		   	 nav_left_layout.closeDrawer(Gravity.LEFT);
    	} else {
    		AlertDialog.Builder alertexit = new AlertDialog.Builder(this);  
    		alertexit.setMessage(DefaultActivity.alertexit);  
    		alertexit.setCancelable(false);  
    		alertexit.setPositiveButton(DefaultActivity.yes,  
    		    new DialogInterface.OnClickListener() {  
    		        public void onClick(DialogInterface dialog, int id) {  
    		        	// Closes the database, sends the user to the launcher, then kills the
    		        	// process. Static fields start empty again on the next launch.
    		        	dbhelper.close();
    		        	
    		        	Intent intent = new Intent(Intent.ACTION_MAIN);
    					intent.addCategory(Intent.CATEGORY_HOME);
    					startActivity(intent);
    						
    					int pid = android.os.Process.myPid();  
    		        	android.os.Process.killProcess(pid);  
    		        }  
    		    });  
    		alertexit.setNegativeButton(DefaultActivity.no, null);  
    		alertexit.show();
    	}
    	
    }
    
    // The StyleId parameter is not read; the branch follows DefaultActivity.StyleId. All six
    // branches make the same call, and any other value does nothing.
    public static void defaultBackHead(String back1,String back2,String StyleId,String warna1,String warna2,RelativeLayout background, RelativeLayout titlebar){
    	if(DefaultActivity.StyleId.equals("1")){
    		Utils.defaultHeader2(back1,back2,background,titlebar,R.drawable.app_background,Color.parseColor(warna1),R.drawable.titlebar_background,Color.parseColor(warna2));
    	} else if(DefaultActivity.StyleId.equals("2")){
    		Utils.defaultHeader2(back1,back2,background,titlebar,R.drawable.app_background,Color.parseColor(warna1),R.drawable.titlebar_background,Color.parseColor(warna2));
    	} else if(DefaultActivity.StyleId.equals("3")){
    		Utils.defaultHeader2(back1,back2,background,titlebar,R.drawable.app_background,Color.parseColor(warna1),R.drawable.titlebar_background,Color.parseColor(warna2));
    	} else if(DefaultActivity.StyleId.equals("4")){
    		Utils.defaultHeader2(back1,back2,background,titlebar,R.drawable.app_background,Color.parseColor(warna1),R.drawable.titlebar_background,Color.parseColor(warna2));
    	} else if(DefaultActivity.StyleId.equals("5")){
    		Utils.defaultHeader2(back1,back2,background,titlebar,R.drawable.app_background,Color.parseColor(warna1),R.drawable.titlebar_background,Color.parseColor(warna2));
    	} else if(DefaultActivity.StyleId.equals("6")){
    		Utils.defaultHeader2(back1,back2,background,titlebar,R.drawable.app_background,Color.parseColor(warna1),R.drawable.titlebar_background,Color.parseColor(warna2));
    	}
    }
    
    // Clears the home menu lists filled by parseJSONDataMenu.
    void clearData() {    	
    	id_menu.clear();
    	val_menu.clear();
    	name_menu.clear();
    	des_menu.clear();
        img_menu.clear();
        tab_menu.clear();
    }
    
    // Clears the Item2 lists, which parseJSONDataItem fills from ItemAPI, the capped query.
    void clearData2() {    	
    	Item2_ID.clear();
    	Item2_name.clear();
    	Item2_image.clear();
    	Item2_price2.clear();
    	Item2_price_res2.clear();
    	Item2_price_gro2.clear();
    	 
    }
    // Clears the Item lists, which parseJSONDataItem2 fills from ItemAPI2, the uncapped query.
    void clearData3() {    	
    	Item_ID.clear();    	
    	Item_name.clear();
    	Item_image.clear();
    	Item_price2.clear();
    	Item_price_res2.clear();
    	Item_price_gro2.clear(); 
    	
    }
    // Clears the drawer lists filled by parseJSONDataNavLeft.
    void clearData4() {    	
    	id_menu2.clear();
    	val_menu2.clear();
    	name_menu2.clear();
    	des_menu2.clear();
        img_menu2.clear();
        tab_menu2.clear();
    }
    
    
    // Posts the stored email and password as a form and reads User_Info from the first element of
    // data. An empty data array throws a JSONException, which is caught, so the user fields keep
    // their previous values.
    public void parseJSONDataUserSes() {
    	
        try {
              HttpClient client = new DefaultHttpClient();
              // 15000 ms limits for both connecting and waiting on reads.
              HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000); //Timeout Limit
              HttpConnectionParams.setSoTimeout(client.getParams(), 15000);
              HttpPost request = new HttpPost(UserSesAPI);
              List<NameValuePair> params = new ArrayList<NameValuePair>();
              params.add(new BasicNameValuePair("email", emailuser));
              params.add(new BasicNameValuePair("password", passuser));
              request.setEntity(new UrlEncodedFormEntity(params));
             
              HttpResponse response = client.execute(request);
              InputStream atomInputStream = response.getEntity().getContent();
              BufferedReader in = new BufferedReader(new InputStreamReader(atomInputStream));
              String line = "";
              String jsonText = "";
              // readLine drops the line breaks, so the lines are joined without them. That is
              // harmless for JSON text.
              while ((line = in.readLine()) != null) {
            	 jsonText += line;
            	 
              }
              in.close();
              client.getConnectionManager().shutdown();
              JSONObject json = new JSONObject(jsonText);
              JSONArray data = json.getJSONArray("data");
              JSONObject stringapp = data.getJSONObject(0).getJSONObject("User_Info");
              
              id_user = stringapp.getString("ID"); 
        	  nama_user = stringapp.getString("Nama");
        	  username_user = stringapp.getString("Username");
        	  password_user = stringapp.getString("Password");
        	  
        	


          } catch (MalformedURLException e) {
              e.printStackTrace();
          } catch (IOException e) {
              // Only IOExceptions set the flag that Content checks. Malformed JSON leaves it at 0.
              IOConnect = 1;
              e.printStackTrace();
          } catch (JSONException e) {
              e.printStackTrace();
          }
    	
    }
    
    // Clears first, so a failed fetch leaves the menu empty or partly filled rather than stale.
    public void parseJSONDataMenu() {
        clearData();
        try {
              HttpClient client = new DefaultHttpClient();
              HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000); //Timeout Limit
              HttpConnectionParams.setSoTimeout(client.getParams(), 15000);
              HttpUriRequest request = new HttpGet(MenuHomeAPI);
             
              HttpResponse response = client.execute(request);
              InputStream atomInputStream = response.getEntity().getContent();
              BufferedReader in = new BufferedReader(new InputStreamReader(atomInputStream));
              String line = "";
              String jsonText = "";
              while ((line = in.readLine()) != null) {
            	 jsonText += line;
            	 
              }
              in.close();
              client.getConnectionManager().shutdown();
              JSONObject json = new JSONObject(jsonText);
              JSONArray data = json.getJSONArray("data");
              
              for (int i = 0; i < data.length(); i++) {
            	  JSONObject menu_home = data.getJSONObject(i).getJSONObject("Menu_home");            	            	  
            	  
            	  // parseLong throws NumberFormatException, which is unchecked and not caught
            	  // here, for a non-numeric id. If a later getString throws, id_menu already holds
            	  // this row, so the six lists can differ in length.
            	  id_menu.add(Long.parseLong(menu_home.getString("id")));
            	  val_menu.add(menu_home.getString("val"));
            	  name_menu.add(menu_home.getString("name"));
            	  des_menu.add(menu_home.getString("des"));
            	  img_menu.add(menu_home.getString("image"));
            	  tab_menu.add(menu_home.getString("tab"));
              }
              
              


          } catch (MalformedURLException e) {
              e.printStackTrace();
          } catch (IOException e) {
              IOConnect = 1;
              e.printStackTrace();
          } catch (JSONException e) {
              e.printStackTrace();
          }
    	
    }
    
    public void parseJSONDataNavLeft() {
        clearData4();
        try {
              HttpClient client = new DefaultHttpClient();
              HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000); //Timeout Limit
              HttpConnectionParams.setSoTimeout(client.getParams(), 15000);
              HttpUriRequest request = new HttpGet(NavLeftAPI);
             
              HttpResponse response = client.execute(request);
              InputStream atomInputStream = response.getEntity().getContent();
              BufferedReader in = new BufferedReader(new InputStreamReader(atomInputStream));
              String line = "";
              String jsonText = "";
              while ((line = in.readLine()) != null) {
            	 jsonText += line;
            	 
              }
              in.close();
              client.getConnectionManager().shutdown();
              JSONObject json = new JSONObject(jsonText);
              JSONArray data = json.getJSONArray("data");
              
              for (int i = 0; i < data.length(); i++) {
            	  JSONObject nav_left = data.getJSONObject(i).getJSONObject("Nav_left");            	            	  
            	  
            	  // The drawer's display name comes from "title", not "name" as in the home menu.
            	  id_menu2.add(Long.parseLong(nav_left.getString("id")));
            	  val_menu2.add(nav_left.getString("val"));
            	  name_menu2.add(nav_left.getString("title"));
            	  des_menu2.add(nav_left.getString("des"));
            	  img_menu2.add(nav_left.getString("image"));
            	  tab_menu2.add(nav_left.getString("tab"));
              }
              
              


          } catch (MalformedURLException e) {
              e.printStackTrace();
          } catch (IOException e) {
              IOConnect = 1;
              e.printStackTrace();
          } catch (JSONException e) {
              e.printStackTrace();
          }
    	
    }
    
 
    // Fills the Item2 lists from ItemAPI, which is capped at 12 items.
    public void parseJSONDataItem() {
        clearData2();     
        try {
              HttpClient client = new DefaultHttpClient();
              HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000); //Timeout Limit
              HttpConnectionParams.setSoTimeout(client.getParams(), 15000);
              HttpUriRequest request = new HttpGet(ItemAPI);
             
              HttpResponse response = client.execute(request);
              InputStream atomInputStream = response.getEntity().getContent();
              BufferedReader in = new BufferedReader(new InputStreamReader(atomInputStream));
              String line = "";
              String jsonText = "";
              while ((line = in.readLine()) != null) {
            	 jsonText += line;
            	 
              }
              in.close();
              client.getConnectionManager().shutdown();
              JSONObject json = new JSONObject(jsonText);
              JSONArray data = json.getJSONArray("data");
              
              
              for (int i = 0; i < data.length(); i++) {
            	  
            	  JSONObject menu = data.getJSONObject(i).getJSONObject("Menu");
            	  
        		  // Same rule as the menu parsers: a non-numeric Produk_ID throws an uncaught
        		  // NumberFormatException, and a missing field leaves the lists with unequal
        		  // lengths.
        		  Item2_ID.add(Long.parseLong(menu.getString("Produk_ID")));
    	    	  Item2_name.add(menu.getString("Menu_name"));
    	    	  Item2_image.add(menu.getString("Menu_image"));
    	    	  Item2_price2.add(menu.getString("Price2"));
    	    	  Item2_price_res2.add(menu.getString("Price_res2"));
    	    	  Item2_price_gro2.add(menu.getString("Price_gro2"));
            	  
              }   
        
    		
      } catch (MalformedURLException e) {
    	  e.printStackTrace();
      } catch (IOException e) {
          e.printStackTrace();
      } catch (JSONException e) {
    	  e.printStackTrace();
      }
    	
    }
    
    // Fills the Item lists from ItemAPI2, which has no item limit.
    public void parseJSONDataItem2() {
        clearData3();        
        try {
              HttpClient client = new DefaultHttpClient();
              HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000); //Timeout Limit
              HttpConnectionParams.setSoTimeout(client.getParams(), 15000);
              HttpUriRequest request = new HttpGet(ItemAPI2);
             
              HttpResponse response = client.execute(request);
              InputStream atomInputStream = response.getEntity().getContent();
              BufferedReader in = new BufferedReader(new InputStreamReader(atomInputStream));
              String line = "";
              String jsonText = "";
              while ((line = in.readLine()) != null) {
            	 jsonText += line;
            	 
              }
              in.close();
              client.getConnectionManager().shutdown();
              JSONObject json = new JSONObject(jsonText);
              JSONArray data = json.getJSONArray("data");
              
              
              for (int i = 0; i < data.length(); i++) {
            	  
            	  JSONObject menu = data.getJSONObject(i).getJSONObject("Menu");
            	  
             	 Item_ID.add(Long.parseLong(menu.getString("Produk_ID")));
	    	     Item_name.add(menu.getString("Menu_name"));
	    	     Item_image.add(menu.getString("Menu_image"));
	    	     Item_price2.add(menu.getString("Price2"));
	    	     Item_price_res2.add(menu.getString("Price_res2"));
	    	     Item_price_gro2.add(menu.getString("Price_gro2"));
            	  
              }
               
        
    		
      } catch (MalformedURLException e) {
    	  e.printStackTrace();
      } catch (IOException e) {
          e.printStackTrace();
      } catch (JSONException e) {
    	  e.printStackTrace();
      }
    	
    }   
   
    
    
    
    // Background task behind the home screen. It runs five fetches one after another off the UI
    // thread, then builds the two adapters, lays out the screen and hides the splash. The order in
    // onPostExecute matters: Content calls Style, which hands mma and mma2 to the lists, so both
    // adapters must exist before Content runs.
    public class getInfo extends AsyncTask<Void, Void, Void> {
      
      /**
       * Each fetch clears its own lists before filling them, and catches its own exceptions, so
       * one failed call does not stop the later ones. Only the first three set IOConnect on an
       * IOException; the two item fetches never change it.
       */
      protected Void doInBackground(Void... params) {
    	  parseJSONDataUserSes();
    	  parseJSONDataMenu();
    	  parseJSONDataNavLeft();
    	  parseJSONDataItem();
    	  parseJSONDataItem2();
      return null;
      }
      
      protected void onPostExecute(Void result) { 
    	  
    	  // Fourteen comma-separated values, with StyleId first. The adapter reads them by
    	  // position, so their order must not change.
    	  ListPara = DefaultActivity.StyleId + "," +  DefaultActivity.BackgroundId3 + "," + DefaultActivity.menu1 + "," + DefaultActivity.menu2 + "," + DefaultActivity.menu3 + "," + DefaultActivity.menu4 + "," + DefaultActivity.menu5 + "," + 
     		 DefaultActivity.menu6 + "," + DefaultActivity.text5 + "," + DefaultActivity.text6 + "," + DefaultActivity.text7 + "," + DefaultActivity.text8 + "," + DefaultActivity.text9 + "," + DefaultActivity.text10;
     	 
    	  // Same layout as ListPara for the drawer. button3 and button4 appear twice, and text13
    	  // fills the last six slots.
    	  ListPara2 = DefaultActivity.StyleId + "," +  DefaultActivity.BackgroundId3 + "," + DefaultActivity.button1 + "," + DefaultActivity.button2 + "," + DefaultActivity.button3 + "," + DefaultActivity.button4 + "," + DefaultActivity.button3 + "," + 
		DefaultActivity.button4 + "," + DefaultActivity.text13 + "," + DefaultActivity.text13 + "," + DefaultActivity.text13+ "," + DefaultActivity.text13 + "," + DefaultActivity.text13 + "," + DefaultActivity.text13;
      	 
    	  mma = new GlobalListAdapter(Home.this,ListPara,"home",id_menu,name_menu,des_menu,img_menu,null,null);
    	  mma2 = new GlobalListAdapter(Home.this,ListPara2,"navleft",id_menu2,name_menu2,des_menu2,img_menu2,null,null);
          
      	  
          
          if(DefaultActivity.StyleId.equals("6")) {
				if(Item_price_gro2 != null){
					//TABS
					TabHomeAdapter pageAdapter2 = new TabHomeAdapter(getSupportFragmentManager(), DefaultActivity.tab_title, Home.this, "home", id_menu, val_menu, name_menu, des_menu, img_menu, tab_menu, Item_ID, Item_name, Item_image, Item_price2, Item_price_res2, Item_price_gro2, Item2_ID, Item2_name, Item2_image, Item2_price2, Item2_price_res2, Item2_price_gro2);
		             
			        // The pager and tab indicator are only set up and shown in style 6.
			        ViewPager pager2 = (ViewPager)findViewById(R.id.pager);
			        pager2.setAdapter(pageAdapter2);
		
			        TabPageIndicator indicator = (TabPageIndicator)findViewById(R.id.indicatortab);
					Utils.defaultBackgroundView(DefaultActivity.BackgroundId4,indicator,Strings.buttonstyle2,DefaultActivity.button5);
	
	        
			        // Sets the text color of every child view inside the indicator.
			        Utils.setViewGroupTextColor(Color.parseColor("#CCCCCC"),indicator);
			       
			        indicator.setViewPager(pager2);
			        pager2.setVisibility(View.VISIBLE);  
			        indicator.setVisibility(View.VISIBLE);
				}
          }

          // Must stay after mma and mma2 are assigned. Otherwise Style passes a null adapter to
          // the menu list, grid and drawer list.
          Content();

          
          // The splash is made visible in onCreate and hidden only here, so it covers the screen
          // until all five fetches and Content have finished.
          lytSplash.setVisibility(View.GONE);                    
    	  
    	  
      }
    }
}
