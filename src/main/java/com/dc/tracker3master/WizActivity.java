package com.dc.tracker3master;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

/**
 * Wizard host activity. Its shared state lives in a retained WizStoreFragment that is found by the
 * "varstore" tag.
 */
public class WizActivity extends FragmentActivity {

	
	/**
	 * Handed in through a static field. It is copied into WizStoreFragment.mTrackee only when a
	 * new store fragment is created.
	 */
	public static OTrackee transfertrackee = null;
	public WizStoreFragment mfstate ;

      public void ShowWaiting()
      {  
    	  // The flag is static, so it stays true even if the dialog is later rebuilt by onCreate.
    	  WizStoreFragment.isWaiting=true;

    	  mfstate.wait_dialog.show();
      }
    public void StopWaiting()
    { WizStoreFragment.isWaiting=false;
    	  mfstate.wait_dialog.dismiss();
    }
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_wiz);
		// Looks in the framework fragment manager, not the support one, because WizStoreFragment
		// extends android.app.Fragment.
		mfstate = (WizStoreFragment)getFragmentManager().findFragmentByTag("varstore");
		
		if (mfstate==null)
		{ mfstate = new WizStoreFragment();
		    getFragmentManager().beginTransaction().add(mfstate,"varstore").commit();
		    Log.d("STATE", "Making New WizFrag");
		// A retained fragment keeps its existing trackee, so transfertrackee is ignored when the
		// fragment is found again after recreation.
		WizStoreFragment.mTrackee
		    = transfertrackee;
		// A new wizard has picked no trackee yet, so FormStep0 has no earlier pick to undo.
		WizStoreFragment.hasPicked = false;
		}
		else
		{
			Log.d("STATE", "WizFrag already exists!");
		}
		
		// The dialog is rebuilt on every create because a Dialog is tied to the activity that made
		// it. This replaces the one left over from the destroyed activity.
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

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	    outState.putBoolean("key", false);
	}

}
