// Stand-in of Google Play services for running the app without them.
package com.google.android.gms.maps;

/**
 * These setters only store flags, whereas the real settings change the on-map controls.
 */
public class UiSettings {

	private boolean compass, rotate = true, tilt = true, zoomControls = true, myLocationButton = true;

	public void setCompassEnabled(boolean enabled) {
		compass = enabled;
	}

	public void setRotateGesturesEnabled(boolean enabled) {
		rotate = enabled;
	}

	public void setTiltGesturesEnabled(boolean enabled) {
		tilt = enabled;
	}

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControls = enabled;
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButton = enabled;
	}
}
