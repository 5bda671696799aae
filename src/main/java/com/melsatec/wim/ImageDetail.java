/*
 * Shows one remote image under a themed title bar and lets the user save it, or share it together
 * with a link. onCreate copies the launching intent's extras into static fields and loads theme
 * values through DataTheme. It then styles the views through Content and Style, and hands the
 * image URL to ImageLoader. Later, the share handler writes the displayed bitmap to public
 * external storage and sends it. Every view and extra is held in a static field, so the most
 * recently created instance owns them.
 */
package com.melsatec.wim;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.utilities.ImageLoader;
import com.app.utilities.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageDetail extends Activity {	

/**
 * Keys passed to Utils.ThemePara with the "UserTheme" group, except APPVAL12, which DataTheme
 * reads from "AppValue".
 */
public static final String LAY_ID = "layId";
public static final String STYLE_ID = "styleId";
public static final String BACKID_1 = "backId_1";
public static final String BACKID_2 = "backId_2";
public static final String BACK_1 = "back_1";
public static final String TITLEBAR_1 = "titlebar_1";
public static final String TEXT_1 = "text_1";
public static final String SHADOW_1 = "shadow_1";
public static final String BUTTON_1 = "button_1";
public static final String BUTTON_2 ="button_2";

public static final String APPVAL1 = "app_val1";
public static final String APPVAL12 = "app_val12";

	/**
	 * Start as the values in Strings when the class loads; DataTheme overwrites each of them on
	 * every onCreate.
	 */
	static String StyleId = Strings.StyleId;
	static String LayoutId = Strings.LayoutId;
	static String BackgroundId1 = Strings.BackgroundId1;
	static String BackgroundId2 = Strings.BackgroundId2;
	static String background1 = Strings.background1;
	static String titlebar1 = Strings.titlebar1;
	static String text1 = Strings.text1;
	static String shadow1 = Strings.shadow1;
	static String button1 = Strings.button1;
	static String button2 = Strings.button2;
	
	/**
	 * Base of the link placed in the share text, copied from DefaultActivity.AppDomain.
	 */
	static String pointing_domain;
/**
 * Name of the public external storage directory that getLocalBitmapUri writes shared images into.
 */
static String app_name;

static RelativeLayout lytBackground;
static RelativeLayout lytTitlebar;
static TextView txtTitle;
static ImageButton imgNavBack;
static ImageButton btnSavePic;
static ImageButton imgShare;

static String Menu_image;
static String Menu_name;
static int Num_img;
static String Target;
static String FromAct;
static long Produk_ID;
static ImageLoader imageLoader;
   public void onCreate(Bundle savedInstanceState) {    
	   super.onCreate(savedInstanceState);
       setContentView(R.layout.image_detail);
       

       lytBackground = (RelativeLayout)findViewById(R.id.lytBackground);
       lytTitlebar = (RelativeLayout)findViewById(R.id.lytTitlebar);
       txtTitle = (TextView)findViewById(R.id.txtTitle);
       imgNavBack = (ImageButton)findViewById(R.id.imgNavBack);
       imgShare = (ImageButton)findViewById(R.id.imgShare);
       btnSavePic = (ImageButton)findViewById(R.id.btnSavePic);
       imageLoader = new ImageLoader(this); 
       
		Intent i = getIntent();
		   // Menu_name serves as the title in the share text and as the saved file's base name; a
		   // missing "num" or "pro_id" extra becomes 0.
		   Menu_image = i.getStringExtra("menu_image"); 
		   Menu_name = i.getStringExtra("menu_name"); 
		   Num_img = i.getIntExtra("num",0);
		   Target = i.getStringExtra("target");
		   FromAct = i.getStringExtra("from");
		   Produk_ID = i.getLongExtra("pro_id",0);

	   	   	  
			// Must run before Content, because Style reads the theme fields that DataTheme fills.
			DataTheme(this);
		
     ImageView view = (ImageView) findViewById(R.id.imageView);
    
		Content();

        // The full URL is the app domain with the menu_image path appended directly, with no
        // separator added.
        imageLoader.DisplayImage(DefaultActivity.AppDomain + Menu_image, this, view);
   
		imgNavBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
			}
		});

		btnSavePic.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				
		 		Utils.SavePicturev2(Num_img,Menu_image,Menu_name,DefaultActivity.app_name, ImageDetail.this);
		 		
			}
		});
		
		imgShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) { 
				
				// Yields null while the loader has not yet set a BitmapDrawable, and the tap then
				// does nothing.
				Uri bmpUri = getLocalBitmapUri(view); 
				if (bmpUri != null) { 
					
					Intent shareIntent = new Intent(); 
	                shareIntent.setAction(Intent.ACTION_SEND);
	                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);	
	                shareIntent.setType("text/*");	                

	                // Target "produk" selects the product wording and the item API; any other
	                // value selects the article wording and the article API.
	                if(Target.equals("produk")){
	                // For example, Produk_ID 42 gives a link of the form domain + API +
	                // "?id=42&user_id=…&profile_id=…".
	                shareIntent.putExtra(Intent.EXTRA_TEXT, Menu_name+DefaultActivity.kata_share2 + pointing_domain+DefaultActivity.ItemSharingAPI+"?id="+Produk_ID+"&user_id="+Strings.UserId+"&profile_id="+Strings.ProfileId);
	   			}else{
	   				shareIntent.putExtra(Intent.EXTRA_TEXT, Menu_name+DefaultActivity.kata_share_dak2 + pointing_domain+DefaultActivity.ArticleSharingAPI+"?id="+Produk_ID+"&user_id="+Strings.UserId+"&profile_id="+Strings.ProfileId);
	   		}
	                shareIntent.setType("image/*");
	                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri); 
	                if(Target.equals("produk")){
	   			// The chooser title follows the same product-or-article choice as the text.
	   			startActivity(Intent.createChooser(shareIntent, DefaultActivity.judul_share));
	                }else{
	   			startActivity(Intent.createChooser(shareIntent, DefaultActivity.judul_share_dak));	   		
	   	   		}
				} 
				
			}
		});
	}
   
   /**
    * Reads each theme value into the static fields and takes the link base from DefaultActivity,
    * so Style and the share text see this launch's settings.
    */
   @SuppressWarnings("deprecation")
public static void DataTheme(Activity acthis){

	   StyleId = Utils.ThemePara(acthis, STYLE_ID, "UserTheme");
	   LayoutId = Utils.ThemePara(acthis, LAY_ID, "UserTheme");
	   BackgroundId1 = Utils.ThemePara(acthis, BACKID_1, "UserTheme");
	   BackgroundId2 = Utils.ThemePara(acthis, BACKID_2, "UserTheme");
	   background1 = Utils.ThemePara(acthis, BACK_1, "UserTheme");
	   titlebar1 = Utils.ThemePara(acthis, TITLEBAR_1, "UserTheme");
	   text1 = Utils.ThemePara(acthis, TEXT_1, "UserTheme");
	   shadow1 = Utils.ThemePara(acthis, SHADOW_1, "UserTheme");
	   button1 =Utils.ThemePara(acthis, BUTTON_1, "UserTheme");
	   button2 = Utils.ThemePara(acthis, BUTTON_2, "UserTheme");
	   pointing_domain = DefaultActivity.AppDomain;
	   app_name = Utils.ThemePara(acthis, APPVAL12, "AppValue");
}

	/**
	 * Paints the background and title bar via ItemDetail.defaultBackHead, then gives each of the
	 * three buttons a background with 5dp for all eight size arguments. The back button takes
	 * DefaultActivity's colours, while share and save take this class's theme fields.
	 */
	public static void Style(String StyleId,Activity thisclass){
    	ItemDetail.defaultBackHead(BackgroundId1,BackgroundId2,StyleId,background1,titlebar1,lytBackground,lytTitlebar);
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2,imgNavBack, Strings.buttontopstyle3,DefaultActivity.button1,DefaultActivity.button2, Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
		Utils.defaultImageButtonBackground(BackgroundId2,imgShare, Strings.buttontopstyle2,button1,button2, Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
		Utils.defaultImageButtonBackground(BackgroundId2,btnSavePic, Strings.buttontopstyle2,button1,button2, Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
	if(LayoutId=="1"){
		
	}
	
	if(StyleId.equals("1")||StyleId.equals("2")||StyleId.equals("3")||StyleId.equals("4")){
		
	}else if(StyleId.equals("5")){
		
	}

}   
   
   
	/**
	 * Styles the title at size 18 with the theme's text colour and shadow, indents it 5dp on the
	 * left, then applies Style.
	 */
	public void Content() {
	
		Utils.setTextViewStyle("text",
				txtTitle, DefaultActivity.gambartitle,
				18.0f,
				text1,
				false, true, false, true, 1.0f, 1.0f, 1.0f, shadow1);
		
		txtTitle.setPadding(Utils.dpToPx(5), 0, 0, 0);
		
		Style(StyleId, this);
	
}
   
//Get URI of image from view
@SuppressLint("NewApi")
public Uri getLocalBitmapUri(ImageView imageView) {
 // Extract Bitmap from ImageView drawable
 Drawable drawable = imageView.getDrawable();
 Bitmap bmp = null;
 // Only a BitmapDrawable exposes a bitmap; any other drawable, such as a placeholder, makes the
 // method return null.
 if (drawable instanceof BitmapDrawable){
  bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
 } else {
  return null;
 }
 // Store image to the app's public external storage directory
 Uri bmpUri = null;
 try {
			// For example, Menu_name "Sofa" gives "/<app_name>/Sofa.jpg" under public storage; a
			// later share of the same name replaces that file.
			File file = new File(
					Environment
							.getExternalStoragePublicDirectory(
									"/"
											+ app_name
											+ "/"),
					Menu_name + ".jpg");
			// Creates the directory on the first share. Its boolean result is ignored, so a
			// failure shows up as an IOException from the stream below.
			file.getParentFile().mkdirs();
   FileOutputStream out = new FileOutputStream(file);
   // Full-quality JPEG, whatever format the image was downloaded in.
   bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
   out.close();
   bmpUri = Uri.fromFile(file);
  } catch (IOException e) {
   e.printStackTrace();
  }
  return bmpUri;
 }
    
}
