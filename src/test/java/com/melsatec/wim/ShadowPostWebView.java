package com.melsatec.wim;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Robolectric's WebView, which also keeps the URL and body that postUrl sends (its own shadow drops them). */
@Implements(WebView.class)
public class ShadowPostWebView extends ShadowWebView {

	/**
	 * Null until postUrl has been called.
	 */
	String postData;

	@Implementation
	protected void postUrl(String url, byte[] data) {
		// Loading the URL lets the shadow's last loaded URL report the posted one as well.
		loadUrl(url);
		// Decoded with the platform default charset.
		postData = new String(data);
	}
}
