/*
 * Shows one catalogue item. onCreate reads Item_ID, Category_ID and From_Act from the intent,
 * builds the detail and related-items URLs, and styles the views through Content and Style before
 * starting getDataTask. That task fetches both JSON responses on a worker thread into instance
 * fields and the static Rel_Item_ lists. Its onPostExecute then fills the image pager, the tab
 * pager, the texts, the price and the like button. The static view fields are set in onCreate and
 * read by the static Style, so Style must run after them. Footer buttons dial, email, open chat,
 * save pictures or store a quantity through DBHelper, and like toggles post through LikeItem.
 */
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.adapters.TabItemDetailAdapter;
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
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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

/**
 * The activity implements OnLikeListener, but its own liked and unLiked callbacks are empty. The
 * like button's behaviour comes from the anonymous listeners attached in
 * getDataTask.onPostExecute.
 */
@SuppressLint("NewApi")
@TargetApi(11)
public class ItemDetail extends FragmentActivity implements
		OnLikeListener {

	/**
	 * Key names in the private "UserDetails" SharedPreferences file. This class reads EMAIL_ID
	 * when building the detail URL, and reads EMAIL_ID, PASS_ID and REG_ID in LikeItem.
	 */
	public static final String NAMA_ID = "namaId";
	public static final String ALAMAT_ID = "alamatId";
	public static final String TELEPON_ID = "teleponId";
	public static final String PINBB_ID = "pinbbId";
	public static final String EMAIL_ID = "emailId";
	public static final String PASS_ID = "passId";
	public static final String REG_ID = "regId";

	/**
	 * Keys read from the like response: "success" is read as an int where 1 and 0 are handled, and
	 * "message" is the string LikeItem returns for either of those values.
	 */
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_MESSAGE = "message";

	/**
	 * The shared parser instance; in this class only LikeItem.doInBackground uses it, to send the
	 * like POST.
	 */
	JSONParser jsonParser = new JSONParser();
	

	/**
	 * Built once in onCreate. The detail GET uses it as is, and the like POST reuses it with
	 * "&type=likeitem" appended, so both requests carry the same query parameters.
	 */
	String ItemDetailAPI;
	/**
	 * Related-items URL. onCreate sets type_id=3 when From_Act is "itemprimarylist" and type_id=1
	 * for every other origin.
	 */
	String ItemRelListAPI;
	/**
	 * Comes from the "From_Act" extra. equals is called on it in onCreate, in the back handlers
	 * and in refresh, so every caller must supply it.
	 */
	String From_Act;
	String Category_ID;
	String Menu_image;
	String Menu_name;
	/**
	 * Each price comes in three forms. The "2" strings are compared against "0,00" and joined into
	 * the price dialog. The "3" strings are what txtPriceText shows, or what the call, email and
	 * chat buttons use in layout 3.
	 */
	String Menu_price_res2;
	String Menu_price_res3;
	/**
	 * Numeric prices set by parseJSONData after rounding through formatData. Only Menu_price is
	 * used afterwards, as the unit price multiplied by the quantity in inputDialog.
	 */
	double Menu_price_res;
	String Menu_price_gro2;
	String Menu_price_gro3;
	double Menu_price_gro;
	String Menu_price2;
	String Menu_price3;
	double Menu_price;
	String Menu_serve;
	String Menu_brand;
	String Menu_description;
	/**
	 * Shown as text in txtView2 once loading succeeds.
	 */
	String Menu_view;
	/**
	 * Like total from the server. onPostExecute never changes it; the displayed counts are
	 * computed from this loaded value.
	 */
	long Menu_like;
	/**
	 * A value of 0 means the current user has not liked the item; any other value means they have.
	 * It decides the button's initial state and which listener pair is attached.
	 */
	long Menu_user_like;

	/**
	 * Static view references, assigned in onCreate and read by the static Style(). Each new
	 * ItemDetail instance overwrites them, so they always point at the most recently created
	 * screen.
	 */
	static TextView txtText, txtView1, txtLike1, txtSubText, txtPriceText, txtAlert,
			txtLike2, txtView2, txtTitle, txtLine;
	static ProgressBar prgLoading;
	static ImageView imgView, imgPreview;
	static ImageButton imgNavBack, imgHome, imgShare, imgRefresh;
	static Button btnCall, btnSendEmail, btnAdd, btnCekAdd, btnSavePic, btnSavePic2,
			btnChat;
	static RelativeLayout lytTitlebar,lytBackground;
	static LinearLayout lytFloatFoot1, lytFloatFoot2, lytFloatFoot3;
	static RelativeLayout LikeBlock,ViewBlock;
	static DBHelper dbhelper;
	static ScrollView sclDetail;
	/**
	 * Taken from the "Item_ID" extra, defaulting to 0 when the extra is missing. It is used in
	 * both URLs, as the DBHelper row key and in the share link.
	 */
	long Produk_ID;
	ImageLoader imageLoader;
	/**
	 * Parallel lists: index i of every Rel_Item_ list describes the same related item.
	 * parseJSONDataRelItem fills them, clearData empties them, and being static they are shared by
	 * every instance and handed by reference to TabItemDetailAdapter.
	 */
	static ArrayList<Long> Rel_Item_ID = new ArrayList<Long>();
	static ArrayList<String> Rel_Item_name = new ArrayList<String>();
	static ArrayList<String> Rel_Item_image = new ArrayList<String>();
	static ArrayList<String> Rel_Item_price2 = new ArrayList<String>();
	static ArrayList<String> Rel_Item_price_res2 = new ArrayList<String>();
	static ArrayList<String> Rel_Item_price_gro2 = new ArrayList<String>();
	static ArrayList<String> Rel_Item_brand = new ArrayList<String>();
	static ArrayList<String> Rel_Item_view = new ArrayList<String>();
	static ArrayList<String> Rel_Item_like = new ArrayList<String>();

	/**
	 * Error flag for the detail request. parseJSONData sets it to 1 on IOException, and
	 * onPostExecute then shows txtAlert instead of the content. The refresh button resets it to 0.
	 */
	int IOConnect = 0;
	static LikeButton imgLike;
	/**
	 * Locale.ROOT makes the decimal separator '.', so Double.valueOf can parse the formatted text
	 * back. For example, 12.3456 formats to "12.35" and 10.0 to "10", which parses back to 10.0.
	 */
	DecimalFormat formatData = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Plays the opening animation pair when this screen appears; onPause plays the reverse
		// pair.
		overridePendingTransition(R.anim.activity_open_translate,
				R.anim.activity_close_scale);

		// The layout must be inflated before any findViewById below, or they would return null.
		setContentView(R.layout.menu_detail);
		// Get The Layout
		lytBackground = (RelativeLayout) findViewById(R.id.lytBackground);
		lytTitlebar = (RelativeLayout) findViewById(R.id.lytTitlebar);
		ViewBlock = (RelativeLayout) findViewById(R.id.ViewBlock);
		LikeBlock = (RelativeLayout) findViewById(R.id.LikeBlock2);
		lytFloatFoot1 = (LinearLayout) findViewById(R.id.lytFloatFoot1);
		lytFloatFoot2 = (LinearLayout) findViewById(R.id.lytFloatFoot2);
		lytFloatFoot3 = (LinearLayout) findViewById(R.id.lytFloatFoot3);

		txtTitle = (TextView) findViewById(R.id.txtTitle);
		imgNavBack = (ImageButton) findViewById(R.id.imgNavBack);
		imgHome = (ImageButton) findViewById(R.id.imgHome);
		imgShare = (ImageButton) findViewById(R.id.imgShare);

		txtText = (TextView) findViewById(R.id.txtText);
		imgView = (ImageView) findViewById(R.id.imgView);
		// Cast to the app's LikeButton so setLiked and setOnLikeListener are available later in
		// onPostExecute.
		imgLike = (LikeButton) findViewById(R.id.imgLike);
		txtView1 = (TextView) findViewById(R.id.txtView1);
		txtLike1 = (TextView) findViewById(R.id.txtLike1);
		txtView2 = (TextView) findViewById(R.id.txtView2);
		txtLike2 = (TextView) findViewById(R.id.txtLike2);
		txtSubText = (TextView) findViewById(R.id.txtSubText);
		txtPriceText = (TextView) findViewById(R.id.txtPriceText);
		txtLine = (TextView) findViewById(R.id.txtLine);
		btnCall = (Button) findViewById(R.id.btnCall);
		btnSendEmail = (Button) findViewById(R.id.btnSendEmail);
		btnAdd = (Button) findViewById(R.id.btnAdd);
		btnCekAdd = (Button) findViewById(R.id.btnCekAdd);
		btnSavePic = (Button) findViewById(R.id.btnSavePic);
		btnSavePic2 = (Button) findViewById(R.id.btnSavePicDak);
		btnChat = (Button) findViewById(R.id.btnChat);
		sclDetail = (ScrollView) findViewById(R.id.sclDetail);
		prgLoading = (ProgressBar) findViewById(R.id.prgLoading);
		txtAlert = (TextView) findViewById(R.id.txtAlert);
		imgRefresh = (ImageButton) findViewById(R.id.imgRefresh);

		// keep the like button above the other views
		imgLike.bringToFront();
		
		imageLoader = new ImageLoader(this);
		// Stored in a static field. inputDialog opens the database on every Add tap, and the back
		// handlers close it.
		dbhelper = new DBHelper(this);

		Intent iGet = getIntent();
		// Falls back to 0 when the extra is missing, which then goes into the URLs and the
		// database key unchanged.
		Produk_ID = iGet.getLongExtra("Item_ID", 0);
		Category_ID = iGet.getStringExtra("Category_ID");
		From_Act = iGet.getStringExtra("From_Act");

		// The logged-in email is read with "" as the default when no login is stored.
		SharedPreferences prefs = getSharedPreferences("UserDetails",
				Context.MODE_PRIVATE);
		String emailuserlogin = prefs.getString(EMAIL_ID, "");

		// Uri.encode escapes characters such as '@' and '+' in the email so they survive as a
		// query value. The other values are concatenated without encoding.
		ItemDetailAPI = DefaultActivity.ItemDetailAPI + "?accesskey="
				+ Strings.AccessKey + "&user_id=" + Strings.UserId
				+ "&produk_id=" + Produk_ID + "&profile_id="
				+ Strings.ProfileId + "&user_email_login="+Uri.encode(emailuserlogin);

		// From_Act selects which related list the server returns; only the type_id value differs
		// between the two URLs.
		if (From_Act.equals("itemprimarylist")) {
			ItemRelListAPI = DefaultActivity.ItemRelListAPI + "?accesskey="
					+ Strings.AccessKey + "&type_id=3&user_id="
					+ Strings.UserId + "&profile_id=" + Strings.ProfileId
					+ "&item_id=" + Produk_ID;
		} else {
			ItemRelListAPI = DefaultActivity.ItemRelListAPI + "?accesskey="
					+ Strings.AccessKey + "&type_id=1&user_id="
					+ Strings.UserId + "&profile_id=" + Strings.ProfileId
					+ "&item_id=" + Produk_ID;
		}

		// Styling runs before the task starts, so the loading screen is already themed while the
		// requests are in flight.
		Content();

		// The task's constructor runs here on the UI thread and swaps in the progress bar. execute
		// then runs both requests in the background.
		new getDataTask().execute();

		imgNavBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// When the screen was opened from a notification, the back arrow does nothing.
				if (!From_Act.equals("notif")) {
					dbhelper.close();
					finish();
				}
			}
		});

		imgHome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Gets the launch intent of this same package. FLAG_ACTIVITY_CLEAR_TOP makes a
				// launcher activity already in the task come to the front with the activities
				// above it closed.
				Intent i = getBaseContext().getPackageManager()
						.getLaunchIntentForPackage(getBaseContext().getPackageName());
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
		
		imgRefresh.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Refresh works by finishing this instance and starting a fresh one for the same
				// item. From_Act becomes "itemlist" unless it was "notif", so a screen opened with
				// "itemprimarylist" reloads its related list with type_id=1.
				IOConnect = 0;
				finish();
				Intent iDetail = new Intent(ItemDetail.this, ItemDetail.class);
				iDetail.putExtra("Item_ID", Produk_ID);
				iDetail.putExtra("Category_ID", Category_ID);
				iDetail.putExtra("From_Act", "itemlist");
				if (From_Act.equals("notif")) {
					iDetail.putExtra("From_Act", "notif");
				}
				// Empties the static related lists before the new instance fills them again, since
				// both instances share the same lists.
				clearData();
				startActivity(iDetail);
			}
		});

		imgShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				shareIntent
						.putExtra(
								Intent.EXTRA_SUBJECT,
						"");
				// The shared text is the prefix, the item name, the second phrase, then a link
				// built from AppDomain, the sharing path and the item, user and profile ids.
				shareIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								DefaultActivity.kata_share
										+ Menu_name
										+ DefaultActivity.kata_share2
										+ DefaultActivity.AppDomain
										+ DefaultActivity.ItemSharingAPI
										+ "?id="
										+ Produk_ID
										+ "&user_id="
										+ Strings.UserId
										+ "&profile_id="
										+ Strings.ProfileId);
				startActivity(Intent.createChooser(shareIntent,
						DefaultActivity.judul_share));

			}
		});
		// Call
		btnCall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				String number;
				// In layout 3 the number comes from the item's Menu_price_res3 string. Every other
				// layout uses the app-wide DefaultActivity.phone.
				if (DefaultActivity.LayoutId.equals("3")) {
					number = "tel:" + Menu_price_res3;
				} else {
					number = "tel:" + DefaultActivity.phone;
				}
				TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				int PhoneType = tm.getPhoneType();
				// PHONE_TYPE_NONE means the device has no telephony radio, so a toast is shown
				// instead of opening the dialer.
				if (PhoneType == TelephonyManager.PHONE_TYPE_NONE) {
					Toast.makeText(ItemDetail.this, DefaultActivity.no_phone,
							Toast.LENGTH_SHORT).show();
				} else {
					// ACTION_DIAL only opens the dialer with the number filled in; the user still
					// has to place the call.
					Intent iCall = new Intent(Intent.ACTION_DIAL,
							Uri.parse(number));
					startActivity(iCall);
				}

			}
		});

		// send email
		btnSendEmail.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				String sendTo[];
				// In layout 3 the recipient comes from Menu_price_gro3; otherwise
				// DefaultActivity.email is used. EXTRA_EMAIL needs a String array, so a single
				// address is wrapped.
				if (DefaultActivity.LayoutId.equals("3")) {
					sendTo = new String[] { Menu_price_gro3 };
				} else {
					sendTo = new String[] { DefaultActivity.email };
				}
				Intent iSend = new Intent(Intent.ACTION_SEND);
				iSend.putExtra(Intent.EXTRA_EMAIL, sendTo);
				iSend.putExtra(Intent.EXTRA_SUBJECT, "");
				iSend.setType("plain/text");
				iSend.putExtra(Intent.EXTRA_TEXT, "");
				startActivity(iSend);
			}
		});

		// add request
		btnAdd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// The quantity prompt writes straight into the local database; see inputDialog.
				inputDialog();
			}
		});
		// check request
		btnCekAdd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent i = new Intent(ItemDetail.this, RequestList.class);
				startActivity(i);
			}
		});
		// Save Picture
		btnSavePic2.setOnClickListener(new View.OnClickListener() {
			// This button and btnSavePic do the same thing. Style shows only one of them,
			// depending on LayoutId. Menu_image stays null until parseJSONData succeeds, so a tap
			// before loading does nothing.
			public void onClick(View arg0) {
				if (Menu_image != null) {
					Utils.SavePicture(Menu_image, Menu_name,DefaultActivity.app_name, ItemDetail.this);
				}
			}
		});
		// Save Picture
		btnSavePic.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				if (Menu_image != null) {
					Utils.SavePicture(Menu_image, Menu_name,DefaultActivity.app_name, ItemDetail.this);
				}
			}
		});

		btnChat.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				String chat;
				// In layout 3 the chat target comes from Menu_price_gro2; otherwise
				// DefaultActivity.line_app is used.
				if (DefaultActivity.LayoutId.equals("3")) {
					chat = Menu_price_gro2;
				} else {
					chat = DefaultActivity.line_app;
				}
				Intent ToAct = new Intent(ItemDetail.this, IsiActHtml.class);
				ToAct.putExtra("value", "profile2");
				// The label and the target travel in one extra, joined by ",,,", for IsiActHtml to
				// split apart.
				ToAct.putExtra("name", DefaultActivity.chat_btn+",,,"+chat);
				ToAct.putExtra("tab", "link");
				ToAct.putExtra("act", "home");
				startActivity(ToAct);
			}
		});

		// Layout 3 gets no price dialog. Inside the listener, layout 4 is also skipped, so only
		// the remaining layouts open it.
		if (!DefaultActivity.LayoutId.equals("3")) {
			txtPriceText.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					if (!(DefaultActivity.LayoutId.equals("4"))) {
						TextView title = new TextView(ItemDetail.this);
						title.setText(DefaultActivity.title_det_harga);
						title.setBackgroundColor(Color
								.parseColor(DefaultActivity.block1));
						title.setPadding(10, 15, 10, 25);
						title.setGravity(Gravity.CENTER);
						Utils.setTextViewStyle("text", title,
								DefaultActivity.title_det_harga, 22,
								DefaultActivity.text2, false, true, false,
								false, 0, 0, 0, null);

						AlertDialog dlgAlert = new AlertDialog.Builder(
								ItemDetail.this).create();
						dlgAlert.setCustomTitle(title);
						// "0,00" counts as no price. The Enter values add a line break after
						// Harga1 or Harga2 only when another non-empty price follows. For example,
						// with h1 "12,50", h2 "10,00" and h3 "0,00", Enter1 is "\n", giving two
						// lines.
						String Harga1, Harga2, Harga3, Enter1 = "", Enter2 = "", Enter3 = "";
						String h1 = Menu_price2;
						String h2 = Menu_price_res2;
						String h3 = Menu_price_gro2;

						if (h1.equals("0,00") && h2.equals("0,00")
								&& h3.equals("0,00")) {
							Enter1 = "";
							Enter2 = "";
							Enter3 = "";
						} else if (h1.equals("0,00") && h2.equals("0,00")
								&& !("0,00".equals(h3))) {
							Enter1 = "";
							Enter2 = "";
							Enter3 = "";
						} else if (h1.equals("0,00") && !("0,00".equals(h2))
								&& !("0,00".equals(h3))) {
							Enter1 = "";
							Enter2 = "\n";
							Enter3 = "";
						} else if (h1.equals("0,00") && !("0,00".equals(h2))
								&& h3.equals("0,00")) {
							Enter1 = "";
							Enter2 = "";
							Enter3 = "";
						} else if (!("0,00".equals(h1)) && !("0,00".equals(h2))
								&& h3.equals("0,00")) {
							Enter1 = "\n";
							Enter2 = "";
							Enter3 = "";
						} else if (!("0,00".equals(h1)) && !("0,00".equals(h2))
								&& !("0,00".equals(h3))) {
							Enter1 = "\n";
							Enter2 = "\n";
							Enter3 = "";
						} else if (!("0,00".equals(h1)) && h2.equals("0,00")
								&& !("0,00".equals(h3))) {
							Enter1 = "\n";
							Enter2 = "";
							Enter3 = "";
						} else if (!("0,00".equals(Menu_price2))
								&& Menu_price_res2.equals("0,00")
								&& Menu_price_gro2.equals("0,00")) {
							Enter1 = "";
							Enter2 = "";
							Enter3 = "";
						}

						// A price of "0,00" adds no text at all, so Harga1+Harga2+Harga3 lists
						// only the non-zero prices.
						if (Menu_price2.equals("0,00")) {
							Harga1 = "";
						} else {
							Harga1 = DefaultActivity.mata_uang + Menu_price2
									+ " " + DefaultActivity.ket_harga1 + Enter1;
						}
						if (Menu_price_res2.equals("0,00")) {
							Harga2= "";
						} else {
							Harga2 = DefaultActivity.mata_uang + Menu_price_res2
									+ " " + DefaultActivity.ket_harga2 + Enter2;
						}
						if (Menu_price_gro2.equals("0,00")) {
							Harga3 = "";
						} else {
							Harga3 = DefaultActivity.mata_uang + Menu_price_gro2
									+ " " + DefaultActivity.ket_harga3 + Enter3;
						}
						dlgAlert.setMessage(Harga1+Harga2+Harga3);
						// The empty listener is enough, because AlertDialog dismisses itself when
						// one of its buttons is pressed.
						dlgAlert.setButton("Tutup",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
									}
								});
						dlgAlert.setIcon(R.drawable.ic_launcher);
						dlgAlert.show();
						// The message TextView can only be found after show() has built the
						// dialog's views, so this restyling must follow show().
						TextView messageText = (TextView) dlgAlert
								.findViewById(android.R.id.message);
						messageText.setGravity(Gravity.CENTER);
						messageText.setPadding(10, 40, 10, 15);
						Utils.setTextViewStyle("text", messageText,
								Harga1+Harga2+Harga3, 20,
								DefaultActivity.text15, false, true, false,
								false, 0, 0, 0, null);
					}
				}
			});
		}

	}

	// Background and Header
	public static void defaultBackHead(String back1, String back2,
			String StyleId, String warna1, String warna2,
			RelativeLayout background, RelativeLayout titlebar) {
		// Every branch passes the same arguments to Utils.defaultHeader2, so the outcome is
		// identical for any StyleId. The test reads DefaultActivity.StyleId, not the StyleId
		// parameter.
		if (DefaultActivity.StyleId.equals("1")) {
			Utils.defaultHeader2(back1, back2, background, titlebar,
					R.drawable.app_background, Color.parseColor(warna1),
					R.drawable.titlebar_background, Color.parseColor(warna2));
		} else if (DefaultActivity.StyleId.equals("2")) {
			Utils.defaultHeader2(back1, back2, background, titlebar,
					R.drawable.app_background, Color.parseColor(warna1),
					R.drawable.titlebar_background, Color.parseColor(warna2));

		} else if (DefaultActivity.StyleId.equals("3")) {
			Utils.defaultHeader2(back1, back2, background, titlebar,
					R.drawable.app_background, Color.parseColor(warna1),
					R.drawable.titlebar_background, Color.parseColor(warna2));

		} else if (DefaultActivity.StyleId.equals("4")) {
			Utils.defaultHeader2(back1, back2, background, titlebar,
					R.drawable.app_background, Color.parseColor(warna1),
					R.drawable.titlebar_background, Color.parseColor(warna2));

		} else if (DefaultActivity.StyleId.equals("5")) {
			Utils.defaultHeader2(back1, back2, background, titlebar,
					R.drawable.app_background, Color.parseColor(warna1),
					R.drawable.titlebar_background, Color.parseColor(warna2));

		} else {
			Utils.defaultHeader2(back1, back2, background, titlebar,
					R.drawable.app_background, Color.parseColor(warna1),
					R.drawable.titlebar_background, Color.parseColor(warna2));

		}
	}

	public static void Style(String StyleId, Activity thisclass) {
		// Applies the background and title bar through Home.defaultBackHead using the static
		// layout fields. Those fields must already have been found in onCreate.
		Home.defaultBackHead(
				DefaultActivity.BackgroundId1,
				DefaultActivity.BackgroundId2,
				DefaultActivity.StyleId,
				DefaultActivity.background1,
				DefaultActivity.titlebar1,
				lytBackground,
				lytTitlebar);
		
		// The top image buttons get eight equal values of 5dp, each converted to pixels by
		// Utils.dpToPx.
		Utils.defaultImageButtonBackground(
				DefaultActivity.BackgroundId2, imgNavBack,
				Strings.buttontopstyle3,
				DefaultActivity.button1,
				DefaultActivity.button2,
				Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5),
				Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5),
				Utils.dpToPx(5), Utils.dpToPx(5));
		Utils.defaultImageButtonBackground(
				DefaultActivity.BackgroundId2, imgShare,
				Strings.buttontopstyle2,
				DefaultActivity.button1,
				DefaultActivity.button2,
				Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5),
				Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5),
				Utils.dpToPx(5), Utils.dpToPx(5));

		Utils.defaultImageButtonBackground(
				DefaultActivity.BackgroundId2, imgRefresh,
				Strings.buttontopstyle2,
				DefaultActivity.button1,
				DefaultActivity.button2,
				Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5),
				Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5),
				Utils.dpToPx(5), Utils.dpToPx(5));
		
		// The footer buttons get eight raw values of 15, passed without dp conversion.
		Utils.defaultButtonBackground(
				DefaultActivity.BackgroundId4,
				btnCall,
				Strings.buttonstyle1,
				DefaultActivity.button3,
				DefaultActivity.button4, 
				15,15,15,15,15,15,15,15);

		Utils.defaultButtonBackground(
				DefaultActivity.BackgroundId4,
				btnSendEmail,
				Strings.buttonstyle1,
				DefaultActivity.button3,
				DefaultActivity.button4, 
				15,15,15,15,15,15,15,15);

		Utils.defaultButtonBackground(
				DefaultActivity.BackgroundId4,
				btnAdd,
				Strings.buttonstyle1,
				DefaultActivity.button3,
				DefaultActivity.button4, 
				15,15,15,15,15,15,15,15);

		Utils.defaultButtonBackground(
				DefaultActivity.BackgroundId4,
				btnCekAdd,
				Strings.buttonstyle1,
				DefaultActivity.button3,
				DefaultActivity.button4, 
				15,15,15,15,15,15,15,15);
		
		Utils.defaultButtonBackground(
				DefaultActivity.BackgroundId4,
				btnChat,
				Strings.buttonstyle2,
				DefaultActivity.button5,
				DefaultActivity.button6, 
				15,15,15,15,15,15,15,15);

		Utils.defaultButtonBackground(
				DefaultActivity.BackgroundId4,
				btnSavePic,
				Strings.buttonstyle1,
				DefaultActivity.button3,
				DefaultActivity.button4, 
				15,15,15,15,15,15,15,15);
		Utils.defaultButtonBackground(
				DefaultActivity.BackgroundId4,
				btnSavePic2,
				Strings.buttonstyle1,
				DefaultActivity.button3,
				DefaultActivity.button4, 
				15,15,15,15,15,15,15,15);
		// Layout 1 shows footer rows 2 and 3 with the check-request button and hides btnSavePic2.
		// Every other layout shows rows 1 and 3 with btnSavePic2 instead.
		if(DefaultActivity.LayoutId.equals("1")){
			lytFloatFoot1.setVisibility(View.GONE);
			lytFloatFoot2.setVisibility(View.VISIBLE);
			lytFloatFoot3.setVisibility(View.VISIBLE);
			btnSavePic2.setVisibility(View.GONE);
			btnCekAdd.setVisibility(View.VISIBLE);
		}else{
			lytFloatFoot1.setVisibility(View.VISIBLE);
			lytFloatFoot2.setVisibility(View.GONE);
			lytFloatFoot3.setVisibility(View.VISIBLE);
			btnCekAdd.setVisibility(View.GONE);
			btnSavePic2.setVisibility(View.VISIBLE);
		}

		if (DefaultActivity.StyleId.equals("1")
				|| DefaultActivity.StyleId.equals("2")
				|| DefaultActivity.StyleId.equals("3")
				|| DefaultActivity.StyleId.equals("4")) {
			
		} else if (DefaultActivity.StyleId.equals("5")) {
			
			
		} else {

		}
	}

	public void Content() {
	
		// DefaultActivity.detail is a comma-separated string whose first part is the title.
		// Without a comma, the whole string becomes the title.
		final String Titlebar[] = DefaultActivity.detail.split(",");
		Utils.setTextViewStyle("text", txtTitle, Titlebar[0], 18,
				DefaultActivity.text1, false, true, false, true, 1, 1, 1,
				DefaultActivity.shadow1);
		txtTitle.setPadding(Utils.dpToPx(5), 0, 0, 0);

		Utils.setTextViewStyle("text", txtAlert, DefaultActivity.alert, 14,
				DefaultActivity.text3, false, false, false, false, 0, 0, 0, "");
		txtLine.setBackgroundColor(Color.parseColor(DefaultActivity.line1));

		// Outlines the like and view blocks with the line1 colour passed to Utils.Rounded_border.
		Utils.Rounded_border(this,LikeBlock,2,
				DefaultActivity.line1);
		Utils.Rounded_border(this,ViewBlock,2,
				DefaultActivity.line1);

		Utils.setTextViewStyle("text", btnCall, DefaultActivity.callus,
				14, DefaultActivity.text13, false, true, false, false, 0, 0, 0,
				"");
		
		Utils.setTextViewStyle("text", btnSendEmail,
				DefaultActivity.emailus, 14, DefaultActivity.text13, false,
				true, false, false, 0, 0, 0, "");
		
		Utils.setTextViewStyle("text", btnChat,
				DefaultActivity.chat_btn, 14, DefaultActivity.text14, false,
				true, false, false, 0, 0, 0, "");
		
		Utils.setTextViewStyle("text", btnAdd, DefaultActivity.add, 14,
				DefaultActivity.text13, false, true, false, false, 0, 0, 0, "");

		Utils.setTextViewStyle("text", btnCekAdd,
				DefaultActivity.Cekadd, 14, DefaultActivity.text13, false,
				true, false, false, 0, 0, 0, "");

		Utils.setTextViewStyle("text", btnSavePic,
				DefaultActivity.savePic_btn, 14, DefaultActivity.text13, false,
				true, false, false, 0, 0, 0, "");

		Utils.setTextViewStyle("text", btnSavePic2,
				DefaultActivity.savePic_btn, 14, DefaultActivity.text13, false,
				true, false, false, 0, 0, 0, "");

		// Button colours and footer visibility are applied after all the labels are set.
		Style(DefaultActivity.StyleId,this);

	}

	void inputDialog() {

		try {

			// The database is opened each time the dialog is shown. A failure is rethrown
			// unchanged, so the tap crashes instead of showing the dialog.
			dbhelper.openDataBase();

		} catch (SQLException sqle) {

			throw sqle;
		}

		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle(DefaultActivity.order);
		alert.setMessage(DefaultActivity.number_order);

		// Set an EditText view to get user input
		alert.setCancelable(false);
		// TYPE_CLASS_NUMBER limits input to digits. A value beyond int range still makes parseInt
		// throw NumberFormatException, which nothing here catches.
		final EditText edtQuantity = new EditText(this);
		Utils.SetFocusEditext(edtQuantity, "show",this);
		edtQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
		alert.setView(edtQuantity);
		alert.setPositiveButton("Add", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				int quantity;
				String temp = edtQuantity.getText().toString();

				// Empty input just closes the dialog and writes nothing.
				if (!temp.equalsIgnoreCase("")) {
					quantity = Integer.parseInt(temp);
					// Produk_ID is the row key. An existing row gets the new quantity and total,
					// and a new row stores the name as well. For example, Menu_price 12.5 with
					// quantity 3 gives 37.5.
					if (dbhelper.isDataExist(Produk_ID)) {
						dbhelper.updateData(Produk_ID, quantity, (Menu_price
								* quantity));
						// update
						Toast.makeText(ItemDetail.this,
								DefaultActivity.updating_request_item,
								Toast.LENGTH_LONG).show();
					} else {
						// insert
						dbhelper.addData(Produk_ID, Menu_name, quantity,
								(quantity * Menu_price));
						Toast.makeText(ItemDetail.this,
								DefaultActivity.adding_request_item,
								Toast.LENGTH_LONG).show();
					}
				} else {
					dialog.cancel();
				}

			}
		});

		alert.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Canceled.
						dialog.cancel();
					}
				});

		alert.show();

	}

	public void parseJSONData() {
		// Runs on getDataTask's worker thread, with a 15-second connect timeout and a 15-second
		// read timeout. It expects {"data":[{"Menu_detail":{...}}]}; the loop overwrites the
		// fields on each pass, so the last element wins.
		try {
			HttpClient client = new DefaultHttpClient();
			HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000);
			HttpConnectionParams.setSoTimeout(client.getParams(), 15000);
			HttpUriRequest request = new HttpGet(ItemDetailAPI);
			HttpResponse response = client.execute(request);
			InputStream atomInputStream = response.getEntity().getContent();

			BufferedReader in = new BufferedReader(new InputStreamReader(
					atomInputStream));

			// Line breaks are dropped while concatenating, which is harmless for JSON.
			String line = "", str = "";
			while ((line = in.readLine()) != null) {
				str += line;
			}
			in.close();
			// Releases the client's connections once the body has been read fully.
			client.getConnectionManager().shutdown();
			JSONObject json = new JSONObject(str);
			JSONArray data = json.getJSONArray("data");

			for (int i = 0; i < data.length(); i++) {
				JSONObject object = data.getJSONObject(i);
				JSONObject menu = object.getJSONObject("Menu_detail");

				Menu_price2 = menu.getString("Price2");
				Menu_price_res2 = menu.getString("Price_res2");
				Menu_price_gro2 = menu.getString("Price_gro2");

				Menu_price3 = menu.getString("Price3");
				Menu_price_res3 = menu.getString("Price_res3");
				Menu_price_gro3 = menu.getString("Price_gro3");

				Menu_image = menu.getString("Menu_image");
				Menu_name = menu.getString("Menu_name");
				// Format-then-parse rounds to at most two decimals: a Price of 7.499 becomes 7.5.
				Menu_price = Double.valueOf((formatData.format(menu
						.getDouble("Price"))));
				Menu_price_res = Double.valueOf((formatData.format(menu
						.getDouble("Price_res"))));
				Menu_price_gro = Double.valueOf((formatData.format(menu
						.getDouble("Price_gro"))));
				Menu_serve = menu.getString("Serve_for");
				Menu_brand = menu.getString("Brand");
				Menu_description = menu.getString("Description");
				Menu_view = menu.getString("Menu_view");
				// Both like values arrive as strings and are parsed into longs.
				Menu_user_like = Long.parseLong(menu
						.getString("Menu_user_like"));
				Menu_like = Long.parseLong(menu.getString("Menu_like"));
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// Only an I/O failure sets the flag. A JSON failure instead leaves Menu_name null when
			// nothing was parsed, and onPostExecute treats that the same way.
			IOConnect = 1;
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	
	void clearData() {
		Rel_Item_ID.clear();
		Rel_Item_name.clear();
		Rel_Item_image.clear();
		Rel_Item_price2.clear();
		Rel_Item_price_res2.clear();
		Rel_Item_price_gro2.clear();
		Rel_Item_brand.clear();
		Rel_Item_view.clear();
		Rel_Item_like.clear();
	}

	public void parseJSONDataRelItem() {
		// Clearing first keeps a repeated load from appending to the previous item's entries in
		// the shared static lists.
		clearData();
										
		try {
			HttpClient client = new DefaultHttpClient();
			HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000);
			HttpConnectionParams.setSoTimeout(client.getParams(), 15000);
			HttpUriRequest request = new HttpGet(ItemRelListAPI);
			HttpResponse response = client.execute(request);

			InputStream atomInputStream = response.getEntity().getContent();

			BufferedReader in = new BufferedReader(new InputStreamReader(
					atomInputStream));
			String line = "", str = "";
			while ((line = in.readLine()) != null) {
				str += line;
			}
			in.close();
			client.getConnectionManager().shutdown();

			JSONObject json = new JSONObject(str);
			JSONArray data = json.getJSONArray("data");

			for (int i = 0; i < data.length(); i++) {
				JSONObject object = data.getJSONObject(i);
				JSONObject menu = object.getJSONObject("Item");

				// The id arrives as a string and is stored as a long for the adapter.
				Rel_Item_ID.add(Long.parseLong(menu.getString("Rel_Item_ID")));
				Rel_Item_name.add(menu.getString("Rel_Item_name"));

				Rel_Item_image.add(menu.getString("Rel_Item_image"));
				Rel_Item_price2.add(menu.getString("Rel_Item_price2"));
				Rel_Item_price_res2.add(menu.getString("Rel_Item_price_res2"));
				Rel_Item_price_gro2.add(menu.getString("Rel_Item_price_gro2"));
				Rel_Item_brand.add(menu.getString("Rel_Item_brand"));
				Rel_Item_view.add(menu.getString("Rel_Item_view"));
				Rel_Item_like.add(menu.getString("Rel_Item_like"));
			}

		} catch (MalformedURLException e) {
			// Failures here are only printed and IOConnect stays unchanged, so the detail still
			// shows, with whatever related items were parsed.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Outside the notification flow, the back key also closes the shared DBHelper.
		if (!From_Act.equals("notif")) {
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
		// Plays the closing animation pair that mirrors the one set in onCreate.
		overridePendingTransition(R.anim.activity_open_scale,
				R.anim.activity_close_translate);
	}

	// Loads the item detail and related items, then fills the views
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public class getDataTask extends AsyncTask<Void, Void, Void> {
		getDataTask() {
			// Runs on the thread that constructs the task, the UI thread in onCreate. It hides the
			// content and the alert while loading.
			if (!prgLoading.isShown()) {
				prgLoading.setVisibility(View.VISIBLE);
				sclDetail.setVisibility(View.GONE);
				txtAlert.setVisibility(View.GONE);
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// The two requests run one after the other on the worker thread, the detail first.
			parseJSONData();
			parseJSONDataRelItem();
			return null;
		}

		@SuppressLint("SetJavaScriptEnabled")
		@Override
		protected void onPostExecute(Void result) {
			// Download complete. Let us update UI
			prgLoading.setVisibility(View.GONE);
			sclDetail.setVisibility(View.GONE);
			// A null name or a nonzero IOConnect means the detail failed to load, so only the
			// alert text is shown and the scroll view stays hidden.
			if (Menu_name == null || IOConnect != 0) {
				txtAlert.setVisibility(View.VISIBLE);
			} else {

				sclDetail.setVisibility(View.VISIBLE);

				// for view pager
				String targetact = "produk";
				String fromact = "item";
				// Menu_image holds comma-separated image paths. For example, "a.jpg,b.jpg" splits
				// into 2, so the line indicator is shown; a single path hides it.
				String ImgVids = Menu_image;

				TabItemImgVidAdapter pageAdapter = new TabItemImgVidAdapter(
						getSupportFragmentManager(), ItemDetail.this,
						targetact, fromact, Produk_ID, ImgVids, Menu_name);
				ViewPager pager1 = (ViewPager) findViewById(R.id.view_pager);
				pager1.setAdapter(pageAdapter);
				LinePageIndicator LineIndicator = (LinePageIndicator) findViewById(R.id.indicator);
				LineIndicator.setViewPager(pager1);
				String[] imgItems = ImgVids.split(",");
				if (imgItems.length == 1) {
					LineIndicator.setVisibility(View.GONE);
				} else {
					Utils.setMarginView("relative",txtTitle,10,0,10,10);
					if (DefaultActivity.BackgroundId1.equals("2")) {
						LineIndicator
								.setBackgroundColor(Color
										.parseColor(DefaultActivity.block1));
					}
					LineIndicator.setPadding(0, 20, 0, 20);
					LineIndicator.setVisibility(View.VISIBLE);
				}

				// for scrollview tab
				TabItemDetailAdapter pageAdapter2 = new TabItemDetailAdapter(
						getSupportFragmentManager(), DefaultActivity.tab_title,
						ItemDetail.this, From_Act, Menu_description,
						Rel_Item_ID, Rel_Item_name, Rel_Item_image,
						Rel_Item_price2, Rel_Item_price_res2,
						Rel_Item_price_gro2, Rel_Item_view, Rel_Item_like,
						Category_ID);

				// Layout 4 rebuilds the adapter with Rel_Item_brand in all three price slots, so
				// brands appear where the other layouts show prices.
				if (DefaultActivity.LayoutId.equals("4")) {
					pageAdapter2 = new TabItemDetailAdapter(
							getSupportFragmentManager(),
							DefaultActivity.tab_title, ItemDetail.this,
							From_Act, Menu_description, Rel_Item_ID,
							Rel_Item_name, Rel_Item_image, Rel_Item_brand,
							Rel_Item_brand, Rel_Item_brand, Rel_Item_view,
							Rel_Item_like, Category_ID);
				}
				ViewPager pager2 = (ViewPager) findViewById(R.id.pager);
				pager2.setAdapter(pageAdapter2);
				TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicatortab);
				Utils.defaultBackgroundView(DefaultActivity.BackgroundId4,indicator,Strings.buttonstyle2,DefaultActivity.button5);
				Utils.setViewGroupTextColor(Color.parseColor("#CCCCCC"),indicator);
				indicator.setViewPager(pager2);

				Utils.setTextViewStyle("text", txtText, Menu_name,
						18, DefaultActivity.text16, false, true, false, false,
						0, 0, 0, "");

				Utils.setTextViewStyle("text", txtView1, Strings.titleview,
						15, DefaultActivity.button5, false, true, false, false,
						0, 0, 0, "");

				Utils.setTextViewStyle("text", txtView2, Menu_view,
						15, DefaultActivity.button3, false, true, false, false,
						0, 0, 0, "");
				
				Utils.setTextViewStyle("text", txtLike1, Strings.titlelike,
						15, DefaultActivity.button5, false, true, false, false,
						0, 0, 0, "");
				
				Utils.setTextViewStyle("text", txtSubText, "Status : "+Menu_serve,
						15, DefaultActivity.text17, false, true, false, false,
						0, 0, 0, "");
				
				if (Menu_user_like == 0) {
					imgLike.setLiked(false);
				}else{
					imgLike.setLiked(true);
				}
				String New_Count_Like = String.valueOf(Menu_like);
				Utils.setTextViewStyle("text", txtLike2, New_Count_Like,
						15, DefaultActivity.button3, false, true, false, false,
						0, 0, 0, "");
				
				// Each listener pair computes the displayed total from the loaded Menu_like. For
				// example, with 10 likes and no prior like, liking shows 11 and unliking shows 10
				// again. Both directions send the same LikeItem request.
				if (Menu_user_like == 0) {
						imgLike.setOnLikeListener(new OnLikeListener() {
						@Override
						public void liked(LikeButton likeButton) {
							new LikeItem().execute();
							String New_Count_Like = String.valueOf(Menu_like+1);
							Utils.setTextViewStyle("text", txtLike2, New_Count_Like,
									15, DefaultActivity.button3, false, true, false, false,
									0, 0, 0, "");
							Toast.makeText(ItemDetail.this, Strings.liked, Toast.LENGTH_SHORT).show();
						}

						@Override
						public void unLiked(LikeButton likeButton) {
							new LikeItem().execute();
							String New_Count_Like = String.valueOf(Menu_like);
							Utils.setTextViewStyle("text", txtLike2, New_Count_Like,
									15, DefaultActivity.button3, false, true, false, false,
									0, 0, 0, "");
							Toast.makeText(ItemDetail.this, Strings.unliked, Toast.LENGTH_SHORT).show();
						}
					});
				}else{
					// The user already liked the item, so the baseline is the loaded count.
					// Unliking shows Menu_like-1 and liking again shows Menu_like.
					imgLike.setOnLikeListener(new OnLikeListener() {
						@Override
						public void liked(LikeButton likeButton) {
							new LikeItem().execute();
							String New_Count_Like = String.valueOf(Menu_like);
							Utils.setTextViewStyle("text", txtLike2, New_Count_Like,
									15, DefaultActivity.button3, false, true, false, false,
									0, 0, 0, "");
							Toast.makeText(ItemDetail.this, Strings.liked, Toast.LENGTH_SHORT).show();
						}

						@Override
						public void unLiked(LikeButton likeButton) {
							new LikeItem().execute();
							String New_Count_Like = String.valueOf(Menu_like-1);
							Utils.setTextViewStyle("text", txtLike2, New_Count_Like,
									15, DefaultActivity.button3, false, true, false, false,
									0, 0, 0, "");
							Toast.makeText(ItemDetail.this, Strings.unliked, Toast.LENGTH_SHORT).show();
						}
					});
				}
				// Layout 3 always shows Menu_price3 with no currency prefix. Other layouts prefix
				// mata_uang and choose Menu_price3, Menu_price_res3 or Menu_price_gro3 when
				// priceshowing is "1", "2" or "3"; any other value leaves the text unset.
				if (DefaultActivity.LayoutId.equals("3")) {
					if (DefaultActivity.priceshowing.equals("1")) {
						Utils.setTextViewStyle("text", txtPriceText,
								Menu_price3, 21, DefaultActivity.text15, false,
								true, false, false, 0, 0, 0, "");
					} else if (DefaultActivity.priceshowing.equals("2")) {

						Utils.setTextViewStyle("text", txtPriceText,
								Menu_price3, 21, DefaultActivity.text15, false,
								true, false, false, 0, 0, 0, "");

					} else if (DefaultActivity.priceshowing.equals("3")) {

						Utils.setTextViewStyle("text", txtPriceText,
								Menu_price3, 21, DefaultActivity.text15, false,
								true, false, false, 0, 0, 0, "");

					}

				} else {
					if (DefaultActivity.priceshowing.equals("1")) {
						Utils.setTextViewStyle("text", txtPriceText,
								DefaultActivity.mata_uang + Menu_price3, 21,
								DefaultActivity.text15, false, true, false,
								false, 0, 0, 0, "");

					} else if (DefaultActivity.priceshowing.equals("2")) {

						Utils.setTextViewStyle("text", txtPriceText,
								DefaultActivity.mata_uang + Menu_price_res3, 21,
								DefaultActivity.text15, false, true, false,
								false, 0, 0, 0, "");

					} else if (DefaultActivity.priceshowing.equals("3")) {

						Utils.setTextViewStyle("text", txtPriceText,
								DefaultActivity.mata_uang + Menu_price_gro3, 21,
								DefaultActivity.text15, false, true, false,
								false, 0, 0, 0, "");

					}

				}

				// Runs after the price choice, so in layout 4 the brand replaces any price text.
				if (DefaultActivity.LayoutId.equals("4")) {

					Utils.setTextViewStyle("text", txtPriceText,
							Menu_brand, 21, DefaultActivity.text15, false,
							true, false, false, 0, 0, 0, "");

				}
				((LinearLayout.LayoutParams) txtSubText.getLayoutParams()).weight = 0.6f;
				txtSubText.refreshDrawableState();
				
				((LinearLayout.LayoutParams) txtPriceText.getLayoutParams()).weight = 0.4f;
				txtPriceText.refreshDrawableState();

				// Each comma-separated image path is prefixed with AppDomain and passed to
				// imageLoader.DisplayImage with a freshly created ImageView.
				String[] imgSave = Menu_image.split(",");
				for (int i = 0; i < imgSave.length; i++) {
					ImageView im = new ImageView(ItemDetail.this);

					imageLoader.DisplayImage(DefaultActivity.AppDomain
							+ imgSave[i], ItemDetail.this, im);
				}
			}

		}
	}

	/**
	 * Sends the like toggle as a POST to the detail URL with "&type=likeitem". It passes the
	 * stored registration id, email and password with the user and profile ids. It returns the
	 * server message when success is 1 or 0 and null otherwise; onPostExecute ignores the result.
	 */
	class LikeItem extends AsyncTask<String, String, String> {

		boolean failure = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected String doInBackground(String... args) {

			// Missing preference values are sent as empty strings.
			SharedPreferences prefs = getSharedPreferences("UserDetails",
					Context.MODE_PRIVATE);

			String regId = prefs.getString(REG_ID, "");
			String email = prefs.getString(EMAIL_ID, "");
			String password = prefs.getString(PASS_ID, "");
			String userid = Strings.UserId;
			String profileid = Strings.ProfileId;

			try {
				// Building Parameters
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("gcmregid", regId));
				params.add(new BasicNameValuePair("email", email));
				params.add(new BasicNameValuePair("password", password));
				params.add(new BasicNameValuePair("userid", userid));
				params.add(new BasicNameValuePair("profileid", profileid));

				Log.d("request!", "starting");

				// send the like request
				JSONObject json = jsonParser.makeHttpRequest(ItemDetailAPI + "&type=likeitem",
						"POST", params);

				// check your log for json response
				Log.d("Login attempt", json.toString());

				// json success tag
				int success = json.getInt(TAG_SUCCESS);
				if (success == 1) {
					Log.d("Login Successful!", json.toString());
					return json.getString(TAG_MESSAGE);
				} else if (success == 0) {
					Log.d("Login Failure!", json.getString(TAG_MESSAGE));
					return json.getString(TAG_MESSAGE);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Reached when success is neither 1 nor 0 or the JSON could not be read.
			return null;

		}

		protected void onPostExecute(String message) {

		}

	}

	// LIKE FUNCTION
	@Override
	public void liked(LikeButton likeButton) {
		
	}

	/**
	 * Both interface callbacks on the activity are empty; imgLike gets its own anonymous
	 * OnLikeListener once loading succeeds.
	 */
	@Override
	public void unLiked(LikeButton likeButton) {
		
	}

}
