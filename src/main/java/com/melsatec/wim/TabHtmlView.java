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
	static WebView webView;
	private String target, konfi_bill;

	public TabHtmlView(Activity act, String from, String konfibill) {
		this.activity = act;
		this.target = from;
		this.konfi_bill = konfibill;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View Rootview = inflater.inflate(R.layout.fragment_webview, container, false);
		final WebView webView = (WebView) Rootview.findViewById(R.id.webviews);
		final ProgressBar progressBar = (ProgressBar) Rootview.findViewById(R.id.progressBar);

		if ("infobilling".equals(target)) {
			Utils.setMarginView("relative", webView, 0, 0, 0, 0);
		}
		TabHtmlView.webView = webView;
		IsiActHtml.startWebView(TabHtmlView.webView, activity);
		Utils.WebViewLoadContentv2("link", activity, webView, progressBar, konfi_bill, true, false, true);
		return Rootview;
	}
}
