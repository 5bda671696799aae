/*
 * Shows HTML content in a WebView. Utils.IsiWebView builds the content string from acts, value and
 * nameval together with the title TextView. IsiActHtml.startWebView then prepares the view, and
 * Utils.WebViewLoadContentv2 loads the string in "content" mode with the progress bar.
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
import android.widget.TextView;

import com.app.utilities.Utils;

@SuppressLint("SetJavaScriptEnabled")
public class TabHtmlContent extends Fragment {
	private Activity activity;
	/**
	 * A view can't go in the Bundle, so after recreation this is looked up again by the id
	 * txtTitle in the host activity.
	 */
	private TextView txtTitleval;
	private String acts, value, nameval;

	public TabHtmlContent() {
	}

	public TabHtmlContent(Activity activ, String act, String val, String name, TextView txtTitle) {
		this.activity = activ;
		this.acts = act;
		this.value = val;
		this.nameval = name;
		this.txtTitleval = txtTitle;
		Bundle args = new Bundle();
		args.putString("acts", act);
		args.putString("value", val);
		args.putString("nameval", name);
		setArguments(args);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (activity == null) { // made again by the system (a rotation or a restore): it takes back what it was given
			Bundle args = getArguments();
			activity = getActivity();
			acts = args.getString("acts");
			value = args.getString("value");
			nameval = args.getString("nameval");
			// Depends on the host activity's layout holding a view with the id txtTitle; if it has
			// none, null is passed on to IsiWebView.
			txtTitleval = (TextView) activity.findViewById(R.id.txtTitle);
		}
		View Rootview = inflater.inflate(R.layout.fragment_webview, container, false);
		final WebView webView = (WebView) Rootview.findViewById(R.id.webviews);
		final ProgressBar progressBar = (ProgressBar) Rootview.findViewById(R.id.progressBar);

		Utils.setMarginView("relative", webView, 0, 0, 0, 0);
		String isiwebview = Utils.IsiWebView(acts, value, nameval, txtTitleval);

		// The view is prepared by startWebView before any content is loaded into it.
		IsiActHtml.startWebView(webView, activity);
		Utils.WebViewLoadContentv2("content", activity, webView, progressBar, isiwebview, true, false, true);

		return Rootview;
	}
}
