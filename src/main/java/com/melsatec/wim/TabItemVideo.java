package com.melsatec.wim;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

@SuppressLint({ "ValidFragment", "SetJavaScriptEnabled", "ClickableViewAccessibility" })
public class TabItemVideo extends Fragment {
	private Activity activity;
	private String IdYoutube;

	public TabItemVideo() {
	}

	public TabItemVideo(Activity act, String idYoutube, long produk_ID, String menu_name, String targetact, String fromact) {
		this.activity = act;
		this.IdYoutube = idYoutube;
		Bundle args = new Bundle();
		args.putString("IdYoutube", idYoutube);
		setArguments(args);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (activity == null) { // made again by the system (a rotation or a restore): it takes back what it was given
			activity = getActivity();
			IdYoutube = getArguments().getString("IdYoutube");
		}
		View Rootview = inflater.inflate(R.layout.fragment_webview, container, false);
		final WebView webView = (WebView) Rootview.findViewById(R.id.webviews);
		final ProgressBar progressBar = (ProgressBar) Rootview.findViewById(R.id.progressBar);
		final String link = "https://youtu.be/" + IdYoutube;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				progressBar.setVisibility(View.GONE);
			}
		});
		progressBar.setVisibility(View.VISIBLE);
		webView.loadUrl(link);
		// a tap plays the video outside the app
		webView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
				}
				// Returning true consumes every event, so the page never scrolls or plays inline;
				// only ACTION_UP starts the intent.
				return true;
			}
		});
		return Rootview;
	}
}
