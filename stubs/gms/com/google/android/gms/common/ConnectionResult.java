// Stand-in of Google Play services for running the app without them.
package com.google.android.gms.common;

public class ConnectionResult {

	public static final int SUCCESS = 0;
}
