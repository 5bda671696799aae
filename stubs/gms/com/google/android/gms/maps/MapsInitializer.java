// Stand-in of Google Play services for running the app without them.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

	public static int initialize(Context context) {
		return 0;
	}
}
