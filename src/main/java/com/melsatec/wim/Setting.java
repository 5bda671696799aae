/*
 * Runs the settings screen. onCreate binds the views, reads the installed version name and calls
 * Content, which sets the texts and then calls Style to apply colours and backgrounds from values
 * held in DefaultActivity. The clean button asks for confirmation, then wipes every preference
 * file in PREFS, empties the database through DBHelper and clears the ImageLoader cache. Logout
 * clears only the user preferences and returns to DefaultActivity. The views live in static fields
 * so that the static Style method can reach them.
 */
package com.melsatec.wim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.utilities.DBHelper;
import com.app.utilities.ImageLoader;
import com.app.utilities.Utils;

import java.io.IOException;

public class Setting extends Activity {
	/**
	 * Each onCreate overwrites these fields with the views of the newest instance, which are the
	 * views that Style and Content then work on.
	 */
	static RelativeLayout lytBackground, lytTitlebar;
	static TextView txtTitle, txtVersion;
	static ImageButton imgNavBack;
	static Button btnClean, btnLogout;
	static String versionName = "";
	/**
	 * These are the SharedPreferences files wiped by the clean action. The list includes
	 * UserDetails, the only file that logout clears.
	 */
	static final String[] PREFS = { "ApiChanges", "ApisUrl", "UserTheme", "AppText", "AppValue", "UserDetails", "NotifData" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is the entry animation pair; onPause installs the opposite pair for leaving.
		overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
		setContentView(R.layout.setting);
		lytBackground = (RelativeLayout) findViewById(R.id.lytBackground);
		lytTitlebar = (RelativeLayout) findViewById(R.id.lytTitlebar);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtVersion = (TextView) findViewById(R.id.txtVersion);
		imgNavBack = (ImageButton) findViewById(R.id.imgNavBack);
		btnClean = (Button) findViewById(R.id.btnClean);
		btnLogout = (Button) findViewById(R.id.btnLogout);

		// If the lookup fails, the stack trace is printed and versionName keeps its previous
		// value, which starts out empty, so the version label shows without a number.
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Content must run after the findViewById calls, because both Content and Style read the
		// static view fields.
		Content();

		imgNavBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
			}
		});
		btnClean.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// The dialog cannot be cancelled by Back or by tapping outside it, so only its two
				// buttons close it. The negative button has no listener and just dismisses the
				// dialog.
				new AlertDialog.Builder(Setting.this).setMessage(DefaultActivity.mes_clean)
						.setCancelable(false)
						.setPositiveButton(DefaultActivity.yes, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								for (String name : PREFS) {
									// commit() writes synchronously, so every listed file is
									// already empty before the database step starts.
									getSharedPreferences(name, MODE_PRIVATE).edit().clear().commit();
								}
								DBHelper dbhelper = new DBHelper(Setting.this);
								try {
									// An IOException here is rethrown as an Error that escapes the
									// dialog callback, so the database wipe, the cache clear and
									// the toast are all skipped.
									dbhelper.createDataBase();
								} catch (IOException e) {
									throw new Error("Unable to create database");
								}
								// The steps run in the order open, delete, close. The toast
								// appears only after these steps and the cache clear have
								// returned.
								dbhelper.openDataBase();
								dbhelper.deleteAllData();
								dbhelper.close();
								new ImageLoader(Setting.this).clearCache();
								Toast.makeText(Setting.this, DefaultActivity.ok_clean, Toast.LENGTH_LONG).show();
							}
						}).setNegativeButton(DefaultActivity.no, null).show();
			}
		});
		btnLogout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				getSharedPreferences("UserDetails", MODE_PRIVATE).edit().clear().commit();
				Intent i = new Intent(Setting.this, DefaultActivity.class);
				// CLEAR_TOP finishes any activities above an existing DefaultActivity. Together
				// with finish(), this keeps the settings screen off the back stack.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
				finish();
			}
		});
	}

	/**
	 * Style passes the static view fields, so onCreate must have run first. The nav button's eight
	 * size arguments go through dpToPx(5), while both buttons pass a plain 15.
	 */
	public static void Style(Activity thisclass) {
		Home.defaultBackHead(DefaultActivity.BackgroundId1, DefaultActivity.BackgroundId2, DefaultActivity.StyleId, DefaultActivity.background1, DefaultActivity.titlebar1, lytBackground, lytTitlebar);
		Utils.defaultImageButtonBackground(DefaultActivity.BackgroundId2, imgNavBack, Strings.buttontopstyle3, DefaultActivity.button1, DefaultActivity.button2, Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
		Utils.defaultButtonBackground(DefaultActivity.BackgroundId4, btnClean, Strings.buttonstyle1, DefaultActivity.button3, DefaultActivity.button4, 15, 15, 15, 15, 15, 15, 15, 15);
		Utils.defaultButtonBackground(DefaultActivity.BackgroundId4, btnLogout, Strings.buttonstyle1, DefaultActivity.button3, DefaultActivity.button4, 15, 15, 15, 15, 15, 15, 15, 15);
	}

	public void Content() {
		Utils.setTextViewStyle("text", txtTitle, DefaultActivity.setting, 18, DefaultActivity.text1, false, true, false, true, 1, 1, 1, DefaultActivity.shadow1);
		txtTitle.setPadding(Utils.dpToPx(5), 0, 0, 0);
		// The label is concatenated with versionName, which onCreate has already set before it
		// calls Content.
		Utils.setTextViewStyle("text", txtVersion, DefaultActivity.versisekarang + versionName, 15, DefaultActivity.text3, false, false, false, false, 0, 0, 0, "");
		// Buttons go through the TextView styler because Button extends TextView.
		Utils.setTextViewStyle("text", btnClean, DefaultActivity.des_clean, 14, DefaultActivity.text13, false, true, false, false, 0, 0, 0, "");
		Utils.setTextViewStyle("text", btnLogout, DefaultActivity.logout_btn, 14, DefaultActivity.text13, false, true, false, false, 0, 0, 0, "");
		Style(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This replaces the pending transition with the exit pair, whether the screen leaves
		// through finish or by starting another activity, as logout does.
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
	}
}
