/*
 * Third wizard step: it edits two phone numbers in the chosen trackee's location-request
 * whitelist. The first field also becomes the emergency phone. ShowNumbers pads the list to at
 * least two entries and puts the number matching the emergency phone in the first field.
 * UpdateNums, run on Next, replaces the list with the two field values.
 */
package com.dc.tracker3master;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;

import org.priratra.wizardroid.WizardStep;

public class FormStep2 extends WizardStep {
	
	EditText etPhone1;
	EditText etPhone2;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, 
    						Bundle savedInstanceState) {
		Log.d("T3MASTER", "Form2 onCreate, for "+WizStoreFragment.mTrackee.data.getEmail());
        View v = inflater.inflate(R.layout.step_form_two, container, false);
        
        etPhone1 = (EditText) v.findViewById(R.id.editTextWizPhone1);
        etPhone2 = (EditText) v.findViewById(R.id.editTextWizPhone2);
        
        // With view state saving off, restored text cannot overwrite what ShowNumbers loads from
        // the trackee.
        etPhone1.setSaveEnabled(false);
        etPhone2.setSaveEnabled(false);
		ShowNumbers();
        
        return v;
    }

	public void ShowNumbers() {
		// genny the arraylist if one doesn't exist
		if (WizStoreFragment.mTrackee.data.getWhiteListLocRequest() == null) {
			WizStoreFragment.mTrackee.data.setWhiteListLocRequest(new ArrayList<String>());
			WizStoreFragment.mTrackee.data.getWhiteListLocRequest().add("");
			WizStoreFragment.mTrackee.data.getWhiteListLocRequest().add("");
		}
		// The padding covers each short case: an empty list gets two blanks and a single entry
		// gets one more, so get(0) and get(1) below are always valid.
		if (WizStoreFragment.mTrackee.data.getWhiteListLocRequest().isEmpty()) {
			WizStoreFragment.mTrackee.data.getWhiteListLocRequest().add("");
			WizStoreFragment.mTrackee.data.getWhiteListLocRequest().add("");
		}
		if (WizStoreFragment.mTrackee.data.getWhiteListLocRequest().size() == 1) {
			WizStoreFragment.mTrackee.data.getWhiteListLocRequest().add("");
		}

		String phoneone = WizStoreFragment.mTrackee.data.getEmergencyPhone();
		// A missing emergency phone counts as blank, so it matches a blank first entry.
		if (phoneone == null) {
			phoneone = "";
		}
		
		// Example: emergency "555" with list ["111","555"] falls to the else branch, so field one
		// shows "555" and field two "111"; a number matching neither entry also falls there.
		if (phoneone.contentEquals(WizStoreFragment.mTrackee.data.getWhiteListLocRequest().get(0))) {
			etPhone1.setText(WizStoreFragment.mTrackee.data.getWhiteListLocRequest().get(0));
			etPhone2.setText(WizStoreFragment.mTrackee.data.getWhiteListLocRequest().get(1));
		} else {
			etPhone1.setText(WizStoreFragment.mTrackee.data.getWhiteListLocRequest().get(1));
			etPhone2.setText(WizStoreFragment.mTrackee.data.getWhiteListLocRequest().get(0));

		}
	}
	
	public void UpdateNums() {
		// A fresh list is built, so any entries past the second are dropped.
		WizStoreFragment.mTrackee.data.setWhiteListLocRequest(new ArrayList<String>());
		WizStoreFragment.mTrackee.data.getWhiteListLocRequest().add(etPhone1.getText().toString());
		WizStoreFragment.mTrackee.data.getWhiteListLocRequest().add(etPhone2.getText().toString());
		WizStoreFragment.mTrackee.data.setEmergencyPhone(etPhone1.getText().toString());
	}
	

	@Override
	public void onExit(int exitCode) {
        switch (exitCode) {
        case WizardStep.EXIT_NEXT:
        	UpdateNums();
            break;
	    }
	}
}
