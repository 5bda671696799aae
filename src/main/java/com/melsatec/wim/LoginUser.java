/*
 * Runs the sign-in screen. onCreate first sends the user to ForceUpdate when the server's version
 * code is higher than the installed one, or straight to Home when an email and password are
 * already stored, and only otherwise builds the layout. The splash background comes from
 * splashconf, and the empty getInfo task then calls Content, which applies the login styling
 * through the static Style and fills the texts before the splash is hidden. Tapping Login runs
 * AttemptLogin off the main thread; on success it saves the returned profile in the UserDetails
 * preferences, which RequestList and the next onCreate read, and opens Home.
 */
package com.melsatec.wim;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The views sit in static fields so that the static Style can reach them. They therefore belong to
 * whichever instance last ran onCreate past setContentView.
 */
@SuppressLint({ "NewApi", "SetJavaScriptEnabled", "UseValueOf" })
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class LoginUser extends Activity implements View.OnClickListener {

	// JSON Response node names
	private static final String TAG_SUCCESS = "success";
	// This key holds the server's failure text, used when success is not 1.
	private static final String TAG_MESSAGE = "message";
	static RelativeLayout lytBackground, lytSplash;
	static EditText emailET, passET;
	static ProgressDialog prgDialog;
	static ImageView imgBg, imgLogo, imgBg2, imgLogo2;
	static Button fPass, Login;
	static TextView Title, showPass, TitleReg, subTitle;
	static ScrollView sclDetail;
	static Context applicationContext;

	// These are keys in the UserDetails preferences. RequestList reads the email by the literal
	// "emailId", so renaming EMAIL_ID would break it.
	public static final String EMAIL_ID = "emailId";
	public static final String NAMA_ID = "namaId";
	public static final String PASS_ID = "passId";
	public static final String TELEPON_ID = "teleponId";
	public static final String PINBB_ID = "pinbbId";
	public static final String ALAMAT_ID = "alamatId";
	public static final String REG_ID = "regId";
	// The instance is created lazily on the first login attempt and then shared by later ones.
	static GoogleCloudMessaging gcmObj;

	JSONParser jsonParser = new JSONParser();
	// This stays at its previous value, initially "", when registration throws, and that value is
	// still sent to the server.
	static String regId = "";
	// Content fills in the texts only while this is 0.
	static int IOConnect = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A newer version on the server: the user must update first
		int verCode = 0, serverCode = 0;
		// If either lookup fails, serverCode keeps 0 and cannot exceed a non-negative installed
		// code, so no update is forced. For example, a server code of " 12 " is trimmed to 12, and
		// an installed 11 then goes to ForceUpdate.
		try {
			verCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			serverCode = Integer.parseInt(DefaultActivity.VerCode.trim());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Returning after finish skips the layout setup entirely.
		if (serverCode > verCode) {
			Intent i = new Intent(LoginUser.this, ForceUpdate.class);
			startActivity(i);
			finish();
			return;
		}
		// Already signed in
		SharedPreferences prefs = getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
		// Both a stored email and a stored password are needed to skip the login form.
		if (!prefs.getString(EMAIL_ID, "").equals("") && !prefs.getString(PASS_ID, "").equals("")) {
			Intent i = new Intent(LoginUser.this, Home.class);
			startActivity(i);
			finish();
			return;
		}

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
		Login = (Button) findViewById(R.id.Login);
		Title = (TextView) findViewById(R.id.Title);
		subTitle = (TextView) findViewById(R.id.subTitle);
		TitleReg = (TextView) findViewById(R.id.TitleReg);
		lytSplash.setVisibility(View.VISIBLE);
		imgLogo.setVisibility(View.VISIBLE);
		// The first "--" field picks the background mode: 1 is the bundled drawable, 2 is an image
		// address loaded by ImageLoader, and 3 is a colour string. Any other value leaves imgBg as
		// the layout defines it. Modes 2 and 3 read a second field, so a value without "--" throws
		// there.
		String[] SplashConf = DefaultActivity.splashconf.split("--");
		if (SplashConf[0].equals("1")) {
			imgBg.setImageResource(R.drawable.back_splash);
			imgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else if (SplashConf[0].equals("2")) {
			ImageLoader imageLoader = new ImageLoader(LoginUser.this);
			imageLoader.DisplayImage(SplashConf[1], LoginUser.this, imgBg);
		} else if (SplashConf[0].equals("3")) {
			imgBg.setBackgroundColor(Color.parseColor(SplashConf[1]));
		}
		imgBg.setVisibility(View.VISIBLE);
		// getInfo does no background work. It only makes Content and the splash hiding run on the
		// main thread after onCreate has returned.
		new getInfo().execute();

		// The dialog must exist before any click, because AttemptLogin shows and dismisses it.
		prgDialog = new ProgressDialog(LoginUser.this);
		prgDialog.setMessage("Please wait...");
		prgDialog.setCancelable(false);

		Login.setOnClickListener(this);
		fPass.setOnClickListener(this);
		TitleReg.setOnClickListener(this);

		showPass.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The hidden state uses class text plus the password variation, which never equals
				// the bare visible variation, so each tap flips between the two states.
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
		// loginconf is split like splashconf, but fields 2 and 3 are always parsed as the logo's
		// width and height. It therefore needs at least four numeric-ended fields even in mode 1,
		// or the parsing throws.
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

		// The sizes go into the layout params as raw pixels with no dp conversion. setLayoutParams
		// is what makes the new size take effect.
		ViewGroup.LayoutParams params = imgLogo2.getLayoutParams();
		params.width = widthLogo;
		params.height = heightLogo;
		imgLogo2.setLayoutParams(params);
		imgLogo2.setImageResource(R.drawable.ic_launcher);
		imgLogo2.setScaleType(ImageView.ScaleType.FIT_XY);

		Utils.setTextViewStyle("text", Title, DefaultActivity.login_title, 18, "#08f207",
				false, true, false, false, 0, 0, 0, "");
		Utils.setMarginView("linear", emailET, Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10), 0);
		Utils.setMarginView("linear", passET, Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10), 0);
		Utils.defaultButtonBackground("1", Login, R.drawable.button_style_3,
				DefaultActivity.button3, DefaultActivity.button4,
				Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10));
		Utils.setMarginView("linear", Login, Utils.dpToPx(10),
				Utils.dpToPx(10), Utils.dpToPx(10), 0);
		passET.setVisibility(View.VISIBLE);
		showPass.setVisibility(View.VISIBLE);
		fPass.setVisibility(View.VISIBLE);
		subTitle.setVisibility(View.VISIBLE);
		TitleReg.setVisibility(View.VISIBLE);
	}

	// This is called from getInfo.onPostExecute. Style runs first, so the static views must
	// already be bound.
	public void Content() {
		Style(DefaultActivity.StyleId, LoginUser.this);
		// The form is hidden while hints and texts are set and shown again at the end, even when
		// the condition below skips them.
		sclDetail.setVisibility(View.GONE);
		if (DefaultActivity.app_name != null && IOConnect == 0) {
			Utils.setTextViewStyle("hint", emailET, DefaultActivity.login_email_hint,
					17, "#CCCCCC", false, false, false, false, 0, 0, 0, "");
			Utils.setTextViewStyle("text", emailET, "",
					17, "#FFFFFF", false, false, false, false, 0, 0, 0, "");
			Utils.setTextViewStyle("hint", passET, DefaultActivity.login_password_hint,
					17, "#CCCCCC", false, false, false, false, 0, 0, 0, "");
			Utils.setTextViewStyle("text", passET, "",
					17, "#FFFFFF", false, false, false, false, 0, 0, 0, "");
			// Only the text before the first comma of forget_password is shown.
			Utils.setTextViewStyle("text", fPass, DefaultActivity.forget_password.split(",")[0],
					14, "#FFFFFF", false, false, false, false, 0, 0, 0, "");
			Utils.setTextViewStyle("text", Login, DefaultActivity.login_btn,
					17, DefaultActivity.text13, false, true, false, false, 0, 0, 0, "");
			Utils.setTextViewStyle("text", subTitle, DefaultActivity.register_request,
					14, "#FFFFFF", false, false, false, false, 0, 0, 0, "");
			Utils.setTextViewStyle("text", TitleReg, DefaultActivity.register_title,
					16, "#08f207", false, true, false, false, 0, 0, 0, "");
		}
		sclDetail.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.Login:
			// Both fields must be non-empty before a network attempt starts; otherwise only a
			// toast appears.
			if (TextUtils.isEmpty(emailET.getText().toString())
					|| TextUtils.isEmpty(passET.getText().toString())) {
				Toast.makeText(LoginUser.this, DefaultActivity.alertregnofill,
						Toast.LENGTH_LONG).show();
			} else {
				new AttemptLogin().execute();
			}
			break;
		case R.id.fPass:
			startActivity(new Intent(LoginUser.this, ForgotPassword.class));
			break;
		case R.id.TitleReg:
			startActivity(new Intent(LoginUser.this, RegisterUser.class));
			break;
		default:
			break;
		}
	}

	// This request code is passed to the Play Services check so the resolution dialog can be
	// matched to this activity.
	static final private int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	@Override
	protected void onResume() {
		super.onResume();
		// The check repeats on every return to the screen, not only on first start.
		Utils.checkPlayServices(LoginUser.this, "yes",
				PLAY_SERVICES_RESOLUTION_REQUEST);
	}

	// Confirming opens the home screen and then kills this app's whole process, not just this
	// activity.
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

	// The email and password are read in field initialisers, which run when the task is
	// constructed on the main thread, so doInBackground never touches the views.
	class AttemptLogin extends AsyncTask<String, String, String> {
		/**
		 * This is set only when the server returns success 1. onPostExecute uses it to decide
		 * whether to leave the screen.
		 */
		boolean success = false;
		String email = emailET.getText().toString();
		String password = passET.getText().toString();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			prgDialog.setMessage("Attempting login...");
			prgDialog.setIndeterminate(false);
			// This makes the dialog cancelable, unlike in onCreate. Cancelling only dismisses the
			// dialog; the request keeps running and its result is still shown.
			prgDialog.setCancelable(true);
			prgDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {
			try {
				if (gcmObj == null) {
					gcmObj = GoogleCloudMessaging.getInstance(LoginUser.this);
				}
				// This blocks on the network. An IOException is swallowed so the login proceeds
				// with the old regId.
				regId = gcmObj.register("YOUR_GCM_SENDER_ID");
			} catch (IOException e) {

			}
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("email", email));
			params.add(new BasicNameValuePair("password", password));
			params.add(new BasicNameValuePair("gcmregid", regId));
			params.add(new BasicNameValuePair("userid", Strings.UserId));
			params.add(new BasicNameValuePair("profileid", Strings.ProfileId));
			Log.d("request!", "starting");
			try {
				JSONObject json = jsonParser.makeHttpRequest(
						DefaultActivity.APP_LOGIN_URL, "POST", params);
				// A null reply means the request or parsing failed. It shows server404 when a
				// network is available and servererrorother when none is.
				if (json == null) {
					return (Utils.isNetworkAvailable(LoginUser.this) ? DefaultActivity.server404
							: DefaultActivity.servererrorother).toString();
				}
				Log.d("Login attempt", "success=" + json.optInt(TAG_SUCCESS));
				// getInt throws if success is missing, which is caught below as server500. The log
				// line above uses optInt so it cannot throw.
				if (json.getInt(TAG_SUCCESS) == 1) {
					SharedPreferences prefs = getSharedPreferences(
							"UserDetails", MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// The stored values are the ones the server returns, not the typed ones. If
					// any key is missing, getString throws before commit, so nothing is saved.
					editor.putString(REG_ID, json.getString("regid"));
					editor.putString(EMAIL_ID, json.getString("email"));
					editor.putString(PASS_ID, json.getString("password"));
					editor.putString(NAMA_ID, json.getString("nama"));
					editor.putString(TELEPON_ID, json.getString("telepon"));
					editor.putString(PINBB_ID, json.getString("pinbb"));
					editor.putString(ALAMAT_ID, json.getString("alamat"));
					editor.commit();
					success = true;
					return DefaultActivity.alertsuccesslogin.toString();
				}
				// On failure the server's message is shown, or alertfailedlogin if it sent none.
				return json.optString(TAG_MESSAGE, DefaultActivity.alertfailedlogin.toString());
			} catch (JSONException e) {
				e.printStackTrace();
				return DefaultActivity.server500.toString();
			}
		}

		/**
		 * This runs on the main thread. Finishing after starting Home keeps this screen out of the
		 * back stack.
		 */
		protected void onPostExecute(String message) {
			prgDialog.dismiss();
			Toast.makeText(LoginUser.this, message, Toast.LENGTH_LONG).show();
			if (success) {
				Intent i = new Intent(LoginUser.this, Home.class);
				startActivity(i);
				finish();
			}
		}
	}

	// This only defers Content past onCreate; doInBackground returns at once.
	public class getInfo extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... arg0) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The styled content is filled in before the splash covering it is hidden.
			Content();
			lytSplash.setVisibility(View.GONE);
		}

	}

}
