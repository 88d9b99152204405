/*
 * Lists trackees in an expandable list and offers two actions: sending the user's current location
 * to chosen trackees, and opening a fence map dialog. NavToMe connects a LocationClient, and
 * onConnected takes the last known location, disconnects and opens a multi-choice dialog of the
 * trackee names stored in t3masterprefs. The dialog's onClick keeps mSelectedItems in step with
 * the checks. OK sends each selected name a NavTo message through MainActivity.SendGCM. onResume
 * binds the list to the adapter held in MainActivity's mfstate.
 */
package com.dc.tracker3master;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class TrackeeFragment extends Fragment implements LocationListener,
GooglePlayServicesClient.ConnectionCallbacks,
GooglePlayServicesClient.OnConnectionFailedListener, DialogInterface.OnMultiChoiceClickListener
{
	public boolean isvis=false;

	public ExpandableListView lv;
	public HashSet<String> trackeelist;
	public Button NavToThere,NavToMe;
	boolean isattached = false;
	/**
	 * Static flag that is true between onResume and onPause, readable without a fragment
	 * reference.
	 */
	public static boolean isviewing = false;
	/**
	 * Names shown in the choice dialog; the indexes passed to onClick point into this array, which
	 * is rebuilt each time the dialog opens.
	 */
	public static CharSequence[] tracknames;
	public static ArrayList<String> mSelectedItems;
	private LocationClient mLocationClient;
	Location currentLocation=null;

	public TrackeeFragment()
	{
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		MainActivity ac = (MainActivity)getActivity();
		// Signs in automatically only when the user registered before and isn't signed in yet.
		if(ac!=null && !ac.signedIn && MainFragment.hasRegisteredBefore)
		{
			ac.onSignIn();
		}
	
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		isattached=true;

	}
	
	@Override
	public void onPause() {
		super.onPause();
		isviewing=false;

	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		isviewing=true;
		// The adapter lives in the activity's state, so the list is rebound to it on every resume.
		lv.setAdapter(((MainActivity) getActivity()).mfstate.adapter); 
		if(((MainActivity) getActivity()).mfstate.adapter.isEmpty())
    		Log.w("T3MASTER","empty trackee set!");
		((MainActivity) getActivity()).mfstate.adapter.notifyDataSetInvalidated();
		((MainActivity) getActivity()).mfstate.adapter.notifyDataSetChanged();
		int count = ((MainActivity) getActivity()).mfstate.adapter.getGroupCount();
		// With exactly one group, it is expanded so its children show without a tap.
		if (count == 1)
				lv.expandGroup(0);
		if(!MainActivity.ShowOnce && MainFragment.hasRegisteredBefore)
		{
			MainActivity.ShowOnce = true;
		}
	}

	public void showChoiceDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// The selection starts empty each time, matching the null checked-state array passed to
		// the dialog.
		mSelectedItems = new ArrayList<String>();
		SharedPreferences settings = getActivity().getSharedPreferences("t3masterprefs", Context.MODE_MULTI_PROCESS);
		// The stored set's iteration order decides the order of names in the dialog.
		Set<String> mytrackees=settings.getStringSet("mytrackees", new HashSet<String>());
		if(mytrackees.isEmpty())
		{
			showDialog("You aren't tracking anybody yet!");
		}
		else
		{
			tracknames = mytrackees.toArray(new CharSequence[mytrackees.size()]);
			builder.setTitle("Send to who?").setMultiChoiceItems(tracknames, null,this)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					// Every selected trackee gets the same location; with none known, nothing is
					// sent.
					if (currentLocation == null)
						showDialog("Your location is not known yet. Please try again later");
					else
					for(String s:mSelectedItems)
					{
						Log.d("T3MASTER","Nving to: "+s);
						NavTo(currentLocation.getLatitude(), currentLocation.getLongitude(),s);
					}
					dialog.cancel();
				}
			})
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
				    dialog.cancel();
				}
			}).show();
		}
	}

	public void NavTo(double lati,double longi,String towhom)
	{
		// The message is NavTo:lat,long, e.g. 52.5 and 13.4 give NavTo:52.5,13.4.
		String message="NavTo:"+Double.toString(lati)+","+Double.toString(longi);
		((MainActivity)getActivity()).SendGCM(towhom, message);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View v = inflater.inflate(R.layout.trackeelayout, container, false);
		lv = (ExpandableListView) v.findViewById(R.id.expandabletrackeelist);
		NavToThere = (Button) v.findViewById(R.id.btnNavToThere);
		NavToMe = (Button) v.findViewById(R.id.btnNavToMe);
		NavToMe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) 
			{
				Activity mRef = TrackeeFragment.this.getActivity(); 
				// A new location client is built and connected on every click; onConnected then
				// disconnects it and opens the picker.
				mLocationClient = new LocationClient(mRef, TrackeeFragment.this, TrackeeFragment.this);
				mLocationClient.connect();
			}
		});
		NavToThere.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) 
			{
				FenceMapFrag fmf = new FenceMapFrag();
				fmf.show(TrackeeFragment.this.getActivity().getSupportFragmentManager(), "mapfragd");
			}
		});

		return v;
	}
	
	
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// The resolution's result is delivered to the activity, not to this fragment.
		if (connectionResult.hasResolution()) {
			try {
				// Start an Activity that tries to resolve the error
				connectionResult.startResolutionForResult(getActivity(),
						9000);
				/*
				 * Thrown if Google Play services canceled the original
				 * PendingIntent
				 */
			} catch (IntentSender.SendIntentException e) {
				// Log the error
				e.printStackTrace();
			}
		} else {
			/*
			 * If no resolution is available, display a dialog to the
			 * user with the error.
			 */
			showDialog("Error!");
		}

	}

	private void showDialog(String message) {
		// Any exception while building or showing the dialog is ignored.
		try{
			new AlertDialog.Builder(getActivity())
			.setMessage(message)
			.setPositiveButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			}).show();
		}
		catch(Exception e)
		{

		}
	}
	
	@Override
	public void onConnected(Bundle arg0) {
		
		
		// getLastLocation can return null if no location is cached yet. The client is only needed
		// for this one reading.
		currentLocation = mLocationClient.getLastLocation();
		mLocationClient.disconnect();
		showChoiceDialog();
		
	}
	@Override
	public void onDisconnected() {
		
		
	}
	/**
	 * Left empty: the client is used for a single reading in onConnected, and no updates are
	 * requested.
	 */
	@Override
	public void onLocationChanged(Location arg0) {
		
		
	}
	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		
				// Adds or removes the name at that index of tracknames; remove drops only the
				// first equal string.
				if (isChecked) 
			        mSelectedItems.add(tracknames[which].toString());
			     else 
			        mSelectedItems.remove(tracknames[which].toString());
		
	}

}
