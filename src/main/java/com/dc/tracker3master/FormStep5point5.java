package com.dc.tracker3master;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import org.priratra.wizardroid.WizardStep;

/**
 * Wizard step for the speed limit alert, the web history report and the suspicious SMS filter.
 * A speed limit of 0 means no limit.
 */
public class FormStep5point5 extends WizardStep {
	
	CheckBox cbSpeedLimit;
	EditText etSpeedLimit;
	CheckBox cbWebHistory;
	CheckBox cbSuspSMS;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, 
    						Bundle savedInstanceState) {
		Log.d("T3MASTER", "Form5.5 onCreate, for "+WizStoreFragment.mTrackee.data.getEmail());
        View v = inflater.inflate(R.layout.step_form_fivepfive, container, false);
        
        cbSpeedLimit = (CheckBox) v.findViewById(R.id.checkBoxSpeedLimit);
        etSpeedLimit = (EditText) v.findViewById(R.id.editTextSpeedLimit);
        cbWebHistory = (CheckBox) v.findViewById(R.id.checkBoxWebHistory);
        cbSuspSMS = (CheckBox) v.findViewById(R.id.checkBoxSuspSMS);
        
        // Saving is disabled so that restored states cannot override what ShowSettings loads
        // from the trackee.
        cbSpeedLimit.setSaveEnabled(false);
        etSpeedLimit.setSaveEnabled(false);
        cbWebHistory.setSaveEnabled(false);
        cbSuspSMS.setSaveEnabled(false);
		ShowSettings();
        
        return v;
    }

	public void ShowSettings() {
		Integer speed = WizStoreFragment.mTrackee.data.getSpeedlimit();
		if (speed != null && speed > 0) {
			cbSpeedLimit.setChecked(true);
			etSpeedLimit.setText(String.valueOf(speed));
		} else {
			cbSpeedLimit.setChecked(false);
			etSpeedLimit.setText("");
		}
		cbWebHistory.setChecked(Boolean.TRUE.equals(WizStoreFragment.mTrackee.data.getReportHistory()));
		cbSuspSMS.setChecked(Boolean.TRUE.equals(WizStoreFragment.mTrackee.data.getSmsfilter()));
	}
	
	/**
	 * An unchecked box, or a box left empty, saves 0 (no limit).
	 */
	public void UpdateSettings() {
		int speed = 0;
		if (cbSpeedLimit.isChecked()) {
			try {
				speed = Integer.parseInt(etSpeedLimit.getText().toString());
			} catch (NumberFormatException e) {
				speed = 0;
			}
		}
		WizStoreFragment.mTrackee.data.setSpeedlimit(speed);
		WizStoreFragment.mTrackee.data.setReportHistory(cbWebHistory.isChecked());
		WizStoreFragment.mTrackee.data.setSmsfilter(cbSuspSMS.isChecked());
	}
	

	@Override
	public void onExit(int exitCode) {
        switch (exitCode) {
        case WizardStep.EXIT_NEXT:
        	UpdateSettings();
            break;
	    }
	}
}
