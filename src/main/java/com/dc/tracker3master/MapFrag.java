/*
 * Shows one trackee's last known location on a Google map, with a spinner for choosing the
 * trackee. onCreate turns fragment arguments into three static mode flags, and onResume draws the
 * marker for the one that is set, using the static td. While a mode is active the spinner has no
 * selection listener, so selections made in code cannot redraw over the mode's marker. A touch on
 * the spinner clears the flags and attaches the listener. All drawing goes through MarkMap, which
 * detaches the listener again after each draw.
 */
package com.dc.tracker3master;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MapFrag extends Fragment {
	
	public GoogleMap mMap;
	
	private static View view;
	
	/**
	 * Set in onResume and cleared in onPause; because it is static, it reflects whichever instance
	 * changed it last.
	 */
	public static boolean isViewing=false;
	
	/**
	 * Static, so the next instance sees them. Each branch in onCreate clears the other two, and
	 * the arguments are checked in the order showdat, shownew, fetchme, so fetchme wins when
	 * several are true.
	 */
	public static boolean showadat = false,showanew = false,fetchme = false, isSet = false;
	public static TrackeeData td;
	
	public Spinner spinsel;
	
	/**
	 * Reads key trackee name plus "name" (for "bob", the key "bobname") from t3masterprefs. It
	 * falls back to the trackee name when the key is missing or the lookup throws.
	 */
	public static String GetRealName(String trackeename,Context ctx) {
		
		String realname = "";
		try {
			String mkey = trackeename + "name";
			SharedPreferences prefs = ctx.getSharedPreferences("t3masterprefs",Context.MODE_MULTI_PROCESS);
			 realname = prefs.getString(mkey, trackeename);
		}
		catch (Exception e) {
			realname = trackeename;
		}
		return realname;
	}
	
	@Override
	   public void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	   
	   
	   
	   try {
		   // getArguments() is null for a fragment created without arguments; the exception is
		   // swallowed and the flags keep their earlier values.
		   if (getArguments().getBoolean("showdat")) {
			   
			   Log.d("T3MASTER","showdat is true");
			   
			   showadat = true;
			   showanew = false;
			   fetchme = false;
		    }
		   }catch (Exception e) {
		   }
	   
	   try {
		   if (getArguments().getBoolean("shownew")) {
			   
			   Log.d("T3MASTER","shownew is true");
			   
			   showanew = true;
			   showadat = false;
			   fetchme = false;
		    }
		   }catch (Exception e) {
		   }
	   
	   try {
		   if (getArguments().getBoolean("fetchme")) {
			   
			   Log.d("T3MASTER","fetchme is true");
			   
			    fetchme = true;
			    showanew = false;
			    showadat = false;
		    }
		   }catch (Exception e) {
		   }
	   
	 }
	
	
	/**
	 * Redraws only when the adapter's entry with the same trackee name has a strictly newer
	 * timestamp. Equal or older data, or an entry without geodata, leaves the map alone.
	 */
	public void Refresh() {
		if (td != null && td.gd != null) {
			// A trackee no longer in the adapter (-1) has nothing newer to show.
			int posi = MainFragment.addt.GetPosForName(td.trackeename);
			TrackeeData tt = posi == -1 ? null : MainFragment.addt.getItem(posi);
			if (tt != null && tt.gd != null) {
				if (tt.gd.getTimestamp() > td.gd.getTimestamp()) {
					Log.d("T3MASTER","later timestamp: refreshing");
			td = tt;
			// Gives text such as "14:05 Tue" in the default locale.
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm EEE");
			String NiceDate = formatter.format(new Date(td.gd.getTimestamp()));
			
			MarkMap(td.LastLat,td.LastLong,GetRealName(td.trackeename,getActivity()), td.gd.getAcc(), NiceDate + "accurate to " + Integer.toString(td.gd.getAcc()) + "m");
					
				}
			}
		}
		
	 }

	/**
	 * Redraws from tt with no timestamp comparison, but only when the current td already has
	 * geodata; otherwise it just logs and td is kept.
	 */
	public void Refresh(TrackeeData tt) {
		if (td != null && td.gd != null) {
			
			if (tt != null && tt.gd != null) {
					Log.d("T3MASTER","later timestamp: refreshing");
			td = tt;
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm EEE");
			String NiceDate = formatter.format(new Date(td.gd.getTimestamp()));
			
			MarkMap(td.LastLat,td.LastLong,GetRealName(td.trackeename,getActivity()), td.gd.getAcc(), NiceDate + ", accurate to " + Integer.toString(td.gd.getAcc()) + "m,");
					
				
			}
			else
				Log.w("T3MASTER","null refresh geodata");
		}
		
		else
			Log.w("T3MASTER","null refresh data");
		
		
	
	 }
	
	
	/**
	 * The listener ignores a selection that arrives while any mode flag is set, then clears all
	 * three flags, so only later selections move the map. isSet lets the touch handler avoid
	 * registering the listener twice.
	 */
	public void SetSpinEvent() {
		isSet = true;
		spinsel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (!fetchme && !showadat && !showanew) {
				  Log.d("T3MASTER","spinner selected, item: " + Integer.toString(position));
				  
				  // position indexes addt, the adapter PopulateSpinner gives the spinner.
				  td = MainFragment.addt.getItem(position);
						
				    Log.d("T3MASTER","spinner selected, person: " + GetRealName(td.trackeename,MainActivity.BaseContext));
					
				    
				    // A trackee without geodata becomes td, but the old marker stays.
				    if (td.gd != null) {
					SimpleDateFormat formatter = new SimpleDateFormat("HH:mm EEE");
					String NiceDate = formatter.format(new Date(td.gd.getTimestamp()));
					
					MarkMap(td.LastLat,td.LastLong,GetRealName(td.trackeename,getActivity()),td.gd.getAcc(), NiceDate);
				    }
					
				}
				fetchme = false;
				showanew = false;
				showadat = false;	
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
			
		});
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	 Bundle savedInstanceState) {
	 // A view can have only one parent, so the static view is detached before being inflated again
	 // or returned.
	 if (view != null) {
	  ViewGroup parent = (ViewGroup) view.getParent();
	  if (parent != null)
	   parent.removeView(view);
	 }
	 try {
	  view = inflater.inflate(R.layout.maplayout, container, false);
	  
	 } catch (InflateException e) {
}

	setUpMapIfNeeded();
	 
	 spinsel = (Spinner) view.findViewById(R.id.spinTrackMap);
	 
	  
	 	 
	View.OnTouchListener tlistener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			Log.d("T3MASTER","On touch");
			showadat = false;
			fetchme = false;
			showanew = false;
			
			if (!isSet)
				SetSpinEvent();
			
			// Returning false leaves the touch to the spinner, so its dropdown still opens.
			return false;
		}
	};
	
		
		
	 PopulateSpinner();
	 spinsel.setOnTouchListener(tlistener);
	
		
	  
	 // In a mode, the listener stays off so the setSelection calls in PopulateSpinner and onResume
	 // do not redraw.
	 if (fetchme || showadat || showanew) {
		 
		
			spinsel.setOnItemSelectedListener(null);
		 isSet = false;
		

	 } else {
		
		 SetSpinEvent();
		
	 }
		
	
	   return view;

	 }
	
	
@Override
public void onResume() {
	super.onResume();
	isViewing = true;
	Log.d("T3MASTER","onResume MapFrag");
	
	// Moves the spinner to the mode's trackee for display only, since no listener is attached; td
	// must already be set.
	if (fetchme || showadat || showanew) {
		 
		int posi = MainFragment.addt.GetPosForName(td.trackeename);
		if (posi != -1)
			spinsel.setSelection(posi);
	 }
	
	 // fetchme takes precedence, while showadat and showanew are checked independently. A radius
	 // of 0 gives a zero-size circle.
	 if (fetchme)
	 {
			Log.d("T3MASTER","fetchme called for: " + GetRealName(td.trackeename,getActivity()));
			MarkMap(td.LastLat,td.LastLong,"Fetch me! request for " + GetRealName(td.trackeename,getActivity()),0, "");
	 }
	 else
	 {
		if (showadat) {
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm EEE");
			String NiceDate = formatter.format(new Date(td.gd.getTimestamp()));
			Log.d("T3MASTER","showadat called for: " + GetRealName(td.trackeename,getActivity()));
			MarkMap(td.LastLat,td.LastLong,GetRealName(td.trackeename,getActivity()),td.gd.getAcc(), "at: " + NiceDate + " accurate to " + Integer.toString(td.gd.getAcc()) + "m");
		}

		if (showanew)
		{
			Log.d("T3MASTER","showanew called for: " + GetRealName(td.trackeename,getActivity()));
			MarkMap(td.LastLat,td.LastLong,"Loc Update for " + GetRealName(td.trackeename,getActivity()),0, "");
		}
	 }
}

@Override
public void onPause() {
	
	super.onPause();
	Log.d("T3MASTER","onPause for MapFag");
	isViewing = false;
}

	 
		/**
		 * Creates the shared adapter once, then refills it only when trackeedatalists is
		 * non-empty; with an empty map the spinner gets no adapter here. Any exception is
		 * swallowed.
		 */
		public void PopulateSpinner() {
			try {
			if (MainFragment.trackeedatalists != null) {
			 if (MainFragment.addt == null)
			 MainFragment.addt = new AdapterTrackeeDat(this.getActivity(), android.R.layout.simple_spinner_dropdown_item,
			 new ArrayList<TrackeeData>());
			 if (!MainFragment.trackeedatalists.isEmpty()) {
			 MainFragment.addt.clear();
			 MainFragment.addt.addAll(MainFragment.trackeedatalists.values());
			 MainFragment.addt.notifyDataSetChanged();
			 MainFragment.addt.notifyDataSetInvalidated();
			 spinsel.setAdapter(MainFragment.addt);
			 MainFragment.addt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			 if (td != null) {
			 int posi = MainFragment.addt.GetPosForName(td.trackeename);
			 if (posi != -1)
			 spinsel.setSelection(posi);
			 }
			 }
			 }
			} catch (Exception el) {
			}
			
		}
	
	/**
	 * Fetches the map once from the fragment with id R.id.map. It registers an info-window click
	 * that opens navigation, for example "google.navigation:ll=51.5,-0.12". If the map is still
	 * missing it only logs, and MarkMap retries later.
	 */
	private void setUpMapIfNeeded() {
		if (mMap == null) {

			mMap = ((SupportMapFragment) getFragmentManager().findFragmentById(
					R.id.map)).getMap();
			if (mMap != null)
			mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
				
				@Override
				public void onInfoWindowClick(Marker marker) {
			
					LatLng mPosition = marker.getPosition();
					String lat = Double.toString(mPosition.latitude);
					String longi = Double.toString(mPosition.longitude);
					String urln = lat + "," + longi;
					Intent i = new Intent(Intent.ACTION_VIEW,
							Uri.parse("google.navigation:ll=" + urln));
					startActivity(i);
				}
			});

		}

		

		if (mMap == null) {

			Log.e("T3MASTER","MAP IS NULL!");

		}

		
	}
	
	/**
	 * Replaces everything on the map with one marker (info window open) and a filled circle of rad
	 * metres, then centres the camera at zoom 15. Example: Lati 51500000 and Longi -120000 give
	 * 51.5, -0.12.
	 */
	public void MarkMap (long Lati, long Longi, String title, long rad, String snip) {
		
		if (mMap == null)
			setUpMapIfNeeded();
		// With no map yet, nothing can be drawn.
		if (mMap == null)
			return;
		
		mMap.clear();
		double dlat,dlong;
		
		// stored coordinates are in microdegrees
		dlat = (double) Lati / 1000000;
		dlong = (double) Longi / 1000000;
		
		LatLng useloc = new LatLng(dlat,dlong);
		
		mMap.addMarker(new MarkerOptions().position(useloc).title(title).snippet(snip + " \ntap to navigate")).showInfoWindow();
		
		CircleOptions co = new CircleOptions();
		co.center(useloc);
		co.radius(rad);
		co.fillColor(Color.argb(150, 202, 225, 255));
		mMap.addCircle(co);

		mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(useloc, 15));
		
		
		// The listener comes back on the next spinner touch, or in onCreateView when no mode is
		// set.
		spinsel.setOnItemSelectedListener(null);
		isSet = false;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		((MainActivity)getActivity()).HasMe(1);
		super.onActivityCreated(savedInstanceState);
	}
	

}
