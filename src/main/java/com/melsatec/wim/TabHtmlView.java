/*
 * Loads the address or content given as konfi_bill into a WebView in "link" mode. The newly
 * created view is published through a static field, and its margins are zeroed only for the
 * "infobilling" target.
 */
package com.melsatec.wim;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.app.utilities.Utils;

@SuppressLint("SetJavaScriptEnabled")
public class TabHtmlView extends Fragment {
	private Activity activity;
	/**
	 * Static, and reassigned on every onCreateView, so it points at the view most recently created
	 * by any instance.
	 */
	static WebView webView;
	private String target, konfi_bill;

	public TabHtmlView() {
	}

	public TabHtmlView(Activity act, String from, String konfibill) {
		this.activity = act;
		this.target = from;
		this.konfi_bill = konfibill;
		Bundle args = new Bundle();
		args.putString("target", from);
		args.putString("konfi_bill", konfibill);
		setArguments(args);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (activity == null) { // made again by the system (a rotation or a restore): it takes back what it was given
			Bundle args = getArguments();
			activity = getActivity();
			target = args.getString("target");
			konfi_bill = args.getString("konfi_bill");
		}
		View Rootview = inflater.inflate(R.layout.fragment_webview, container, false);
		final WebView webView = (WebView) Rootview.findViewById(R.id.webviews);
		final ProgressBar progressBar = (ProgressBar) Rootview.findViewById(R.id.progressBar);

		// Calling equals on the literal keeps a null target from throwing; any other target leaves
		// the layout's margins as they are.
		if ("infobilling".equals(target)) {
			Utils.setMarginView("relative", webView, 0, 0, 0, 0);
		}
		// The static field is set before startWebView and the load, so anything reading it gets
		// the same view that is being loaded.
		TabHtmlView.webView = webView;
		IsiActHtml.startWebView(TabHtmlView.webView, activity);
		Utils.WebViewLoadContentv2("link", activity, webView, progressBar, konfi_bill, true, false, true);
		return Rootview;
	}
}
