// Stand-in of Google Play services for running the app without them.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This stub gives only a grey view, unlike the library's fragment, which shows a map.
		View area = new View(getActivity());
		area.setBackgroundColor(0xFFB0BEC5);
		return area;
	}

	public GoogleMap getMap() {
		return map;
	}
}
