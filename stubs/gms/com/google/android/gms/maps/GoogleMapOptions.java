// Stand-in of Google Play services for running the app without them.
package com.google.android.gms.maps;

public final class GoogleMapOptions {

	public GoogleMapOptions() {
	}
}
