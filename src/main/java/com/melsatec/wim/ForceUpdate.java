package com.melsatec.wim;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.utilities.ImageLoader;
import com.app.utilities.JSONParser;
import com.app.utilities.Utils;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.loopj.android.http.RequestParams;

/**
 * Blocking screen telling the user a newer version exists, in English and Indonesian; its only
 * action opens the store listing.
 */
@SuppressLint({ "NewApi", "SetJavaScriptEnabled", "UseValueOf" })
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ForceUpdate extends Activity implements View.OnClickListener {

	static RelativeLayout lytBackground, lytSplash;
	static LinearLayout lytContent2;
	static ProgressDialog prgDialog;
	static RequestParams params = new RequestParams();
	static ImageView imgBg, imgLogo, imgBg2, imgLogo2;
	static Button Login;
	static ScrollView sclDetail;
	static Context applicationContext;
	static TextView txtText, txtText2, txtText3, txtText4, txtLine;
	static String CoverAPI, StringAPI, regId = "";
	static int IOConnect = 0;

	AsyncTask<Void, Void, String> createRegIdTask;
	public static final String EMAIL_ID = "emailId";
	public static final String NAMA_ID = "namaId";
	public static final String PASS_ID = "passId";
	public static final String TELEPON_ID = "teleponId";
	public static final String PINBB_ID = "pinbbId";
	public static final String ALAMAT_ID = "alamatId";
	public static final String REG_ID = "regId";
	static GoogleCloudMessaging gcmObj;

	JSONParser jsonParser = new JSONParser();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.force_update);
		applicationContext = getApplicationContext();
		lytBackground = (RelativeLayout) findViewById(R.id.lytBackground);
		lytSplash = (RelativeLayout) findViewById(R.id.Splash);
		lytContent2 = (LinearLayout) findViewById(R.id.lytContent2);
		imgBg = (ImageView) findViewById(R.id.imgBg);
		imgLogo = (ImageView) findViewById(R.id.imgLogo);
		imgBg2 = (ImageView) findViewById(R.id.imgBg2);
		imgLogo2 = (ImageView) findViewById(R.id.imgLogo2);
		sclDetail = (ScrollView) findViewById(R.id.sclDetail);
		Login = (Button) findViewById(R.id.Login);
		txtText = (TextView) findViewById(R.id.txtText);
		txtText2 = (TextView) findViewById(R.id.txtText2);
		txtText3 = (TextView) findViewById(R.id.txtText3);
		txtText4 = (TextView) findViewById(R.id.txtText4);
		txtLine = (TextView) findViewById(R.id.txtLine);
		CoverAPI = DefaultActivity.CoverAPI + "?accesskey="
				+ Strings.AccessKey + "&user_id=" + Strings.UserId
				+ "&profile_id=" + Strings.ProfileId;
		StringAPI = DefaultActivity.StringAPI + "?accesskey="
				+ Strings.AccessKey + "&user_id=" + Strings.UserId
				+ "&profile_id=" + Strings.ProfileId;
		lytSplash.setVisibility(View.VISIBLE);
		imgLogo.setVisibility(View.VISIBLE);
		// splashconf is "mode--value": mode 1 uses the bundled drawable, 2 loads the image URL in
		// field 1, and 3 uses the colour string in field 1. Modes 2 and 3 need field 1; any other
		// mode leaves imgBg unchanged.
		String[] SplashConf = DefaultActivity.splashconf.split("--");
		if (SplashConf[0].equals("1")) {
			imgBg.setImageResource(R.drawable.back_splash);
			imgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else if (SplashConf[0].equals("2")) {
			ImageLoader imageLoader = new ImageLoader(ForceUpdate.this);
			imageLoader.DisplayImage(SplashConf[1], ForceUpdate.this, imgBg);
		} else if (SplashConf[0].equals("3")) {
			imgBg.setBackgroundColor(Color.parseColor(SplashConf[1]));
		}
		imgBg.setVisibility(View.VISIBLE);
		// getInfo does no background work, so Content() and hiding the splash run on the UI thread
		// after onCreate returns, once every view field above is assigned.
		new getInfo().execute();

		prgDialog = new ProgressDialog(ForceUpdate.this);
		prgDialog.setMessage("Please wait...");
		prgDialog.setCancelable(false);

		Login.setOnClickListener(this);

	}

	@SuppressLint("UseValueOf")
	public static void Style(String StyleId, Activity thisclass) {
		String[] colorarr = DefaultActivity.background1.split("#");
		// Color.parseColor reads "#AARRGGBB", so the "80" prefix gives about 50% alpha. For
		// example, "#1A2B3C" splits into "" and "1A2B3C", giving "#801A2B3C". background1 must be
		// six-digit "#RRGGBB"; any other length makes parseColor throw IllegalArgumentException.
		String setopa = "#80" + colorarr[1];
		lytContent2.setBackgroundColor(Color.parseColor(setopa));
		// loginconf is "mode--value--width--height". Fields 2 and 3 are read for every mode, so
		// all four fields must be present and the last two must be decimal integers, or this
		// throws.
		String[] LoginConf = DefaultActivity.loginconf.split("--");
		if (LoginConf[0].equals("1")) {
			imgBg2.setImageResource(R.drawable.back_splash);
			imgBg2.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else if (LoginConf[0].equals("2")) {
			ImageLoader imageLoader = new ImageLoader(thisclass);
			imageLoader.DisplayImage(LoginConf[1], thisclass, imgBg2);
		} else if (LoginConf[0].equals("3")) {
			imgBg2.setBackgroundColor(Color.parseColor(LoginConf[1]));
		}
		// Raw pixel sizes, applied unscaled below, unlike the dp-converted margins.
		int widthLogo = new Integer(LoginConf[2]);
		int heightLogo = new Integer(LoginConf[3]);

		ViewGroup.LayoutParams params = imgLogo2.getLayoutParams();
		// Changes the height and width to the specified *pixels*
		params.width = widthLogo;
		params.height = heightLogo;
		imgLogo2.setLayoutParams(params);
		imgLogo2.setImageResource(R.drawable.ic_launcher);
		imgLogo2.setScaleType(ImageView.ScaleType.FIT_XY);
		Utils.setTextViewStyle("text", txtText,
				"New Update Available", 16, DefaultActivity.text3, false, true,
				false, false, 0, 0, 0, "");
		Utils.setTextViewStyle(
				"text",
				txtText2,
				"There is a new version of this application available in Play Store, Please click on the button below",
				14, DefaultActivity.text4, false, false, false, false, 0, 0, 0,
				"");
		Utils.setTextViewStyle("text", txtText3,
				"Pembaruan Aplikasi Tersedia", 16, DefaultActivity.text3,
				false, false, false, false, 0, 0, 0, "");
		Utils.setTextViewStyle(
				"text",
				txtText4,
				"Versi terbaru aplikasi telah tersedia di Play Store, Mohon klik tombol dibawah ini untuk melanjutkan",
				14, DefaultActivity.text4, false, false, false, false, 0, 0, 0,
				"");
		txtLine.setBackgroundColor(Color.parseColor(DefaultActivity.line1));
		Utils.defaultButtonBackground("1", Login, R.drawable.button_style_3,
				DefaultActivity.button3, DefaultActivity.button4,
				Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10));
		Utils.setMarginView("linear", Login, Utils.dpToPx(10), Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(20));
	}

	public void Content() {
		Style(DefaultActivity.StyleId, ForceUpdate.this);
		sclDetail.setVisibility(View.GONE);
		// If the condition fails, the button keeps whatever label the layout gives it.
		if (DefaultActivity.app_name != null && IOConnect == 0) {
			Utils.setTextViewStyle("text", Login, "Update Now", 17,
					DefaultActivity.text13, false, true, false, false, 0, 0, 0,
					"");
		}
		sclDetail.setVisibility(View.VISIBLE);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.Login:
			Intent marketIntent = new Intent(Intent.ACTION_VIEW);
			// The market: scheme opens the Play Store app. If no activity handles it, the browser
			// link in LinkUpdate is opened instead.
			marketIntent.setData(Uri.parse("market://details?id=" + Strings.PackageName));
			try {
				startActivity(marketIntent);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DefaultActivity.LinkUpdate)));
			}
			break;
		default:
			break;
		}
	}

	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	@Override
	protected void onResume() {
		super.onResume();
		Utils.checkPlayServices(ForceUpdate.this, "yes",
				PLAY_SERVICES_RESOLUTION_REQUEST);
	}

	// Only the two buttons close this dialog. Choosing yes shows the home screen and then kills
	// the whole process, so no screen of this app resumes. Choosing no just dismisses.
	public void onBackPressed() {
		new AlertDialog.Builder(this).setMessage(DefaultActivity.alertexit)
				.setCancelable(false)
				.setPositiveButton(DefaultActivity.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent intent = new Intent(Intent.ACTION_MAIN);
						intent.addCategory(Intent.CATEGORY_HOME);
						startActivity(intent);
						int pid = android.os.Process.myPid();
						android.os.Process.killProcess(pid);
					}

				}).setNegativeButton(DefaultActivity.no, null).show();
	}

	public class getInfo extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... arg0) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			Content();
			lytSplash.setVisibility(View.GONE);
		}

	}

}
