package com.dc.tracker3master;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;
import java.util.Locale;

/**
 * Map for picking a point, by long-press or by a place search result. Inside FenceDetailActivity
 * it shows the fence (arguments ISEDIT with lat/longi/rad, or tlat/tlong/trad) and writes the
 * picked point into the form's fence. Shown as a dialog from TrackeeFragment ("Nav to there") the
 * picked point is sent as NavTo to the trackees chosen in TrackeeFragment's choice dialog.
 */
public class FenceMapFrag extends DialogFragment implements AdapterView.OnItemClickListener, GoogleMap.OnMapLongClickListener {

	/**
	 * Static like MapFrag's: the layout holds the map fragment, which stays in the activity's
	 * fragment manager, so inflating it again fails and the old view is reused.
	 */
	private static View view;
	public GoogleMap mMap;
	CustomCompleteView autCompView;
	boolean isedit = false;
	double lat = 0, longi = 0;
	float rad = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments (Nav to there) nothing is marked until a point is picked.
		try {
			isedit = getArguments().getBoolean("ISEDIT");
			if (isedit) {
				lat = getArguments().getDouble("lat");
				longi = getArguments().getDouble("longi");
				rad = getArguments().getFloat("rad");
			}
			else {
				lat = getArguments().getDouble("tlat");
				longi = getArguments().getDouble("tlong");
				rad = getArguments().getFloat("trad");
			}
		} catch (Exception e) {
		}
	}

	/**
	 * When support r7 finds no fragment with a layout <fragment>'s id or tag, it takes any fragment
	 * whose id is 0 for it, and a dialog's id is 0: the layout would take this dialog for its map.
	 * So the map is added first, under the layout's tag, where the layout finds it.
	 */
	@Override
	public void show(FragmentManager manager, String tag) {
		if (manager.findFragmentByTag("fencemap") == null)
			manager.beginTransaction().add(new SupportMapFragment(), "fencemap").commit();
		super.show(manager, tag);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null)
				parent.removeView(view);
		}
		try {
			view = inflater.inflate(R.layout.fencemaplayout, container, false);
		} catch (InflateException e) {
		}

		mMap = ((SupportMapFragment) getFragmentManager().findFragmentByTag("fencemap")).getMap();
		if (mMap != null)
			mMap.setOnMapLongClickListener(this);

		// A new fence still at 0,0 has no point yet; an edited fence is drawn where it is.
		if (isedit || lat != 0 || longi != 0)
			MarkMap(lat, longi, "", rad);

		autCompView = (CustomCompleteView) view.findViewById(R.id.autoPlaces);
		autCompView.setAdapter(new PlacesAutoCompleteAdapter(getActivity(), R.layout.list_item));
		autCompView.setOnItemClickListener(this);

		return view;
	}

	public void MarkMap(double lat, double longi, String title, float rad) {
		if (mMap == null)
			return;
		mMap.clear();
		LatLng useloc = new LatLng(lat, longi);
		Marker m = mMap.addMarker(new MarkerOptions()
		.position(useloc)
		.title(title));
		m.showInfoWindow();

		CircleOptions co = new CircleOptions();
		co.center(useloc);
		co.radius(rad);
		co.fillColor(Color.argb(150, 202, 225, 255));
		mMap.addCircle(co);

		mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(useloc, 13));
	}

	/**
	 * The picked point goes into the form's fence when shown by FenceDetailActivity; otherwise the
	 * map closes and TrackeeFragment's choice dialog sends it to the trackees picked.
	 */
	public void PickPoint(double latitude, double longitude, String title) {
		if (getActivity() instanceof FenceDetailActivity) {
			FenceDetailActivity fda = (FenceDetailActivity) getActivity();
			FenceDetailActivity.gf.setLatitude(latitude);
			FenceDetailActivity.gf.setLongitude(longitude);
			fda.NewLat = latitude;
			fda.NewLong = longitude;
			fda.ShowCoords();
			MarkMap(latitude, longitude, title, rad);
		}
		else {
			TrackeeFragment tf = (TrackeeFragment) getFragmentManager().findFragmentById(R.id.main_frag_container);
			tf.currentLocation = new Location("FenceMapFrag");
			tf.currentLocation.setLatitude(latitude);
			tf.currentLocation.setLongitude(longitude);
			dismiss();
			tf.showChoiceDialog();
		}
	}

	@Override
	public void onMapLongClick(LatLng arg0) {
		PickPoint(arg0.latitude, arg0.longitude, "User-Defined");
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
		String str = (String) adapterView.getItemAtPosition(position);
		GetCoords(str);
	}

	/**
	 * Geocodes the picked suggestion to its first match, as FenceStep2 does. With no match nothing
	 * happens; an exception such as a network failure shows an error dialog.
	 */
	public void GetCoords(String loc) {
		Log.d("T3MASTER", "Called GetCoords with: " + loc);
		Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
		try {
			List<Address> addresses = geocoder.getFromLocationName(loc, 1);
			if (addresses.size() > 0) {
				autCompView.dismissDropDown();
				PickPoint(addresses.get(0).getLatitude(), addresses.get(0).getLongitude(), loc);
			}
		} catch (Exception e) {
			Log.e("T3MASTER", e.toString());
			showDialog("Error with internet");
		}
	}

	private void showDialog(String message) {
		Log.d("T3MASTER", "Showing Dialog, message: " + message);
		new AlertDialog.Builder(getActivity())
		.setMessage(message)
		.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}
}
