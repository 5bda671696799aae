// Stand-in of Google Play services for running the app without them.
package com.google.android.gms.maps.model;

/**
 * The stub lacks the real class's getSnippet, getIcon, anchor and other options.
 */
public final class MarkerOptions {

	private String title, snippet;
	private LatLng position;
	private BitmapDescriptor icon;

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public LatLng getPosition() {
		return position;
	}
}
