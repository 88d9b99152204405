// Stand-in for the Google Maps renderer's fragment: a support Fragment whose view is plain text
// listing what was added to its GoogleMap; getMap() works before the view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {

	private final GoogleMap map = new GoogleMap();

	public GoogleMap getMap() {
		return map;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ScrollView scroll = new ScrollView(inflater.getContext());
		TextView text = new TextView(inflater.getContext());
		scroll.addView(text);
		map.attachView(text);
		return scroll;
	}

	@Override
	public void onDestroyView() {
		map.attachView(null);
		super.onDestroyView();
	}
}
