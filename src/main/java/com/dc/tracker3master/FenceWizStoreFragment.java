/*
 * Retained fragment that outlives activity recreation and holds the wizard's wait dialog. It also
 * keeps trackee references and a waiting flag as static fields, which are shared across all
 * instances.
 */
package com.dc.tracker3master;

import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;

import com.dorlazo.trackeeendpoint.model.Trackee;

public class FenceWizStoreFragment extends Fragment {
	public static OTrackee mTrackee;
	public static OTrackee bTrackee;
	public Dialog wait_dialog;
	/**
	 * Set to true by ShowWaiting and to false by StopWaiting in FenceWizActivity.
	 */
	public static boolean isWaiting = false;
	private Trackee tWorking;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// retain this fragment
		setRetainInstance(true);
	}
}
