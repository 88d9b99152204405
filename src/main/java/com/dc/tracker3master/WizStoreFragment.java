/*
 * Holds WizActivity's wizard state: static trackee references, pick, selection and waiting flags,
 * and a wait dialog that WizActivity rebuilds in each onCreate.
 */
package com.dc.tracker3master;

import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;

import com.dorlazo.trackeeendpoint.model.Trackee;

public class WizStoreFragment extends Fragment {
	public static OTrackee mTrackee=null;
	public static OTrackee bTrackee=null;
	private  Trackee tWorking=null;
	public static boolean hasPicked=false;
	public static boolean repicked = false;
	public static int selection = 0;
	public static boolean isWaiting=false;
	public Dialog wait_dialog;
	/**
	 * Retaining lets WizActivity find this same instance again under its tag.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	
	    super.onCreate(savedInstanceState);

	   
	    // retain this fragment
	    setRetainInstance(true);
	}
}
