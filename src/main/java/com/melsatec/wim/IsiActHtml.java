/*
 * Shows web content in a single WebView or in a tabbed ViewPager, depending on the intent extras
 * "value", "name", "tab" and "act" and on the "---"-separated tab configuration in
 * DefaultActivity.tab_title. onCreate binds the views, some into static fields. It styles the
 * title bar through Content and Style, then picks one of three layouts. startWebView installs
 * clients that open a camera-or-gallery chooser when a page asks for a file. The pending page
 * callback and the camera file URI are kept in static fields so that onActivityResult can hand the
 * chosen image back to the page.
 */
package com.melsatec.wim;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.adapters.TabWebViewAdapter;
import com.app.utilities.Utils;
import com.viewpagerindicator.TabPageIndicator;

import java.io.File;

@SuppressLint("SetJavaScriptEnabled")
public class IsiActHtml extends FragmentActivity{

	/**
	 * The file URI the camera is asked to write to. onActivityResult returns it when the result
	 * intent is null. It is static because the static startWebView sets it and the instance method
	 * onActivityResult reads it.
	 */
	private static Uri mCapturedImageURI = null;
	
	/**
	 * The page's pending file request. It is set when a chooser opens, answered and cleared in
	 * onActivityResult, and a null value there means there is nothing to answer.
	 */
	private static ValueCallback<Uri> mUploadMessage;
	/**
	 * Request code that ties the chooser launched in startWebView to the check in
	 * onActivityResult.
	 */
	private final static int FILECHOOSER_RESULTCODE = 2888;
	
	   public Uri imageUri;
	/**
	 * These views are static so the static Style method can reach them, which means Style works
	 * only after onCreate has bound them.
	 */
	static RelativeLayout lytBackground,lytTitlebar,lytTabbar;
	static ImageButton imgNavBack, imgHome;
	TextView txtTitle;
	WebView webviews;
	ProgressBar progressBar;
	
	/**
	 * The link or content string passed to Utils.WebViewLoadContentv2; a single-page layout sets
	 * it from the tab configuration or from the "name" extra.
	 */
	static String isiwebview;
	static String isiweb;
	/**
	 * Intent extras copied in onCreate; act and val must be non-null because equals is called on
	 * them below.
	 */
	static String val, name, tab, act;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
		setContentView(R.layout.isi_html);
		
		lytBackground = (RelativeLayout)findViewById(R.id.lytBackground);
		lytTitlebar = (RelativeLayout)findViewById(R.id.lytTitlebar);
		lytTabbar = (RelativeLayout)findViewById(R.id.lytTabbar);
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		imgNavBack = (ImageButton)findViewById(R.id.imgNavBack);
		imgHome = (ImageButton)findViewById(R.id.imgHome);		
		webviews = (WebView)this.findViewById(R.id.webviews);
		// Shares this WebView through TabHtmlView.webView, which onBackPressed reads to step back
		// through page history.
		TabHtmlView.webView = webviews;
		progressBar = (ProgressBar)this.findViewById(R.id.progressBar);

		Intent iGet = getIntent();		
		val = iGet.getStringExtra("value");
		name = iGet.getStringExtra("name");
		tab = iGet.getStringExtra("tab");
		act = iGet.getStringExtra("act");
		// Runs after the views and name are set, because it styles txtTitle with name and calls
		// Style, which reads the static layouts.
		Content();

		// Scroll the title as a marquee while the title bar is pressed
		lytTitlebar.setOnTouchListener(new View.OnTouchListener() {

			// Returning true consumes the touch, so the title bar handles every press itself.
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					txtTitle.setSelected(true);
					txtTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
					txtTitle.setSingleLine(true);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					txtTitle.setEllipsize(TextUtils.TruncateAt.END);
					txtTitle.setSingleLine(true);
				}

				return true;
			}
		});
       
       txtTitle.setTextColor(Color.parseColor(DefaultActivity.text1));
       txtTitle.setPadding(Utils.dpToPx(5), 0, 0, 0);
       
       // Each "---" section is a comma list whose first item is a tab title and second its link,
       // for example "Rates,page" gives ["Rates","page"]. Each page kind reads three fixed
       // sections by index.
       String[] tabval = DefaultActivity.tab_title.split("---");
       String[] tabval1 = null,tabval2 = null,tabval3 = null;
       String[] counttitletabs;
       String tabtitle1 = null,tabtitle2 = null,tabtitle3 = null;
       
       // When this block is skipped the three titles stay null, and the join on 154 becomes
       // "nullnullnull", a single element. The act test on 156 and the length test on 179 then
       // both fail, which leaves the final else.
       if(act.equals("home") && !val.equals("tab")){
       if(val.equals("bank")){
      	 tabval1 = tabval[3].split(",");
  		 tabval2 = tabval[4].split(",");
  		 tabval3 = tabval[5].split(","); 
       }else if(val.equals("tos")){
      	 tabval1 = tabval[6].split(",");
  		 tabval2 = tabval[7].split(",");
  		 tabval3 = tabval[8].split(",");  
       }else if(val.equals("aboutus")){
      	 tabval1 = tabval[9].split(",");
  		 tabval2 = tabval[10].split(",");
  		 tabval3 = tabval[11].split(",");   
       }else if(val.equals("ourteam")){
      	 tabval1 = tabval[12].split(",");
  		 tabval2 = tabval[13].split(",");
  		 tabval3 = tabval[14].split(","); 
       }else if(val.equals("resi")){
      	 tabval1 = tabval[18].split(",");
  		 tabval2 = tabval[19].split(",");
  		 tabval3 = tabval[20].split(",");
       }else if(val.equals("profile2")){
      	 // Splitting the empty string yields [""], so every title below comes out empty.
      	 String USR = "";
      	 tabval1 = USR.split(",");
  		 tabval2 = USR.split(",");
  		 tabval3 = USR.split(",");	 
       }else{
      	 String USR = "";
      	 tabval1 = USR.split(",");
  		 tabval2 = USR.split(",");
  		 tabval3 = USR.split(","); 
       }
    	   
    	   // A title that is empty or "hidden" drops its tab. A kept title gets a trailing comma
    	   // so the three can be joined and split again.
    	   if(tabval1[0].equals("") || tabval1[0].equals("hidden")){
        		tabtitle1 = "";
        	}else{
        		tabtitle1 = tabval1[0]+",";
        	}
        	
        	
      	 if(tabval2[0].equals("") || tabval2[0].equals("hidden")){
      		tabtitle2 = "";
      	  }else{
      		tabtitle2 = tabval2[0]+",";
      	  }
      	 
      	if(tabval3[0].equals("") || tabval3[0].equals("hidden")){
      		tabtitle3 = "";
      	  }else{
      		tabtitle3 = tabval3[0]+",";
      	  }
       }
          	// Example: "Rates,Fees," splits to two elements, which gives the tab pager. Both ""
          	// and "Rates," split to one element, so length 1 means at most one visible tab.
          	counttitletabs = (tabtitle1+tabtitle2+tabtitle3).split(",");
         
          	if(counttitletabs.length==1 && !val.equals("profile2") && act.equals("home") && !val.equals("tab")){
          		
          		webviews.setVisibility(View.VISIBLE);
          		
          		txtTitle.setText(name);
          		
          		// Takes the link of the first section that is not empty or "hidden". If all three
          		// are, isiwebview keeps its previous value.
          		if(tabval1[0].equals("") || tabval1[0].equals("hidden")){
                	if(tabval2[0].equals("") || tabval2[0].equals("hidden")){
        		if(tabval3[0].equals("") || tabval3[0].equals("hidden")){
          			
          		}else{
          			isiwebview = tabval3[1];
          		}
          	}else{
          		isiwebview = tabval2[1];
          	}
          }else{
      		isiwebview = tabval1[1];
      	}
                
				startWebView(webviews,this);
				Utils.WebViewLoadContentv2("link", this, webviews, progressBar, isiwebview,true,false,true);
          		
          		}else if(counttitletabs.length>=2 && !val.equals("tab")){  
          			TabWebViewAdapter pageAdapter2 = new TabWebViewAdapter(getSupportFragmentManager(), DefaultActivity.tab_title, this,act,val,name,txtTitle,val);
       				ViewPager pager2 = (ViewPager)findViewById(R.id.pager);
       				pager2.setVisibility(View.VISIBLE);
       				pager2.setAdapter(pageAdapter2);
       				final TabPageIndicator indicator = (TabPageIndicator)findViewById(R.id.indicatortab); 
       				    indicator.setVisibility(View.VISIBLE);
       				    Utils.setMarginView("relative", indicator, 0, 0, 0, 0);
       				    Utils.defaultBackgroundView(DefaultActivity.BackgroundId4, indicator, Strings.buttonstyle2, DefaultActivity.button5);
       				    indicator.setViewPager(pager2);
          		}else{
          			// A val of "tab" from home or navleft builds the pager from the "tab" extra
          			// rather than from the shared configuration.
          			if((act.equals("home") && val.equals("tab")) || (act.equals("navleft") && val.equals("tab"))){
          				webviews.setVisibility(View.VISIBLE);
          	      	 TabWebViewAdapter pageAdapter2 = new TabWebViewAdapter(getSupportFragmentManager(),tab, this,act,val,name,txtTitle,val);
          				ViewPager pager2 = (ViewPager)findViewById(R.id.pager);
          				pager2.setVisibility(View.VISIBLE);
          				pager2.setAdapter(pageAdapter2);
          				final TabPageIndicator indicator = (TabPageIndicator)findViewById(R.id.indicatortab); 
          				    indicator.setVisibility(View.VISIBLE);
          				    Utils.setMarginView("relative", indicator, 0, 0, 0, 0);
          				    Utils.defaultBackgroundView(DefaultActivity.BackgroundId4, indicator, Strings.buttonstyle2, DefaultActivity.button5);
          				    indicator.setViewPager(pager2);
          			}else{
          				// Here name is "title,,,content", for example "News,,,page" gives the
          				// title "News" and the content "page". The "tab" extra picks link or
          				// content loading, and an empty second part loads nothing.
          				String[] nacon = name.split(",,,");
                          txtTitle.setText(nacon[0]);
          				isiwebview = nacon[1];
          				startWebView(webviews,this);
          				if(!nacon[1].equals("")){	
          					if(tab.equals("link")){
          						Utils.WebViewLoadContentv2("link", this, webviews, progressBar, isiwebview,true,false,true);
          					}else{
          						Utils.WebViewLoadContentv2("content", this, webviews, progressBar, isiwebview,true,false,true);
          					}
          				}
          				webviews.setVisibility(View.VISIBLE);
          	      	 
          			}
          		}
          		
          	
	
		imgNavBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
			}
		});
		
		imgHome.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				
				// Relaunches the app's own launch activity with CLEAR_TOP, so activities stacked
				// above it in the task are closed.
				Intent i = getBaseContext().getPackageManager()
	            .getLaunchIntentForPackage( getBaseContext().getPackageName() );
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

	}

	/**
	 * Styles the background, title bar and back button from DefaultActivity values through the
	 * static fields. onCreate must have run first.
	 */
	public static void Style(String StyleId, Activity thisclass) {
		Home.defaultBackHead(DefaultActivity.BackgroundId1,DefaultActivity.BackgroundId2,DefaultActivity.StyleId,DefaultActivity.background1,DefaultActivity.titlebar1,lytBackground,lytTitlebar);
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2,imgNavBack, Strings.buttontopstyle3,DefaultActivity.button1,DefaultActivity.button2, Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
		
		

	}

	/**
	 * Gives the title its text style from name, then one line ending in an ellipsis, then applies
	 * the shared screen style.
	 */
	public void Content() {

		Utils.setTextViewStyle("text",
				txtTitle, name,
				18.0f,
				DefaultActivity.text1,
				false, true, false, true, 1.0f, 1.0f, 1.0f, DefaultActivity.shadow1);
		
		txtTitle.setPadding(Utils.dpToPx(5), 0, 0, 0);
		txtTitle.setEllipsize(TextUtils.TruncateAt.END);
		txtTitle.setSingleLine(true);
		Style(DefaultActivity.StyleId, this);

	}
	
	/**
	 * The activity passed in shows the dialog and launches the chooser, so the chooser result goes
	 * to that activity's onActivityResult.
	 */
	static void startWebView(WebView webView,Activity act) {

		// Create new webview Client to show progress dialog

		webView.setWebViewClient(new WebViewClient() {
			ProgressDialog progressDialog;

			// Show loader on url load
			public void onLoadResource(WebView view, String url) {
				// A dialog appears only for resource URLs containing "androidexample", at most one
				// at a time per client.
				if (progressDialog == null && url.contains("androidexample")) {
					progressDialog = new ProgressDialog(act);
					progressDialog.setMessage("Loading...");
					progressDialog.show();
				}
			}

			public void onPageFinished(WebView view, String url) {
				try {
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
						// Clearing the field lets a later matching load show the dialog again.
						progressDialog = null;
					}
				} catch (Exception exception) {
					exception.printStackTrace();
				}			
				
			}

		});

		// You will not need this code if not want to work on file upload in
		// android web
		webView.setWebChromeClient(new WebChromeClient() {
			// Offers the camera or a gallery image when the page asks for a file
			public void openFileChooser(ValueCallback<Uri> uploadMsg,
					String acceptType) {

				// Kept so onActivityResult can answer the page after the chooser returns.
				mUploadMessage = uploadMsg;
				try {
					// A Temp folder under the public Pictures directory, named after the app and
					// created if it is missing.
					File imageStorageDir = new File(
							Environment
									.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
							DefaultActivity.app_name + "/Temp");
					if (!imageStorageDir.exists()) {
						imageStorageDir.mkdirs();
					}
					// The current time in milliseconds gives each request a new file name.
					File file = new File(imageStorageDir + File.separator
							+ "IMG_" + String.valueOf(System.currentTimeMillis())
							+ ".jpg");
					mCapturedImageURI = Uri.fromFile(file); // save to the
															// private variable

					final Intent captureIntent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					// With EXTRA_OUTPUT set, the camera writes to this file and may return no data
					// intent, which is why onActivityResult falls back to mCapturedImageURI.
					captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
							mCapturedImageURI);
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("image/*");

					// A gallery picker limited to images, with the camera capture offered as an
					// extra choice.
					Intent chooserIntent = Intent.createChooser(i,
							"Image Chooser");
					chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
							new Parcelable[] { captureIntent });

					act.startActivityForResult(chooserIntent,
							FILECHOOSER_RESULTCODE);
				} catch (Exception e) {
					Toast.makeText(
							act,
							"Camera Exception:"
									+ e, Toast.LENGTH_LONG).show();
				}

			}

			// An older WebView entry point that forwards to the two-argument version with no
			// accept type.
			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				openFileChooser(uploadMsg, "");
			}

			// The newer WebView entry point. It wraps the array callback so a single chosen URI
			// becomes a one-element array and a null (cancel) stays null. Returning true tells
			// WebView the app handles the request.
			public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> uploadMsg, FileChooserParams params) {
				openFileChooser(new ValueCallback<Uri>() {
					public void onReceiveValue(Uri value) {
						uploadMsg.onReceiveValue(value == null ? null : new Uri[] { value });
					}
				}, "");
				return true;
			}

			// A three-argument overload that drops the capture hint and forwards.
			public void openFileChooser(ValueCallback<Uri> uploadMsg,
					String acceptType, String capture) {
				openFileChooser(uploadMsg, acceptType);
			}

			// Returning true marks each console message as handled, and the forwarded overload
			// does nothing with it.
			public boolean onConsoleMessage(ConsoleMessage cm) {
				onConsoleMessage(cm.message(), cm.lineNumber(), cm.sourceId());
				return true;
			}

			public void onConsoleMessage(String message, int lineNumber,
					String sourceID) {
			}

		});

	}
	/**
	 * A non-OK result sends null, which the page reads as a cancel. An OK result sends the
	 * intent's data, or the camera file when the intent is null. The callback is then cleared so
	 * the next request starts fresh.
	 */
	@SuppressWarnings("deprecation")
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		if (requestCode == FILECHOOSER_RESULTCODE) {
			if (null == mUploadMessage)
				return;

			Uri result = null;

			try {
				if (resultCode != RESULT_OK) {

					result = null;

				} else {

					// retrieve from the private variable if the intent is null
					result = intent == null ? mCapturedImageURI : intent
							.getData();
				}
			} catch (Exception e) {
				Toast.makeText(IsiActHtml.this,
						"activity :" + e,
						Toast.LENGTH_LONG).show();
			}

			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;

		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Plays the reverse of the opening animation pair as the screen goes away.
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
	}
	
	
	
	/**
	 * Back first walks the shared WebView's history and closes the screen only when there is no
	 * page to return to.
	 */
	public void onBackPressed() {
		if (TabHtmlView.webView.canGoBack()) {
			TabHtmlView.webView.goBack();
		} else {
			finish();
		}
	}
	

}
