/*
 * Shows a contact screen: a map with one marker at the configured location, an HTML block of
 * contact details, and buttons that dial, send email, open chat or open social links. onCreate
 * binds the views, sizes the map container, sets up the map, then fills and styles the content
 * through Content, which calls Style and showInfo in that order. Nearly all displayed values come
 * from static fields of DefaultActivity. Style is static and works on the static view fields, so
 * it only works after onCreate has assigned them.
 */
package com.melsatec.wim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.utilities.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class Contact extends FragmentActivity {
	/**
	 * Static, so each new Contact overwrites it with its own "name" extra, which becomes the title
	 * text.
	 */
	static String name;
	GoogleMap map;
	SupportMapFragment fragMap;
	GoogleMapOptions options = new GoogleMapOptions();
	/**
	 * These views are static so the static Style method can reach them without an instance.
	 */
	static RelativeLayout lytBackground;
	static RelativeLayout lytTitlebar;
	TextView txtTitle;
	static ImageButton imgNavBack;
	ImageView imgHome;
	ImageButton logoFB;
	ImageButton logoTwitter;
	ImageButton logoInstagram;
	ImageButton logoLine;
	TextView txtText;
	WebView txtSubText;
	ProgressBar progressBar;
	static Button btnCall;
	static Button btnChat;
	static Button btnEmail;
	FrameLayout lytMap;
	/**
	 * Filled only by getintent, which runs only when the map was obtained; until then all stay
	 * null.
	 */
	String maps, nm, ad, id, rate, lat, lng, latitude, longitude;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the entry animation before the layout is shown; onPause sets the matching exit
		// pair.
		overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
		setContentView(R.layout.contact);
		lytBackground = (RelativeLayout) findViewById(R.id.lytBackground);
		lytTitlebar = (RelativeLayout) findViewById(R.id.lytTitlebar);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		imgNavBack = (ImageButton) findViewById(R.id.imgNavBack);
		imgHome = (ImageView) findViewById(R.id.imgHome);
		logoFB = (ImageButton) findViewById(R.id.logoFB);
		logoTwitter = (ImageButton) findViewById(R.id.logoTwitter);
		logoInstagram = (ImageButton) findViewById(R.id.logoInstagram);
		logoLine = (ImageButton) findViewById(R.id.logoLine);
		txtText = (TextView) findViewById(R.id.txtText);
		txtSubText = (WebView) findViewById(R.id.txtSubText);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		btnCall = (Button) findViewById(R.id.btnCall);
		btnChat = (Button) findViewById(R.id.btnChat);
		btnEmail = (Button) findViewById(R.id.btnEmail);
		lytMap = (FrameLayout) findViewById(R.id.lytMap);

		fragMap = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

		name = getIntent().getStringExtra("name");
		// Sizes the map container from the screen width: height is half the width plus 50 pixels,
		// so a 1080-pixel-wide screen gives a 1080 by 590 map. The params object is changed in
		// place before the first layout pass.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int wPix = dm.widthPixels;
		int hPix = (wPix / 2) + 50;
		ViewGroup.LayoutParams lp = lytMap.getLayoutParams();
		lp.width = wPix;
		lp.height = hPix;
		// The map is set up before Content so the marker exists even if content loading is slow.
		setUpMapIfNeeded();
		Content();
		imgNavBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		imgHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Relaunches the app's launch activity; CLEAR_TOP removes the activities above it
				// when it is already in the task, rather than stacking a second copy.
				Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
		btnCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Devices without telephony get a toast instead. ACTION_DIAL only opens the dialer
				// with the number filled in; it places no call.
				int phoneType = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType();
				if (phoneType == TelephonyManager.PHONE_TYPE_NONE) {
					Toast.makeText(Contact.this, DefaultActivity.no_phone, Toast.LENGTH_SHORT).show();
				} else {
					String number = "tel:" + DefaultActivity.phone;
					Intent iCall = new Intent(Intent.ACTION_DIAL, Uri.parse(number));
					startActivity(iCall);
				}
			}
		});
		btnChat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent ToAct = new Intent(Contact.this, IsiActHtml.class);
				ToAct.putExtra("value", "profile2");
				// Packs the chat button label and the line_app value into one extra, separated by
				// ",,,". logoLine sends the same intent.
				ToAct.putExtra("name", DefaultActivity.chat_btn + ",,," + DefaultActivity.line_app);
				ToAct.putExtra("tab", "link");
				ToAct.putExtra("act", "home");
				startActivity(ToAct);
			}
		});
		btnEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// EXTRA_EMAIL takes a String array, so the single address is wrapped; subject and
				// body start empty.
				String[] email = { DefaultActivity.email };
				Intent iSend = new Intent(Intent.ACTION_SEND);
				iSend.putExtra(Intent.EXTRA_EMAIL, email);
				iSend.putExtra(Intent.EXTRA_SUBJECT, "");
				iSend.setType("text/plain");
				iSend.putExtra(Intent.EXTRA_TEXT, "");
				startActivity(iSend);
			}
		});
		logoFB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(DefaultActivity.fb));
				startActivity(openBrowser);
			}
		});
		logoTwitter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(DefaultActivity.twitter));
				startActivity(openBrowser);
			}
		});
		logoInstagram.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(DefaultActivity.instagram));
				startActivity(openBrowser);
			}
		});
		logoLine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent ToAct = new Intent(Contact.this, IsiActHtml.class);
				ToAct.putExtra("value", "profile2");
				ToAct.putExtra("name", DefaultActivity.chat_btn + ",,," + DefaultActivity.line_app);
				ToAct.putExtra("tab", "link");
				ToAct.putExtra("act", "home");
				startActivity(ToAct);
			}
		});
	}

	/**
	 * Applies background, title bar and button drawables from DefaultActivity's colours. Call and
	 * email share one style, while chat uses its own. The corner values are 5 dp for the back
	 * button and 15 for the action buttons.
	 */
	public static void Style(final String StyleId, Activity thisclass) {
		Home.defaultBackHead(DefaultActivity.BackgroundId1, DefaultActivity.BackgroundId2, DefaultActivity.StyleId, DefaultActivity.background1, DefaultActivity.titlebar1,
				lytBackground, lytTitlebar);
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2, imgNavBack, Strings.buttontopstyle3, DefaultActivity.button1, DefaultActivity.button2,
				Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5),
				Utils.dpToPx(5));
		Utils.defaultButtonBackground(DefaultActivity.BackgroundId4, btnCall, Strings.buttonstyle1, DefaultActivity.button3, DefaultActivity.button4, 15, 15, 15,
				15, 15, 15, 15, 15);
		Utils.defaultButtonBackground(DefaultActivity.BackgroundId4, btnChat, Strings.buttonstyle2, DefaultActivity.button5, DefaultActivity.button6, 15, 15, 15,
				15, 15, 15, 15, 15);
		Utils.defaultButtonBackground(DefaultActivity.BackgroundId4, btnEmail, Strings.buttonstyle1, DefaultActivity.button3, DefaultActivity.button4, 15, 15, 15,
				15, 15, 15, 15, 15);
	}

	/**
	 * Sets the title, caption and button labels, then styles the views and fills the info block.
	 * Style must come after these text calls, and showInfo then hides any button whose value is
	 * empty.
	 */
	public void Content() {
		Utils.setTextViewStyle("text", txtTitle, name, 18, DefaultActivity.text1, false, true, false, true, 1, 1, 1, DefaultActivity.shadow1);
		txtTitle.setPadding(Utils.dpToPx(5), 0, 0, 0);
		Utils.setTextViewStyle("text", txtText, DefaultActivity.contact, 15, DefaultActivity.text3, false, true, false, false, 0, 0, 0, "");
		Utils.setTextViewStyle("text", btnCall, DefaultActivity.callus, 14, DefaultActivity.text13, false, false, false, false, 0, 0, 0, "");
		Utils.setTextViewStyle("text", btnChat, DefaultActivity.chatus, 14, DefaultActivity.text14, false, false, false, false, 0, 0, 0, "");
		Utils.setTextViewStyle("text", btnEmail, DefaultActivity.emailus, 14, DefaultActivity.text13, false, false, false, false, 0, 0, 0, "");
		Style(DefaultActivity.StyleId, this);
		showInfo();
	}

	/**
	 * getMap can return null, for example when map services are unavailable. In that case no
	 * settings are applied and no marker is placed. The null check on map keeps a second call from
	 * adding a duplicate marker.
	 */
	private void setUpMapIfNeeded() {
		if (map == null) {
			map = fragMap.getMap();
			if (map != null) {
				setUpMap();
				showLocation();
			}
		}
	}

	/**
	 * Fixed UI choices: rotation is off and tilt is on. The my-location layer and traffic are
	 * enabled.
	 */
	void setUpMap() {
		map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		map.getUiSettings().setCompassEnabled(true);
		map.getUiSettings().setRotateGesturesEnabled(false);
		map.getUiSettings().setTiltGesturesEnabled(true);
		map.getUiSettings().setZoomControlsEnabled(true);
		map.getUiSettings().setMyLocationButtonEnabled(true);
		map.setMyLocationEnabled(true);
		map.setTrafficEnabled(true);
		map.setIndoorEnabled(true);
		map.setBuildingsEnabled(false);
	}

	/**
	 * Builds an HTML fragment for the WebView. Each table row is added only when its
	 * DefaultActivity value is non-empty, so with no phone_admin, email, bbm_admin or website the
	 * table is empty. The rows show phone_admin, but the call button depends on phone.
	 */
	void showInfo() {
		String nophone = "";
		if (!DefaultActivity.phone_admin.equals("")) {
			nophone = "<tr><td style='width:20%'>HP/WA</td><td style='width:80%'> : " + DefaultActivity.phone_admin + "</td></tr>";
		}
		String emailapp = "";
		if (!DefaultActivity.email.equals("")) {
			emailapp = "<tr><td style='width:20%'>Email</td><td style='width:80%'> : " + DefaultActivity.email + "</td></tr>";
		}
		String bbmapp = "";
		if (!DefaultActivity.bbm_admin.equals("")) {
			bbmapp = "<tr><td style='width:20%'>BBM</td><td style='width:80%'> : " + DefaultActivity.bbm_admin + "</td></tr>";
		}
		String website = "";
		if (!DefaultActivity.website.equals("")) {
			website = "<tr><td style='width:20%'>Website</td><td style='width:80%'> : " + DefaultActivity.website + "</td></tr>";
		}
		// txtText is hidden but still given the shop name, because the WebView now shows that
		// name.
		txtText.setVisibility(View.GONE);
		txtText.setText(DefaultActivity.shop_name);
		String isiwebview = "<body style='margin:0;background-color:transparent;color:" + DefaultActivity.text4 + "'>"
				+ "<div style='padding:13px 0 9px 0;float:left;'>" + "<div style='font-weight:bold;font-size:15px;'>"
				+ DefaultActivity.shop_name + "</div> " + "<div style='width:100%;height:5px;float:left;'></div> "
				+ "<div style='font-size: 14px;'>" + DefaultActivity.address + "</div> "
				+ "<div style='width:100%;height:5px;float:left;'></div> "
				+ "<table style='width:100%;float:left;font-size: 14px;'> " + nophone + emailapp + bbmapp + website
				+ " </table>" + "</div></body>";
		Utils.WebViewLoadContentv2("content", this, txtSubText, progressBar, isiwebview, true, false, true);
		if (DefaultActivity.phone.equals("")) {
			btnCall.setVisibility(View.GONE);
		}
		// The chat button and the line logo are both hidden by an empty line_app, since both
		// launch the same chat screen.
		if (DefaultActivity.line_app.equals("")) {
			btnChat.setVisibility(View.GONE);
		}
		if (DefaultActivity.email.equals("")) {
			btnEmail.setVisibility(View.GONE);
		}
		if (DefaultActivity.fb.equals("")) {
			logoFB.setVisibility(View.GONE);
		}
		if (DefaultActivity.twitter.equals("")) {
			logoTwitter.setVisibility(View.GONE);
		}
		if (DefaultActivity.instagram.equals("")) {
			logoInstagram.setVisibility(View.GONE);
		}
		if (DefaultActivity.line_app.equals("")) {
			logoLine.setVisibility(View.GONE);
		}
	}

	/**
	 * iconName must name a drawable in this package; getIdentifier returns 0 otherwise and there
	 * is no bitmap to scale. A false filter means unsmoothed scaling.
	 */
	public Bitmap resizeMapIcons(String iconName, int width, int height) {
		Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(iconName, "drawable", getPackageName()));
		Bitmap resizedBitmap = Bitmap.createScaledBitmap(imageBitmap, width, height, false);
		return resizedBitmap;
	}

	/**
	 * getintent runs first because it initializes the maps library, which BitmapDescriptorFactory
	 * needs before it can build the icon.
	 */
	void showLocation() {
		getintent();
		// DefaultActivity.latitude and longitude must be decimal strings such as "-6.2"; an empty
		// or null value makes parseDouble throw. The camera zooms to level 15 on the 70 by 70
		// pixel marker.
		double Latitude = Double.parseDouble(DefaultActivity.latitude);
		double Longitude = Double.parseDouble(DefaultActivity.longitude);
		LatLng latlng = new LatLng(Latitude, Longitude);
		map.addMarker(new MarkerOptions().title(DefaultActivity.shop_name).snippet(DefaultActivity.address).position(latlng)
				.icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons("ic_launcher", 70, 70))));
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 15));
	}

	private void getintent() {
		Intent iv = getIntent();
		lat = iv.getStringExtra("lat");
		lng = iv.getStringExtra("lng");
		maps = iv.getStringExtra("map");
		nm = iv.getStringExtra("nm");
		ad = iv.getStringExtra("ad");
		id = iv.getStringExtra("id");
		rate = iv.getStringExtra("rate");
		latitude = iv.getStringExtra("latitude");
		longitude = iv.getStringExtra("longitude");
		// The "" + prefix turns null extras into the text "null" so logging never receives null.
		Log.d("lat", "" + lat);
		Log.d("lng", "" + lng);
		Log.d("lat1", "" + latitude);
		Log.d("lng1", "" + longitude);
		MapsInitializer.initialize(getApplicationContext());
	}

	/**
	 * Routes from the latitude/longitude extras to the lat/lng extras. The class name pins the
	 * intent to the maps app, so startActivity throws ActivityNotFoundException when that app is
	 * absent. Before showLocation has run, the URL holds "null" coordinates.
	 */
	public void showDirections(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + latitude + ","
				+ longitude + "&daddr=" + lat + "," + lng));
		intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
		startActivity(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Set after super.onPause so the reverse pair of animations plays as the screen leaves.
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
	}
}
