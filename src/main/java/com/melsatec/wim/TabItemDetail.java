/*
 * Displays an item's description text in a WebView through Utils.WebViewLoadContent in "content"
 * mode. The text lives in one field and is saved in the argument Bundle, so it can be restored
 * after recreation.
 */
package com.melsatec.wim;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.app.utilities.Utils;

public class TabItemDetail extends Fragment {
	private Activity activity;
	/**
	 * Besides the activity this is the only state, and it is restored from the Bundle key of the
	 * same name.
	 */
	private String  Menu_description;

	public TabItemDetail() {
	}

	public TabItemDetail(Activity act, String Menudescription) {
		this.activity = act;
		this.Menu_description = Menudescription;
		Bundle args = new Bundle();
		args.putString("Menu_description", Menudescription);
		setArguments(args);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (activity == null) { // made again by the system (a rotation or a restore): it takes back what it was given
			activity = getActivity();
			Menu_description = getArguments().getString("Menu_description");
		}
		View Rootview = inflater.inflate(R.layout.fragment_webview, container, false);
		final WebView webviews = (WebView) Rootview.findViewById(R.id.webviews);
		final ProgressBar progressBar = (ProgressBar) Rootview.findViewById(R.id.progressBar);
		// Unlike the other web tabs, this calls WebViewLoadContent rather than the v2 variant,
		// with no startWebView call first.
		Utils.WebViewLoadContent("content", activity, webviews, progressBar, Menu_description, true, false, true);

		return Rootview;
	}
}
