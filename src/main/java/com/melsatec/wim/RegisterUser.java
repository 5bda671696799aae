/*
 * Shows a user registration form, styles it from configuration strings held by DefaultActivity,
 * checks the input and posts it to a registration service. onCreate binds the views to static
 * fields, draws the splash background and starts getInfo, whose post-execute step calls Content
 * (which calls Style) and then hides the splash. A click on Register checks the fields and starts
 * AttemptRegister. AttemptRegister gets a GCM registration id, sends the form, stores the returned
 * profile in the "UserDetails" preferences on success and opens Home; both the back key and that
 * success path close the database and finish the activity.
 */
package com.melsatec.wim;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.utilities.DBHelper;
import com.app.utilities.ImageLoader;
import com.app.utilities.JSONParser;
import com.app.utilities.Utils;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views, the database helper and the progress dialog are static, so the static Style method and
 * the inner tasks reach whatever the latest onCreate bound.
 */
@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class RegisterUser extends Activity implements View.OnClickListener {

	static RequestParams params = new RequestParams();
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_MESSAGE = "message";

	static ProgressDialog prgDialog;

	// These keys name both the POST parameters and the preference entries written after a
	// successful registration.
	public static final String EMAIL_ID = "emailId";
	public static final String PASS_ID = "passId";
	public static final String NAMA_ID = "namaId";
	public static final String TELEPON_ID = "teleponId";
	public static final String PINBB_ID = "pinbbId";
	public static final String ALAMAT_ID = "alamatId";
	public static final String REG_ID = "regId";

	static EditText namaET, emailET, teleponET, passwordET, pinbbET, alamatET;

	static GoogleCloudMessaging gcmObj;
	static String regId = "";

	AsyncTask<Void, Void, String> createRegIdTask;
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	static RelativeLayout lytBackground, lytSplash;
	static ScrollView sclDetail;
	static ImageView imgBg, imgLogo, imgBg2, imgLogo2;
	static DBHelper dbhelper;
	static Context applicationContext;
	static String CoverAPI, StringAPI;
	static Button Register;
	JSONParser jsonParser = new JSONParser();
	static int IOConnect = 0;
	static TextView txtHelp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_register);

		applicationContext = getApplicationContext();

		lytBackground = (RelativeLayout) findViewById(R.id.lytBackground);
		lytSplash = (RelativeLayout) findViewById(R.id.Splash);
		imgBg2 = (ImageView) findViewById(R.id.imgBg2);
		imgBg = (ImageView) findViewById(R.id.imgBg);
		imgLogo = (ImageView) findViewById(R.id.imgLogo);
		imgLogo2 = (ImageView) findViewById(R.id.imgLogo2);
		sclDetail = (ScrollView) findViewById(R.id.sclDetail);

		txtHelp = (TextView) findViewById(R.id.txtHelp);

		emailET = (EditText) findViewById(R.id.email);
		namaET = (EditText) findViewById(R.id.nama);
		teleponET = (EditText) findViewById(R.id.telepon);
		passwordET = (EditText) findViewById(R.id.password);
		pinbbET = (EditText) findViewById(R.id.pinbb);
		alamatET = (EditText) findViewById(R.id.alamat);

		Register = (Button) findViewById(R.id.Register);

		// register button click event
		Register.setOnClickListener(this);

		// Each URL is the DefaultActivity base plus accesskey, user_id and profile_id query
		// parameters taken from Strings.
		CoverAPI = DefaultActivity.CoverAPI + "?accesskey="
				+ Strings.AccessKey + "&user_id="
				+ Strings.UserId + "&profile_id="
				+ Strings.ProfileId;
		StringAPI = DefaultActivity.StringAPI + "?accesskey="
				+ Strings.AccessKey + "&user_id="
				+ Strings.UserId + "&profile_id="
				+ Strings.ProfileId;
		// Cover Splash
		lytSplash.setVisibility(View.VISIBLE);
		imgLogo.setVisibility(View.VISIBLE);
		// splashconf is split on "--": the first part picks the background mode, and modes 2 and 3
		// read their image source or colour from the second part. For example "3--#336699" gives a
		// solid colour background.
		String[] SplashConf = DefaultActivity.splashconf.split("--");
		// Background Splash
		if (SplashConf[0].equals("1")) {
			imgBg.setImageResource(R.drawable.back_splash);
			imgBg.setScaleType(ScaleType.CENTER_CROP);
		} else if (SplashConf[0].equals("2")) {
			ImageLoader imageLoader = new ImageLoader(this);
			imageLoader.DisplayImage(SplashConf[1], this, imgBg);
		} else if (SplashConf[0].equals("3")) {
			imgBg.setBackgroundColor(Color.parseColor(SplashConf[1]));
		}
		imgBg.setVisibility(View.VISIBLE);

		// The background step is empty, so this only defers Content and the hiding of the splash
		// until onPostExecute runs on the UI thread, after onCreate has returned and the splash
		// has been shown.
		new getInfo().execute();

		// The database is created if needed and then opened. A creation failure becomes an Error
		// and an open failure is rethrown, so the activity does not start without a usable
		// database.
		dbhelper = new DBHelper(this);
		try {
			dbhelper.createDataBase();
		} catch (IOException e) {

			throw new Error("Unable to create database");

		}

		try {

			dbhelper.openDataBase();

		} catch (SQLException sqle) {

			throw sqle;

		}

		// The dialog is built here but shown only by AttemptRegister, which first changes its
		// message and makes it cancelable.
		prgDialog = new ProgressDialog(this);
		// Set Progress Dialog Text
		prgDialog.setMessage("Please wait...");
		// Set Cancelable as False
		prgDialog.setCancelable(false);

	}

	// Needs onCreate to have bound the static views first. loginconf is split on "--" into mode,
	// image or colour, logo width and logo height, and parts 2 and 3 must parse as integers. For
	// example "1--x--120--80" uses the back_splash drawable and sets the logo to 120 by 80 pixels.
	// StyleId is not read. The help text gets 5 dp side margins; each field and the button get 10
	// dp left, top and right margins with no bottom margin.
	public static void Style(String StyleId, Activity thisclass) {
		String[] LoginConf = DefaultActivity.loginconf.split("--");
		// Background Login
		if (LoginConf[0].equals("1")) {
			imgBg2.setImageResource(R.drawable.back_splash);
			imgBg2.setScaleType(ScaleType.CENTER_CROP);
		} else if (LoginConf[0].equals("2")) {
			ImageLoader imageLoader = new ImageLoader(thisclass);
			imageLoader.DisplayImage(LoginConf[1], thisclass, imgBg2);
		} else if (LoginConf[0].equals("3")) {
			imgBg2.setBackgroundColor(Color.parseColor(LoginConf[1]));
		}
		int widthLogo = new Integer(LoginConf[2]).intValue();
		int heightLogo = new Integer(LoginConf[3]).intValue();
		// Logo
		android.view.ViewGroup.LayoutParams params2 = imgLogo2
				.getLayoutParams();
		params2.width = widthLogo;
		params2.height = heightLogo;
		imgLogo2.setLayoutParams(params2);
		imgLogo2.setImageResource(R.drawable.ic_launcher);
		imgLogo2.setScaleType(ScaleType.FIT_XY);
		// lytEdittext
		Utils.setMarginView("linear", txtHelp, Utils.dpToPx(5), 0,
				Utils.dpToPx(5), 0);
		Utils.setMarginView("linear", emailET, Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10), 0);
		Utils.setMarginView("linear", namaET, Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10), 0);
		Utils.setMarginView("linear", teleponET, Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10), 0);
		Utils.setMarginView("linear", passwordET, Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10), 0);
		Utils.setMarginView("linear", pinbbET, Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10), 0);
		Utils.setMarginView("linear", alamatET, Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10), 0);
		// Register button
		Utils.defaultButtonBackground("1", Register, R.drawable.button_style_3,
				DefaultActivity.button3, DefaultActivity.button4,
				Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10));
		Utils.setMarginView("linear", Register, Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10), 0);
	}

	// The scroll view is hidden while Style and the text styles are applied and shown again at the
	// end, so the form does not appear half styled. Text styling is skipped when app_name is null
	// or IOConnect is not 0, but Style still runs.
	public void Content() {
		Style(DefaultActivity.StyleId, RegisterUser.this);
		sclDetail.setVisibility(View.GONE);
		if (DefaultActivity.app_name != null) {
			if (IOConnect == 0) {
				// Each field receives its hint from DefaultActivity in #CCCCCC and an empty text
				// in #FFFFFF, both at 17 sp. The button takes its label from DefaultActivity.login
				// and its colour from text13.
				Utils.setTextViewStyle("text", txtHelp,
						DefaultActivity.textregister, 13.5f, "#FFFFFF", false,
						true, false, false, 0, 0, 0, "");
				Utils.setTextViewStyle("hint", emailET,
						DefaultActivity.mailholder, 17.0f, "#CCCCCC", false,
						false, false, false, 0, 0, 0, "");
				Utils.setTextViewStyle("text", emailET, "", 17.0f, "#FFFFFF",
						false, false, false, false, 0, 0, 0, "");
				Utils.setTextViewStyle("hint", namaET,
						DefaultActivity.namaholder, 17.0f, "#CCCCCC", false,
						false, false, false, 0, 0, 0, "");
				Utils.setTextViewStyle("text", namaET, "", 17.0f, "#FFFFFF",
						false, false, false, false, 0, 0, 0, "");
				Utils.setTextViewStyle("hint", teleponET,
						DefaultActivity.teleponholder, 17.0f, "#CCCCCC", false,
						false, false, false, 0, 0, 0, "");
				Utils.setTextViewStyle("text", teleponET, "", 17.0f, "#FFFFFF",
						false, false, false, false, 0, 0, 0, "");
				Utils.setTextViewStyle("hint", passwordET,
						DefaultActivity.login_password_hint, 17.0f, "#CCCCCC",
						false, false, false, false, 0, 0, 0, "");
				Utils.setTextViewStyle("text", passwordET, "", 17.0f,
						"#FFFFFF", false, false, false, false, 0, 0, 0, "");
				Utils.setTextViewStyle("hint", pinbbET,
						DefaultActivity.pinbbholder, 17.0f, "#CCCCCC", false,
						false, false, false, 0, 0, 0, "");
				Utils.setTextViewStyle("text", pinbbET, "", 17.0f, "#FFFFFF",
						false, false, false, false, 0, 0, 0, "");
				Utils.setTextViewStyle("hint", alamatET,
						DefaultActivity.alamatholder, 17.0f, "#CCCCCC", false,
						false, false, false, 0, 0, 0, "");
				Utils.setTextViewStyle("text", alamatET, "", 17.0f, "#FFFFFF",
						false, false, false, false, 0, 0, 0, "");
				Utils.setTextViewStyle("text", Register, DefaultActivity.login,
						17.0f, DefaultActivity.text13, false, true, false,
						false, 0, 0, 0, "");
			}
		}
		sclDetail.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.Register:

			// Get Email ID, Nama, Password, Telepon, pinbb, Alamat EditText
			// values
			String emailID = emailET.getText().toString();
			String passID = passwordET.getText().toString();
			String namaID = namaET.getText().toString();
			String alamatID = alamatET.getText().toString();

			// Check if any of the fields are vaccant
			if (TextUtils.isEmpty(emailID) || TextUtils.isEmpty(passID)
					|| TextUtils.isEmpty(namaID)
					|| TextUtils.isEmpty(teleponET.getText().toString())
					|| TextUtils.isEmpty(alamatID)) {
				Toast.makeText(RegisterUser.this,
						DefaultActivity.alertregnofill, Toast.LENGTH_LONG)
						.show();
				return;
			} else if (!Utils.validate(emailID)) {
				Toast.makeText(RegisterUser.this, DefaultActivity.alertregnofill,
						Toast.LENGTH_LONG).show();
				return;
			}
			// Invoke AsyncTask to register the user
			new AttemptRegister().execute();

			break;
		}
	}

	@Override
	public void onBackPressed() {
		// The database is closed before leaving, because no other path here closes it apart from a
		// successful registration.
		dbhelper.close();
		Intent i = new Intent(RegisterUser.this, DefaultActivity.class);
		finish();
		startActivity(i);
	}

	public class getInfo extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... arg0) {

			// Nothing is loaded; the task is used only for its onPostExecute callback.
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			Content();
			lytSplash.setVisibility(View.GONE);

		}

	}

	/** Async task that registers the user through the web service */
	class AttemptRegister extends AsyncTask<String, String, String> {

		/**
		 * Not read or set anywhere in the task.
		 */
		boolean failure = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Set Progress Dialog Message
			prgDialog.setMessage("Attempting Register...");
			prgDialog.setIndeterminate(false);
			prgDialog.setCancelable(true);
			prgDialog.show();

		}

		@Override
		protected String doInBackground(String... args) {
			// Register GCM RegId
			try {
				// The GoogleCloudMessaging instance is created once and kept in a static field. An
				// IOException from register is ignored, so regId keeps its previous value, which
				// is an empty string on the first attempt.
				if (gcmObj == null) {
					gcmObj = GoogleCloudMessaging.getInstance(RegisterUser.this);
				}
				regId = gcmObj
						.register("YOUR_GCM_SENDER_ID");
			} catch (IOException ex) {

			}

			// Get Email ID, Nama, Password, Telepon, pinbb, Alamat EditText
			// values
			String emailID = emailET.getText().toString();
			String passID = passwordET.getText().toString();
			String namaID = namaET.getText().toString();
			// The phone number and the pin are sent as one comma-joined value. For example "0812"
			// and an empty pin give "0812,".
			String teleponID = teleponET.getText().toString() + "," + pinbbET.getText().toString();
			String alamatID = alamatET.getText().toString();

			String message = null;
			try {
				// Building Parameters
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair(EMAIL_ID, emailID));
				params.add(new BasicNameValuePair(PASS_ID, passID));
				params.add(new BasicNameValuePair(NAMA_ID, namaID));
				params.add(new BasicNameValuePair(TELEPON_ID, teleponID));
				params.add(new BasicNameValuePair(ALAMAT_ID, alamatID));
				// Besides the form values, the request carries the app's user and profile ids from
				// Strings and the GCM registration id.
				params.add(new BasicNameValuePair("userId",
						Strings.UserId));
				params.add(new BasicNameValuePair("profileId",
						Strings.ProfileId));
				params.add(new BasicNameValuePair(REG_ID, regId));
				Log.d("request!", "starting");

				// Posting user data to script
				JSONObject json = jsonParser.makeHttpRequest(
						DefaultActivity.APP_REGISTER_URL, "POST", params);
				// A null reply is treated as a server failure: server404 is returned when a
				// network is available and servererrorother when it is not. The returned text
				// becomes the toast message.
				if (json == null) {
					return (Utils.isNetworkAvailable(RegisterUser.this) ? DefaultActivity.server404
							: DefaultActivity.servererrorother).toString();
				}

				// response status only; the full response carries the password
				Log.d("Register attempt", "success=" + json.optInt(TAG_SUCCESS));

				// json success element
				if (json.getInt(TAG_SUCCESS) == 1) {
					SharedPreferences prefs = getSharedPreferences(
							"UserDetails", MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString(REG_ID, json.getString("regid"));
					editor.putString(EMAIL_ID, json.getString("email"));
					editor.putString(PASS_ID, json.getString("password"));
					editor.putString(NAMA_ID, json.getString("nama"));
					editor.putString(TELEPON_ID, json.getString("telepon"));
					editor.putString(PINBB_ID, json.getString("pinbb"));
					editor.putString(ALAMAT_ID, json.getString("alamat"));
					editor.commit();

					Log.d("Register Successful!", json.optString(TAG_MESSAGE));

					// Launch Home activity
					Intent i = new Intent(RegisterUser.this, Home.class);
					dbhelper.close();
					finish();
					startActivity(i);

					message = json.getString(TAG_MESSAGE);
				} else {
					Log.d("Login Failure!", json.getString(TAG_MESSAGE));
					message = json.getString(TAG_MESSAGE);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				message = DefaultActivity.server500.toString();
			}
			return message;

		}

		@Override
		protected void onPostExecute(String message) {
			// Dismiss the progress dialog
			prgDialog.dismiss();
			// The dialog is always dismissed; the toast then shows the server's message or the
			// chosen error text.
			if (message != null) {
				Toast.makeText(RegisterUser.this, message, Toast.LENGTH_SHORT)
						.show();
			}

		}
	}

	class MyGlobalListenerClass implements ViewTreeObserver.OnGlobalLayoutListener {

		@Override
		public void onGlobalLayout() {

			// getHeight gives a measured size only after layout, which is why the height is read
			// inside a global layout callback; the value stays in a local.
			View v = findViewById(R.id.lytCopyRight);

			int h = v.getHeight();

		}

	}

}
