/*
 * First wizard step: a spinner lists the values of MainFragment.trackeelists, and on Next the
 * chosen entry becomes WizStoreFragment.mTrackee. A copy of its data is kept in bTrackee. If the
 * user comes back and picks a different entry, UnDo first restores the previous trackee's data
 * from that copy. The selection listener is attached only after the spinner is touched and is
 * removed on exit, so selections made in code never reach it.
 */
package com.dc.tracker3master;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

import org.priratra.wizardroid.WizardStep;

public class FormStep0 extends WizardStep {
	
    public static final int REQUEST_PICK_CONTACT = 10532;
    
    
    Spinner spinsel;
    AdapterView.OnItemSelectedListener spinlistener;
    
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, 
    						Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.step_form_zero, container, false);
		
		
		spinsel = (Spinner) v.findViewById(R.id.spnWizChoose);

		spinlistener = new AdapterView.OnItemSelectedListener() {

		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position,
		            long id) {
		    	Log.d("SpinTest","Spinner selected: "+position);
		    }

		    @Override
		    public void onNothingSelected(AdapterView<?> arg0)
		    {
		    }

		};
		
		
		// Returning false leaves the touch to the spinner's normal handling; the only side effect
		// is arming the selection listener.
		View.OnTouchListener tlistener = new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				SetSpinEvent();
				return false;
			}
		};
		
		spinsel.setOnTouchListener(tlistener);
		

		
		PopulateSpinner();
    	
        return v;
    }
    
    public void SetSpinEvent() {
    	spinsel.setOnItemSelectedListener(spinlistener);
    }
    public void ClearSpinEvent() {
    	spinsel.setOnItemSelectedListener(null);
    }
    
    /**
     * The spinner's order comes from the map's values(), and bindDataFields indexes
     * values().toArray() by the same position, so both rely on the map iterating in the same
     * order.
     */
    public void PopulateSpinner() {
        spinsel.setAdapter(new ArrayAdapter(MainActivity.BaseContext,
						        android.R.layout.simple_list_item_activated_1,        // Built-in android list item
						        android.R.id.text1,        // TextView ID within R.layout.simple_list_item
						        new ArrayList(MainFragment.trackeelists.values())));
    }
    
    
    
    
    
    
    
    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // When the step becomes visible again after an earlier pick, the spinner is restored to
        // the stored position; if that throws, the pick is forgotten and the next exit is treated
        // as a first pick.
        if (visible && WizStoreFragment.hasPicked) {
            Log.d("SpinTest","haspicked");
            try {
            	spinsel.setSelection(WizStoreFragment.selection);
            } catch (Exception e) {
            	WizStoreFragment.hasPicked = false;
            }
        }
    }
    
	@Override
	public void onExit(int exitCode) {
        switch (exitCode) {
        case WizardStep.EXIT_NEXT:
            // Example: position 2 was picked before and position 0 is picked now; UnDo reverts the
            // trackee at 2 before position 0 is bound.
            if (WizStoreFragment.hasPicked && 
            		WizStoreFragment.selection != spinsel.getSelectedItemPosition() ) {
            	// we've re-picked, Undo changes!
            	UnDo();
            }
            WizStoreFragment.hasPicked = true;
        	WizStoreFragment.selection = spinsel.getSelectedItemPosition();
        	bindDataFields();
        	ClearSpinEvent();
            break;
	    }
	}
	
	public void UnDo() {
    	Log.d("T3MASTER","Undo called for "+WizStoreFragment.mTrackee.name);
		// perform revert on mTrackee here, and set repicked so we get a fresh one.
		WizStoreFragment.mTrackee.data = WizStoreFragment.bTrackee.data.clone();
		WizStoreFragment.repicked = true;
	}

    private void bindDataFields() {
    	// bind the selection from our spinner to linked trackee
    	int position = spinsel.getSelectedItemPosition();
    	// The spinner position maps straight to an index into the map's values.
    	WizStoreFragment.mTrackee = (OTrackee) MainFragment.trackeelists.values().toArray()[position];
    	// The backup holds a clone of the data, so later edits to mTrackee.data do not change what
    	// UnDo restores.
    	WizStoreFragment.bTrackee = new OTrackee();
    	
    	// copy trackee, for UNDO usage.
    	WizStoreFragment.bTrackee.data = WizStoreFragment.mTrackee.data.clone();
    	WizStoreFragment.bTrackee.name = WizStoreFragment.mTrackee.name;
    }
}
