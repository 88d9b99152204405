/*
 * Retained fragment that holds state shared across screens: static trackee maps, spinner adapters,
 * the messaging and account credential objects, and app-wide flags. setRetainInstance keeps the
 * instance fields, such as the alert, check-in and geodata maps keyed by string, across
 * configuration changes. The static fields live as long as the process.
 */
package com.dc.tracker3master;

import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.dorlazo.messageEndpoint.MessageEndpoint;
import com.dorlazo.trackeeendpoint.model.AlertInfo;
import com.dorlazo.trackeeendpoint.model.CheckIn;
import com.dorlazo.trackeeendpoint.model.GeoData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class MainFragment extends Fragment {

public static GoogleCloudMessaging gcm;

public static TrackeeData td;


public MessageEndpoint messageEndpoint;


public static boolean pickerOpened = false;
public static boolean startonceflow = false;

public static boolean FIRSTIME = false;

public static boolean failedLicense = false;

public String regid;

public static boolean hasRegisteredBefore = false;
	public static String inAccountName = "";
	
	

	public Map<String,ArrayList<AlertInfo>> alertlists = new HashMap<String,ArrayList<AlertInfo>>();
	public ArrayList<AlertInfo> alertsinarraylistset;
	
	public ArrayList<CheckIn> checkinarraylistset;
	public AdapterCheckins adc;
	public Map<String,ArrayList<CheckIn>> checkinlists = new HashMap<String,ArrayList<CheckIn>>();
	
	public Map<String,ArrayList<GeoData>> geodatalists = new HashMap<String,ArrayList<GeoData>>();
	
	
	
	
	public ExpandableListAdapter adapter;
	public AlertsExpandableListAdapter a_adapter;
	
	public static AdapterTrackeeC adt;
	
	/**
	 * Shared with MapFrag, which creates it lazily in PopulateSpinner and refills it from
	 * trackeedatalists.values().
	 */
	public static AdapterTrackeeDat addt;
	
	public static GoogleAccountCredential credential;

	
	

/**
 * Its values become the rows of addt, so spinner order follows HashMap iteration order rather than
 * insertion order, and positions must be looked up by name.
 */
public static Map<String,TrackeeData> trackeedatalists = new HashMap<String,TrackeeData>();


public static Map<String,OTrackee> trackeelists = new HashMap<String,OTrackee>();
public static boolean hasTracker = false;


public HashSet<String> trackeeset;



@Override
public void onCreate(Bundle savedInstanceState)
{
  super.onCreate(savedInstanceState);
  setRetainInstance(true);
}

public static boolean mIsActive = false;

    Dialog wait_dialog;
    public boolean isShowWait = false;
    Dialog block_dialog;
    public boolean isBlocked = false;
    
    
}
