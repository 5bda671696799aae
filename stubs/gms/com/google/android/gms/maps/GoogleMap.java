// Stand-in of Google Play services for running the app without them.
package com.google.android.gms.maps;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

	public static final int MAP_TYPE_NORMAL = 1;

	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<Marker>();
	private int mapType = MAP_TYPE_NORMAL;
	private CameraUpdate camera;
	private boolean myLocation, traffic, indoor = true, buildings = true;

	public void setMapType(int type) {
		mapType = type;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocation = enabled;
	}

	public void setTrafficEnabled(boolean enabled) {
		traffic = enabled;
	}

	/**
	 * This always returns true; the real map reports whether the indoor display changed.
	 */
	public boolean setIndoorEnabled(boolean enabled) {
		indoor = enabled;
		return true;
	}

	public void setBuildingsEnabled(boolean enabled) {
		buildings = enabled;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public List<Marker> getMarkers() {
		return markers;
	}

	/**
	 * The stub only stores the update; the real map moves its camera.
	 */
	public void animateCamera(CameraUpdate update) {
		camera = update;
	}
}
