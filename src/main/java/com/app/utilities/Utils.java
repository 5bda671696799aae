/*
 * Helpers the screens share: theme values from SharedPreferences, text and background styling from
 * colour strings, layout params, list rows built from the MODEL table plus a comma-separated style
 * string, menu routing, web page loading, picture saving, crash restart and a Play services check.
 * Many helpers read static fields of DefaultActivity and Strings, which must be filled before they
 * run. Colour strings go through Color.parseColor, which throws IllegalArgumentException on a
 * malformed value.
 */
package com.app.utilities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.melsatec.wim.CategoryArticleList;
import com.melsatec.wim.CategoryList;
import com.melsatec.wim.Contact;
import com.melsatec.wim.DefaultActivity;
import com.melsatec.wim.IsiActHtml;
import com.melsatec.wim.ItemList;
import com.melsatec.wim.RequestList;
import com.melsatec.wim.Strings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

/** Shared helpers of every screen: theme values, styling, list rows, menu routing, web pages and pictures. */
@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
@SuppressWarnings("deprecation")
public class Utils {

	// The local part is up to 256 allowed characters, then a domain label and at least one dotted
	// label; matches() demands the whole string fit.
	private static final Pattern EMAIL = Pattern.compile(
			"[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

	/** List models: picture (l = list row thumb, t = tile thumb, T = tile full picture, - none), second line
	 *  (d = des, p = price, s = subcategory count, - none), c = views/likes, l = divider, n = arrow. */
	private static final String[] MODEL = { "",
		"ld-ln", // 1 home menu list
		"ld-ln", // 2 category list
		"ls-ln", // 3 subcategory list
		"lpcl-", // 4 item list
		"Td---", // 5 home menu cards
		"t----", // 6 home menu grid, 2 columns
		"t----", // 7 home menu grid, 3 columns
		"t----", // 8 category grid
		"Ts---", // 9 subcategory blocks
		"Td---", // 10 category banners
		"l-cl-", // 11 article list
		"ld-l-", // 12 setting / order lines
		"lpcl-", // 13 related items ("13,article": related articles)
		"t----", // 14 home menu grid (style 6)
		"tp---", // 15 home new items strip
		"l--ln", // 16 left menu
		"tp---"  // 17 item grid
	};

	// Returns "" when the key has never been stored.
	public static String ThemePara(Activity act, String key, String prefsName) {
		return act.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
	}

	// Uses the system display density: at 2.0, 5 dp gives 10 px; pxToDp rounds back, so 15 px
	// gives 8 dp.
	public static int dpToPx(int dp) {
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}

	public static int pxToDp(int px) {
		return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
	}

	// No active network gives null, treated as offline.
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean validate(String email) {
		return EMAIL.matcher(email).matches();
	}

	/** kind "text" sets the text, "hint" the hint; the booleans are italic, bold, underline and shadow. */
	public static void setTextViewStyle(String kind, TextView tv, String text, float size, String colour,
			boolean italic, boolean bold, boolean underline, boolean shadow,
			float radius, float dx, float dy, String shadowColour) {
		// Any kind other than "hint" sets the text.
		boolean hint = kind.equals("hint");
		if (hint) tv.setHint(text);
		else tv.setText(text);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		if (colour != null && !colour.equals("")) {
			if (hint) tv.setHintTextColor(Color.parseColor(colour));
			else tv.setTextColor(Color.parseColor(colour));
		}
		// Bold and italic combine as bit flags, so both give BOLD_ITALIC.
		int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
		tv.setTypeface(Typeface.create(tv.getTypeface(), style), style);
		int flags = tv.getPaintFlags();
		// The flag is cleared as well as set, so a reused view loses an earlier underline.
		tv.setPaintFlags(underline ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
		if (shadow && shadowColour != null && !shadowColour.equals("")) {
			tv.setShadowLayer(radius, dx, dy, Color.parseColor(shadowColour));
		} else {
			// Turns the shadow off when disabled or when no colour is given, so reused views lose
			// an earlier shadow.
			tv.setShadowLayer(0, 0, 0, 0);
		}
	}

	// ---- Backgrounds: BackgroundId "1" = the drawable resource given, else a shape in the theme colours ----

	private static GradientDrawable shape(String colour, boolean oval, int[] radii) {
		GradientDrawable g = new GradientDrawable();
		g.setShape(oval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
		g.setColor(Color.parseColor(colour));
		float[] r = new float[8];
		// Radii are used only when exactly eight are given (x and y for each corner); any other
		// count gives square corners.
		for (int i = 0; i < 8; i++) r[i] = radii.length == 8 ? radii[i] : 0;
		g.setCornerRadii(r);
		return g;
	}

	private static Drawable states(String normal, String pressed, boolean oval, int... radii) {
		StateListDrawable s = new StateListDrawable();
		// The pressed state is added first because a StateListDrawable takes the first matching
		// entry, and the empty state set matches every state.
		s.addState(new int[] { android.R.attr.state_pressed }, shape(pressed, oval, radii));
		s.addState(new int[] {}, shape(normal, oval, radii));
		return s;
	}

	private static void background(String id, View v, int res, String normal, String pressed, int... radii) {
		// BackgroundId "1" uses the resource; anything else builds the pressed/normal colour
		// shapes.
		if ("1".equals(id)) v.setBackgroundResource(res);
		else v.setBackgroundDrawable(states(normal, pressed, false, radii));
	}

	public static void defaultHeader(String back1, String back2, RelativeLayout background, RelativeLayout titlebar,
			int backRes, int backColour, int titleRes, int titleColour) {
		if ("1".equals(back1)) background.setBackgroundResource(backRes);
		else background.setBackgroundColor(backColour);
		if ("1".equals(back2)) titlebar.setBackgroundResource(titleRes);
		else titlebar.setBackgroundColor(titleColour);
	}

	public static void defaultHeader2(String back1, String back2, RelativeLayout background, RelativeLayout titlebar,
			int backRes, int backColour, int titleRes, int titleColour) {
		// Does exactly what defaultHeader does.
		defaultHeader(back1, back2, background, titlebar, backRes, backColour, titleRes, titleColour);
	}

	public static void defaultButtonBackground(String id, Button b, int res, String normal, String pressed,
			int r1, int r2, int r3, int r4, int r5, int r6, int r7, int r8) {
		background(id, b, res, normal, pressed, r1, r2, r3, r4, r5, r6, r7, r8);
	}

	public static void defaultImageButtonBackground(String id, ImageButton b, int res, String normal, String pressed,
			int r1, int r2, int r3, int r4, int r5, int r6, int r7, int r8) {
		background(id, b, res, normal, pressed, r1, r2, r3, r4, r5, r6, r7, r8);
	}

	public static void defaultBackgroundView(String id, View v, int res, String colour) {
		// The same colour in both states with no radii gives a flat square background.
		background(id, v, res, colour, colour);
	}

	public static void defaultCircleButtonBackground(ImageButton b, String normal, String pressed,
			int r1, int r2, int r3, int r4, int r5, int r6, int r7, int r8) {
		// The shape is an oval, where GradientDrawable applies no corner radii.
		b.setBackgroundDrawable(states(normal, pressed, true, r1, r2, r3, r4, r5, r6, r7, r8));
	}

	/** BackgroundId "1" keeps the field's own background. */
	public static void defaultEditTextBackground(String id, EditText e, String colour,
			int r1, int r2, int r3, int r4, int r5, int r6, int r7, int r8) {
		// Only a single colour with no pressed state; for id "1" nothing is changed.
		if (!"1".equals(id)) e.setBackgroundDrawable(shape(colour, false, new int[] { r1, r2, r3, r4, r5, r6, r7, r8 }));
	}

	public static void Rounded_border(Activity act, RelativeLayout layout, int width, String colour) {
		GradientDrawable g = new GradientDrawable();
		g.setColor(Color.TRANSPARENT);
		// Transparent fill with a border of width dp and 5 dp corners; act is not read.
		g.setStroke(dpToPx(width), Color.parseColor(colour));
		g.setCornerRadius(dpToPx(5));
		layout.setBackgroundDrawable(g);
	}

	// ---- Layout ----

	/** The view's layout params as the parent kind ("relative" / "linear") needs them. */
	private static ViewGroup.MarginLayoutParams params(String kind, View v) {
		// A view without params gets wrap_content in both directions.
		ViewGroup.LayoutParams lp = v.getLayoutParams() != null ? v.getLayoutParams()
				: new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Converts to the parent kind's type so its rules or gravity can be set; other kinds end
		// up as plain margin params.
		if (kind.equals("relative") && !(lp instanceof RelativeLayout.LayoutParams)) return new RelativeLayout.LayoutParams(lp);
		if (kind.equals("linear") && !(lp instanceof LinearLayout.LayoutParams)) return new LinearLayout.LayoutParams(lp);
		return lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : new ViewGroup.MarginLayoutParams(lp);
	}

	public static void setMarginView(String kind, View v, int left, int top, int right, int bottom) {
		// Existing margin params are changed in place; params() is only used when the view has
		// none of that type.
		ViewGroup.MarginLayoutParams lp = v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
				? (ViewGroup.MarginLayoutParams) v.getLayoutParams() : params(kind, v);
		lp.setMargins(left, top, right, bottom);
		v.setLayoutParams(lp);
	}

	/** Centres target ("center_vertical" / "center_horizontal") in its parent, on the params of view. */
	public static void setLayOfView(String kind, View view, String rule, View target) {
		// The params come from view but are set on target, so target takes view's size and margins
		// along with the centring.
		ViewGroup.MarginLayoutParams lp = params(kind, view);
		boolean vertical = rule.equals("center_vertical");
		// Params of any other kind get no centring and are assigned unchanged.
		if (lp instanceof RelativeLayout.LayoutParams) {
			((RelativeLayout.LayoutParams) lp).addRule(vertical ? RelativeLayout.CENTER_VERTICAL : RelativeLayout.CENTER_HORIZONTAL);
		} else if (lp instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) lp).gravity = vertical ? Gravity.CENTER_VERTICAL : Gravity.CENTER_HORIZONTAL;
		}
		target.setLayoutParams(lp);
	}

	/** Sizes a view on the screen width: width = screen / wDiv + wAdd dp, height = screen / hDiv + hAdd dp. */
	public static void LayoutScaleHeight(Activity act, View v, String kind, int wDiv, int wAdd, int hDiv, int hAdd) {
		// Integer division on the pixel width: 1080 px, wDiv 2, wAdd 10 at density 3 gives 540 +
		// 30 = 570; a divisor of 0 throws ArithmeticException.
		int screen = act.getResources().getDisplayMetrics().widthPixels;
		// When the view already has params, kind is ignored and those params are changed in place.
		ViewGroup.LayoutParams lp = v.getLayoutParams() != null ? v.getLayoutParams() : params(kind, v);
		lp.width = screen / wDiv + dpToPx(wAdd);
		lp.height = screen / hDiv + dpToPx(hAdd);
		v.setLayoutParams(lp);
	}

	public static void setListViewHeightBasedOnChildren(ListView list) {
		ListAdapter adapter = list.getAdapter();
		if (adapter == null) return;
		int height = 0;
		// Each row is built and measured with no size limit to learn its natural height.
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, list);
			item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams lp = list.getLayoutParams();
		// Adds one divider between each pair of rows: 4 rows of 100 px with 2 px dividers give 406
		// px; an empty adapter gives 0.
		lp.height = height + list.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
		list.setLayoutParams(lp);
		list.requestLayout();
	}

	public static void setViewGroupTextColor(int colour, ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			// Buttons and fields count as TextViews; nested groups are walked recursively.
			if (child instanceof TextView) ((TextView) child).setTextColor(colour);
			else if (child instanceof ViewGroup) setViewGroupTextColor(colour, (ViewGroup) child);
		}
	}

	/** "hide" keeps the keyboard down on a screen's search field, "show" brings it up for a dialog's field. */
	public static void SetFocusEditext(final EditText e, String mode, final Activity act) {
		final InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (mode.equals("show")) {
			e.requestFocus();
			// Posting defers showSoftInput until after the focus request has been handled.
			e.post(new Runnable() {
				public void run() {
					imm.showSoftInput(e, InputMethodManager.SHOW_IMPLICIT);
				}
			});
		} else {
			e.clearFocus();
			// Any mode other than "show" hides; the window mode keeps the keyboard from reopening
			// when the window regains focus.
			act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			imm.hideSoftInputFromWindow(e.getWindowToken(), 0);
		}
	}

	// ---- List rows of GlobalListAdapter ----

	private static String get(ArrayList<String> list, int position) {
		// Yields "" for a null list, a position past the end or a null entry, so rows never show
		// "null".
		return list == null || position >= list.size() || list.get(position) == null ? "" : list.get(position);
	}

	private static String at(String[] p, int i) {
		// An empty or missing style slot gives null, which callers take as "leave the default".
		return i < p.length && !p[i].equals("") ? p[i] : null;
	}

	/** A picture path of the server: relative paths live under AppDomain. */
	private static String imageUrl(String path) {
		// Anything starting with "http" (https included) stays as is; other paths are appended to
		// AppDomain with no slash added.
		return path.startsWith("http") ? path : DefaultActivity.AppDomain + path;
	}

	/** styleId: StyleId, BackgroundId3 ("1" flat, else rounded), row normal/pressed, picture normal/pressed,
	 *  arrow, divider, text colours (name, des, price, views, likes, unused accent) [, background1, count colour]. */
	public static void ModelListAdapter(String model, Activity activity, String styleId, int position,
			ArrayList<Long> id, ArrayList<String> name, ArrayList<String> des, ArrayList<String> image,
			ArrayList<String> text1List, ArrayList<String> text2List, ImageLoaderThumb imageLoaderThumb, ImageLoader imageLoader,
			RelativeLayout layout1, RelativeLayout case1, ImageView image1, ImageView image2, ImageView image3,
			ImageView image4, ImageView image5, ImageView image6, TextView text1, TextView text2, TextView text3,
			TextView text4, TextView line1, ImageView imgNav) {
		// model is "N" or "N,article"; a non-number or an index outside MODEL throws.
		String[] m = model.split(",");
		String spec = MODEL[Integer.parseInt(m[0])];
		// For "13,article" the spec "lpcl-" becomes "ldcl-", so the second line shows the
		// description instead of a price.
		if (m.length > 1 && m[1].equals("article")) spec = spec.replace('p', 'd');
		String[] p = styleId.split(",");
		char pic = spec.charAt(0), second = spec.charAt(1);
		boolean tile = pic == 't' || pic == 'T';
		// Style slot 1 "1" gives square corners, anything else 5 dp; slot 0 is not read here.
		int radius = "1".equals(at(p, 1)) ? 0 : dpToPx(5);
		int[] radii = { radius, radius, radius, radius, radius, radius, radius, radius };

		// Each state background is set only when both its colours are given.
		if (at(p, 2) != null && at(p, 3) != null) layout1.setBackgroundDrawable(states(at(p, 2), at(p, 3), false, radii));
		if (at(p, 4) != null && at(p, 5) != null) image1.setBackgroundDrawable(states(at(p, 4), at(p, 5), false, radii));

		ImageView[] icons = { image2, image3, image4, image5, image6 };
		// The five extra icons are always hidden.
		for (ImageView v : icons) v.setVisibility(View.GONE);
		// Only the first of a comma-separated list is shown: "a.jpg, b.jpg" gives "a.jpg".
		String path = get(image, position).split(",")[0].trim();
		image1.setVisibility(pic == '-' || path.equals("") ? View.GONE : View.VISIBLE);
		// Full-picture tiles ('T') use imageLoader; every other picture kind uses
		// imageLoaderThumb.
		if (image1.getVisibility() == View.VISIBLE) {
			(pic == 'T' ? imageLoader : imageLoaderThumb).DisplayImage(imageUrl(path), activity, image1);
		}

		int gravity = tile ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT;
		text1.setGravity(gravity);
		text2.setGravity(gravity);
		// Only the part before ",,," is shown: "Title,,,content" gives "Title"; tiles use 13 sp,
		// rows 15 sp.
		setTextViewStyle("text", text1, get(name, position).split(",,,")[0], tile ? 13 : 15, at(p, 8), false, true, false, false, 0, 0, 0, "");
		String line = get(des, position);
		// Prices get the currency prefix except when LayoutId is "4"; 's' wraps the count in the
		// two subcategory texts.
		if (second == 'p' && !"4".equals(DefaultActivity.LayoutId)) {
			line = (DefaultActivity.mata_uang == null ? "" : DefaultActivity.mata_uang) + line;
		} else if (second == 's') {
			line = DefaultActivity.des_subcat + line + DefaultActivity.des_subcat2;
		}
		text2.setVisibility(second == '-' ? View.GONE : View.VISIBLE);
		// A price uses colour slot 10 and bold; other second lines use slot 9 and normal weight.
		setTextViewStyle("text", text2, line, tile ? 12 : 13, at(p, second == 'p' ? 10 : 9), false, second == 'p', false, false, 0, 0, 0, "");

		// Counts show only when the spec asks and both lists are present; slot 15 overrides slots
		// 11 and 12.
		boolean counts = spec.charAt(2) == 'c' && text1List != null && text2List != null;
		text3.setVisibility(counts ? View.VISIBLE : View.GONE);
		text4.setVisibility(counts ? View.VISIBLE : View.GONE);
		if (counts) {
			setTextViewStyle("text", text3, Strings.titleview + " " + get(text1List, position), 11, at(p, 15) != null ? at(p, 15) : at(p, 11), false, false, false, false, 0, 0, 0, "");
			setTextViewStyle("text", text4, Strings.titlelike + " " + get(text2List, position), 11, at(p, 15) != null ? at(p, 15) : at(p, 12), false, false, false, false, 0, 0, 0, "");
		}

		// Divider and arrow follow spec characters 3 and 4; their colours come from slots 7 and 6.
		line1.setVisibility(spec.charAt(3) == 'l' ? View.VISIBLE : View.GONE);
		if (at(p, 7) != null) line1.setBackgroundColor(Color.parseColor(at(p, 7)));
		imgNav.setVisibility(spec.charAt(4) == 'n' ? View.VISIBLE : View.GONE);
		if (at(p, 6) != null) imgNav.setColorFilter(Color.parseColor(at(p, 6)));
	}

	/** Opens the screen of a home / left menu entry. */
	public static void GlobalListIntent(Activity act, ArrayList<String> val, ArrayList<String> name,
			ArrayList<String> tab, int position, String from) {
		// An unknown value starts nothing; name and tab are read only by the branches that need
		// them.
		String value = val.get(position);
		Intent i;
		if (value.equals("category")) {
			i = new Intent(act, CategoryList.class);
		} else if (value.equals("category_article")) {
			i = new Intent(act, CategoryArticleList.class);
		} else if (value.equals("all_item")) {
			i = new Intent(act, ItemList.class);
			i.putExtra("category_id", "");
			i.putExtra("category_name", DefaultActivity.semua_pro);
			i.putExtra("searchall", "&p_order=&show_all=Ya");
			i.putExtra("from", "home");
			i.putExtra("keyword", "");
		} else if (value.equals("my_order")) {
			i = new Intent(act, RequestList.class);
		} else if (value.equals("contact")) {
			i = new Intent(act, Contact.class);
			i.putExtra("name", name.get(position));
		} else if (value.matches("bank|tos|aboutus|ourteam|resi|tab|profile2")) {
			i = new Intent(act, IsiActHtml.class);
			i.putExtra("value", value);
			i.putExtra("name", name.get(position));
			i.putExtra("tab", tab.get(position));
			i.putExtra("act", from);
		} else {
			return;
		}
		act.startActivity(i);
	}

	// ---- Web pages ----

	/** Loads a cover / ads page; "clicked": a link tapped in it opens outside the app. */
	public static void coverSummoner(final String kind, WebView web, String url, final Activity act) {
		// JavaScript is enabled whatever kind is given.
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String link) {
				// Returning false lets the WebView load the link itself; for "clicked" the link
				// goes to whatever app handles ACTION_VIEW.
				if (!kind.equals("clicked")) return false;
				act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
				return true;
			}
		});
		web.loadUrl(url);
	}

	/** Same as WebViewLoadContentv2 (item description pages). */
	public static void WebViewLoadContent(String kind, Activity act, WebView web, ProgressBar progress, String value,
			boolean javascript, boolean zoom, boolean showProgress) {
		WebViewLoadContentv2(kind, act, web, progress, value, javascript, zoom, showProgress);
	}

	/** kind "content": value is HTML; "link": value is a page URL (relative = under AppDomain) that gets the
	 *  user query when it has none, and on AppDomain the user's credentials in a POST body. The booleans: JavaScript on, zoom controls, progress bar until the page is loaded. */
	public static void WebViewLoadContentv2(String kind, Activity act, WebView web, final ProgressBar progress, String value,
			boolean javascript, boolean zoom, boolean showProgress) {
		WebSettings ws = web.getSettings();
		ws.setJavaScriptEnabled(javascript);
		ws.setSupportZoom(zoom);
		ws.setBuiltInZoomControls(zoom);
		// The new client replaces any earlier one only when progress is shown; otherwise the web
		// view's current client is left as it is.
		if (showProgress) {
			progress.setVisibility(View.VISIBLE);
			web.setWebViewClient(new WebViewClient() {
				public void onPageFinished(WebView view, String url) {
					progress.setVisibility(View.GONE);
				}
			});
		} else {
			progress.setVisibility(View.GONE);
		}
		if (kind.equals("content")) {
			web.setBackgroundColor(Color.TRANSPARENT);
			// AppDomain is the base URL, so relative links and pictures in the HTML resolve there.
			web.loadDataWithBaseURL(DefaultActivity.AppDomain, value, "text/html", "UTF-8", null);
		} else {
			// A relative path gets a slash when it lacks one: "page.php" and "/page.php" both
			// become AppDomain + "/page.php".
			String url = value.startsWith("http") ? value : DefaultActivity.AppDomain + (value.startsWith("/") ? "" : "/") + value;
			// A URL that already has a query is loaded unchanged, with neither the user parameters
			// nor the POST.
			if (!url.contains("?")) {
				url += "?user_id=" + Strings.UserId + "&profile_id=" + Strings.ProfileId + "&email=" + Uri.encode(DefaultActivity.email);
				if (url.startsWith(DefaultActivity.AppDomain)) {
					SharedPreferences prefs = act.getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
					// On AppDomain the stored emailId and passId from UserDetails go URL-encoded
					// in a POST body; return skips the GET below.
					web.postUrl(url, ("emailuser=" + Uri.encode(prefs.getString("emailId", "")) + "&passuser="
							+ Uri.encode(prefs.getString("passId", ""))).getBytes());
					return;
				}
			}
			web.loadUrl(url);
		}
	}

	/** The HTML of a "default" info tab: bank, tos, ourteam or aboutus text; a "Title,,,content" name gives
	 *  its own title and content. */
	public static String IsiWebView(String act, String value, String name, TextView txtTitle) {
		// The four fixed values return stored text and ignore name and txtTitle.
		if (value.equals("bank")) return DefaultActivity.isi_bank;
		if (value.equals("tos")) return DefaultActivity.isi_tos;
		if (value.equals("ourteam")) return DefaultActivity.isi_ourteam;
		if (value.equals("aboutus")) return DefaultActivity.isi_aboutus;
		if (name != null && name.contains(",,,")) {
			String[] parts = name.split(",,,");
			txtTitle.setText(parts[0]);
			// "Shipping,,,<p>text</p>" sets the title "Shipping" and returns "<p>text</p>"; a name
			// without ",,," returns "".
			return parts.length > 1 ? parts[1] : "";
		}
		return "";
	}

	// ---- Pictures, errors, Play services ----

	public static void SavePicture(String images, String name, String folder, Activity act) {
		// Saves the first picture of the list.
		SavePicturev2(0, images, name, folder, act);
	}

	/** Saves picture number index of a comma-separated list (a single path is itself) to Pictures/folder. */
	public static void SavePicturev2(int index, String images, final String name, final String folder, final Activity act) {
		String[] paths = images.split(",");
		// An index past the end falls back to the first path.
		final String url = imageUrl(paths[index < paths.length ? index : 0].trim());
		new AsyncTask<Void, Void, Boolean>() {
			protected Boolean doInBackground(Void... params) {
				try {
					File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
					dir.mkdirs();
					DefaultHttpClient client = new DefaultHttpClient();
					HttpConnectionParams.setConnectionTimeout(client.getParams(), 15000);
					HttpConnectionParams.setSoTimeout(client.getParams(), 15000);
					HttpResponse response = client.execute(new HttpGet(url));
					InputStream in = response.getEntity().getContent();
					// Characters other than letters, digits, space, "_" and "-" become "_":
					// "Red/Blue shirt!" is saved as "Red_Blue shirt_.jpg".
					OutputStream out = new FileOutputStream(new File(dir, name.replaceAll("[^A-Za-z0-9 _-]", "_") + ".jpg"));
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) > 0;) out.write(buffer, 0, n);
					out.close();
					in.close();
					return true;
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
			}

			protected void onPostExecute(Boolean saved) {
				// A toast appears only on success; a failure only prints the stack trace.
				if (saved) Toast.makeText(act, DefaultActivity.after_down + folder, Toast.LENGTH_LONG).show();
			}
		}.execute();
	}

	/** On an uncaught error the app starts the given screen again, in a fresh process. */
	public static void JikaError(Activity act, final Class<?> restart) {
		// The handler keeps the application context, which outlives the activity passed in.
		final Context app = act.getApplicationContext();
		// Replaces the process-wide default handler, so each call overrides the previous one.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, Throwable error) {
				error.printStackTrace();
				Intent i = new Intent(app, restart);
				// NEW_TASK is needed to start an activity from a non-activity context.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				app.startActivity(i);
				// Ending the process after queuing the restart means the screen comes back in a
				// new process.
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}

	/** notify "yes" toasts whether Play services are there; requestCode is the resolution request's code, unused here. */
	public static void checkPlayServices(Activity act, String notify, int requestCode) {
		// Checked on every call; requestCode is never read.
		boolean ok = GooglePlayServicesUtil.isGooglePlayServicesAvailable(act) == ConnectionResult.SUCCESS;
		if (notify.equals("yes")) {
			Toast.makeText(act, ok ? DefaultActivity.supportgplay : DefaultActivity.notsupportgplay, Toast.LENGTH_LONG).show();
		}
	}
}
