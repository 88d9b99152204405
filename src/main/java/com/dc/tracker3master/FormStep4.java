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
 * Wizard step for SMS location requests: whether the trackee's phone answers them, and the
 * password a request must carry.
 */
public class FormStep4 extends WizardStep {
	
	CheckBox cbAllowLocQ;
	EditText etPasswd;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, 
    						Bundle savedInstanceState) {
		Log.d("T3MASTER", "Form4 onCreate, for "+WizStoreFragment.mTrackee.data.getEmail());
        View v = inflater.inflate(R.layout.step_form_four, container, false);
        
        cbAllowLocQ = (CheckBox) v.findViewById(R.id.checkBoxAllowLocQ);
        etPasswd = (EditText) v.findViewById(R.id.editTextPasswd);
        
        // Saving is disabled so that restored states cannot override what ShowSettings loads
        // from the trackee.
        cbAllowLocQ.setSaveEnabled(false);
        etPasswd.setSaveEnabled(false);
		ShowSettings();
        
        return v;
    }

	public void ShowSettings() {
		cbAllowLocQ.setChecked(Boolean.TRUE.equals(WizStoreFragment.mTrackee.data.getSmslocAllowed()));
		
		String passwd = WizStoreFragment.mTrackee.data.getSmslocPassword();
		if (passwd == null) {
			passwd = "";
		}
		etPasswd.setText(passwd);
	}
	
	public void UpdateSettings() {
		WizStoreFragment.mTrackee.data.setSmslocAllowed(cbAllowLocQ.isChecked());
		WizStoreFragment.mTrackee.data.setSmslocPassword(etPasswd.getText().toString());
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
