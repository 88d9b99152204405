/*
 * Hosts the wizard's activity and keeps its waiting dialog in a retained fragment found by the tag
 * "varstore2", adding that fragment only when the tag lookup finds none. ShowWaiting and
 * StopWaiting pair the dialog's show or dismiss with a static flag on the fragment class. Both
 * need onCreate to have run first, since mfstate and its dialog are only set there.
 */
package com.dc.tracker3master;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

public class FenceWizActivity extends FragmentActivity {
	public FenceWizStoreFragment mfstate;
	
	public void ShowWaiting() {
		FenceWizStoreFragment.isWaiting=true;
		mfstate.wait_dialog.show();
	}
	public void StopWaiting() {
		FenceWizStoreFragment.isWaiting=false;
		mfstate.wait_dialog.dismiss();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fence_activity_wiz);
		
		// The retained fragment survives recreation, so on a rotation this lookup returns the
		// previous instance and its static trackee fields stay in place.
		mfstate = (FenceWizStoreFragment) getFragmentManager().findFragmentByTag("varstore2");
		if (mfstate == null) {
			mfstate = new FenceWizStoreFragment();
			getFragmentManager().beginTransaction().add(mfstate, "varstore2").commit();
			Log.d("STATE","Making New FenceWizFrag");
		} else {
			Log.d("STATE","WizFrag already exists!");
		}
		
	    // A Dialog is bound to the activity it was built with, so each new activity instance
	    // builds its own and stores it on the retained fragment.
	    mfstate.wait_dialog = new Dialog(this);
		mfstate.wait_dialog.setContentView(R.layout.waiterdialog);
		
		mfstate.wait_dialog.setTitle("Saving...");
	}

	/**
	 * The dialog can't outlive this activity; while a save waits, the last step shows the new one
	 * when it becomes visible again.
	 */
	@Override
	protected void onDestroy() {
		mfstate.wait_dialog.dismiss();
		super.onDestroy();
	}
}
