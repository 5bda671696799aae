/*
 * Shows a password-recovery form by reusing the login layout, hiding the password-related widgets
 * and styling the rest from configuration strings held in DefaultActivity. onCreate binds every
 * view into static fields and shows the splash. It then starts getInfo, whose onPostExecute calls
 * Content, then Style, then hides the splash. Tapping Send with a non-empty email runs
 * AttemptFPassword. That task registers with Google Cloud Messaging, posts the email and ids to
 * the login URL with type=fpassword, and shows the resulting message as a Toast.
 */
package com.melsatec.wim;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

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

@SuppressLint({ "NewApi", "SetJavaScriptEnabled", "UseValueOf" })
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ForgotPassword extends Activity implements View.OnClickListener {

	// JSON Response node names
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_MESSAGE = "message";
	// Views are held in static fields so the static Style method can reach them; they are only
	// assigned in onCreate, so Style must not run before onCreate has bound them.
	static RelativeLayout lytBackground, lytSplash;
	static EditText emailET, passET;
	static ProgressDialog prgDialog;
	static RequestParams params = new RequestParams();
	static ImageView imgBg, imgLogo, imgBg2, imgLogo2;
	static Button fPass, Send;
	static TextView Title, showPass, TitleReg, subTitle;
	static ScrollView sclDetail;
	static Context applicationContext;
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
	// Last Google Cloud Messaging registration id, kept across instances because it is static; it
	// stays empty until a registration succeeds.
	static String regId = "";
	// Content applies the hint and label styling only while this is 0 and DefaultActivity.app_name
	// is non-null.
	static int IOConnect = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_login);
		applicationContext = getApplicationContext();
		lytBackground = (RelativeLayout) findViewById(R.id.lytBackground);
		lytSplash = (RelativeLayout) findViewById(R.id.Splash);
		imgBg = (ImageView) findViewById(R.id.imgBg);
		imgLogo = (ImageView) findViewById(R.id.imgLogo);
		imgBg2 = (ImageView) findViewById(R.id.imgBg2);
		imgLogo2 = (ImageView) findViewById(R.id.imgLogo2);
		sclDetail = (ScrollView) findViewById(R.id.sclDetail);
		emailET = (EditText) findViewById(R.id.email);
		passET = (EditText) findViewById(R.id.password);
		showPass = (TextView) findViewById(R.id.showPass);
		fPass = (Button) findViewById(R.id.fPass);
		Send = (Button) findViewById(R.id.Login);
		Title = (TextView) findViewById(R.id.Title);
		subTitle = (TextView) findViewById(R.id.subTitle);
		TitleReg = (TextView) findViewById(R.id.TitleReg);
		lytSplash.setVisibility(View.VISIBLE);
		imgLogo.setVisibility(View.VISIBLE);
		// splashconf is "--"-separated: field 0 picks the mode, with 1 for the bundled drawable, 2
		// for an image source handed to ImageLoader, and 3 for a colour. For example "3--#FF0000"
		// paints the background red; any other mode leaves imgBg unchanged.
		String[] SplashConf = DefaultActivity.splashconf.split("--");
		if (SplashConf[0].equals("1")) {
			imgBg.setImageResource(R.drawable.back_splash);
			imgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else if (SplashConf[0].equals("2")) {
			ImageLoader imageLoader = new ImageLoader(ForgotPassword.this);
			imageLoader.DisplayImage(SplashConf[1], ForgotPassword.this, imgBg);
		} else if (SplashConf[0].equals("3")) {
			imgBg.setBackgroundColor(Color.parseColor(SplashConf[1]));
		}
		imgBg.setVisibility(View.VISIBLE);
		// getInfo does no background work; its onPostExecute runs Content on the UI thread after
		// onCreate has returned and every view is bound.
		new getInfo().execute();

		prgDialog = new ProgressDialog(ForgotPassword.this);
		prgDialog.setMessage("Please wait...");
		prgDialog.setCancelable(false);

		Send.setOnClickListener(this);

		TitleReg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent i = new Intent(applicationContext, RegisterUser.class);
				startActivity(i);
			}
		});

		showPass.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The check compares for exact equality with the visible-password type. The hidden
				// state combines TYPE_CLASS_TEXT with the password variation, so it never matches,
				// and the next tap switches back to visible.
				if (passET.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
					passET.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				} else {
					passET.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				}
			}

		});

	}

	@SuppressLint("UseValueOf")
	public static void Style(String StyleId, Activity thisclass) {
		// loginconf fields: 0 is the mode (as for splashconf), 1 is the image source or colour,
		// and 2 and 3 are the logo width and height in pixels. Fields 2 and 3 are always parsed,
		// so every mode needs at least four fields; for example "1--x--120--80" gives a 120x80
		// logo.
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
		int widthLogo = new Integer(LoginConf[2]);
		int heightLogo = new Integer(LoginConf[3]);

		ViewGroup.LayoutParams params = imgLogo2.getLayoutParams();
		// Changes the height and width to the specified *pixels*
		params.width = widthLogo;
		params.height = heightLogo;
		imgLogo2.setLayoutParams(params);
		imgLogo2.setImageResource(R.drawable.ic_launcher);
		imgLogo2.setScaleType(ImageView.ScaleType.FIT_XY);

		// forget_password is comma-separated, and its second element becomes the title text, so it
		// needs at least two elements.
		String[] FPassword = DefaultActivity.forget_password.split(",");
		Utils.setTextViewStyle("text", Title, FPassword[1], 18, "#08f207",
				false, true, false, false, 0, 0, 0, "");
		Utils.setMarginView("linear", emailET, Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10), 0);
		Utils.defaultButtonBackground("1", Send, R.drawable.button_style_3,
				DefaultActivity.button3, DefaultActivity.button4,
				Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10));
		Utils.setMarginView("linear", Send, Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10), 0);
		// Hides the password field, forgot-password button, subtitle and register link so the
		// login layout shows only the email field and Send.
		passET.setVisibility(View.GONE);
		fPass.setVisibility(View.GONE);
		subTitle.setVisibility(View.GONE);
		TitleReg.setVisibility(View.GONE);

		if (passET.getText().toString().equals("")) {
			showPass.setVisibility(View.GONE);
		} else {
			showPass.setVisibility(View.VISIBLE);
		}
	}

	public void Content() {
		Style(DefaultActivity.StyleId, ForgotPassword.this);
		// The scroll view is hidden while hints and labels are applied and shown again afterwards.
		sclDetail.setVisibility(View.GONE);
		if (DefaultActivity.app_name != null && IOConnect == 0) {
			Utils.setTextViewStyle("hint", emailET, DefaultActivity.login_email_hint,
					17, "#CCCCCC", false, false, false, false, 0, 0, 0, "");
			Utils.setTextViewStyle("text", emailET, "",
					17, "#FFFFFF", false, false, false, false, 0, 0, 0, "");
			Utils.setTextViewStyle("text", Send, DefaultActivity.login,
					17, DefaultActivity.text13, false, true, false, false, 0, 0, 0,
					"");
		}
		sclDetail.setVisibility(View.VISIBLE);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.Login:
			// An empty email shows the alertregnofill Toast; the else-if condition is simply the
			// complement, so any non-empty text starts the request.
			if (emailET.getText().toString().equals("")) {
				Toast.makeText(ForgotPassword.this, DefaultActivity.alertregnofill,
						Toast.LENGTH_LONG).show();
			} else if (!emailET.getText().toString().equals("")) {
				new AttemptFPassword().execute();
			}
			break;
		default:
			break;
		}
	}
	static final private int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	@Override
	protected void onResume() {
		super.onResume();
		// Play Services availability is rechecked on every resume, with 9000 as the request code
		// for any resolution dialog.
		Utils.checkPlayServices(ForgotPassword.this, "yes",
				PLAY_SERVICES_RESOLUTION_REQUEST);
	}

	// Finishing before starting DefaultActivity makes Back always land on DefaultActivity instead
	// of whatever was under this screen.
	public void onBackPressed() {
		Intent i = new Intent(ForgotPassword.this, DefaultActivity.class);
		finish();
		startActivity(i);
	}

	class AttemptFPassword extends AsyncTask<String, String, String> {
		boolean failure = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Overrides the message and cancelability set in onCreate, so the user can dismiss
			// this dialog.
			prgDialog.setMessage("Attempting get password...");
			prgDialog.setIndeterminate(false);
			prgDialog.setCancelable(true);
			prgDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {
			try {
				// The messaging instance is created once and shared statically, but register runs
				// on every attempt. On IOException regId keeps its earlier value, which is empty
				// the first time, and the request is still sent.
				if (gcmObj == null) {
					gcmObj = GoogleCloudMessaging
							.getInstance(ForgotPassword.this);
				}
				regId = gcmObj
						.register("YOUR_GCM_SENDER_ID");
			} catch (IOException e) {

			}
			int success;
			String message = null;
			String email = emailET.getText().toString();

			try {

				// The form body holds four fields: gcmregid, email, userid and profileid, with the
				// last two read from Strings.
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("gcmregid", regId));
				params.add(new BasicNameValuePair("email", email));
				params.add(new BasicNameValuePair("userid", Strings.UserId));
				params.add(new BasicNameValuePair("profileid",
						Strings.ProfileId));
				Log.d("request!", "starting");
				JSONObject json = jsonParser.makeHttpRequest(
						DefaultActivity.APP_LOGIN_URL + "?type=fpassword", "POST",
						params);
				// A null response becomes server404 when the network is available, otherwise
				// servererrorother, and that text is shown as the Toast.
				if (json == null) {
					return (Utils.isNetworkAvailable(ForgotPassword.this) ? DefaultActivity.server404
							: DefaultActivity.servererrorother).toString();
				}

				// checking log for json response
				Log.d("Send Password attempt", json.toString());

				// success tag
				success = json.getInt(TAG_SUCCESS);
				// With success equal to 1 the screen finishes and opens DefaultActivity, and the
				// server message is still returned for the Toast. Any other value keeps the user
				// on this screen with the server's message.
				if (success == 1) {
					Log.d("Send Password Successful!", json.toString());
					Intent i = new Intent(ForgotPassword.this, DefaultActivity.class);
					finish();
					startActivity(i);
					message = json.getString(TAG_MESSAGE);
				} else {
					Log.d("Send Password Failure!", json.getString(TAG_MESSAGE));
					message = json.getString(TAG_MESSAGE);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				message = DefaultActivity.server500.toString();
			}
			return message;
		}

		/**
		 * After completing background task
		 **/
		protected void onPostExecute(String message) {
			prgDialog.dismiss();
			// The Toast is skipped only when no message was produced.
			if (message != null) {
				Toast.makeText(ForgotPassword.this, message, Toast.LENGTH_LONG)
						.show();
			}
		}
	}

	public class getInfo extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... arg0) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread, so styling happens before the splash is hidden and the form
			// appears already styled.
			Content();
			lytSplash.setVisibility(View.GONE);
		}

	}

}
