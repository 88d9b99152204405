package com.dc.tracker3master;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import org.priratra.wizardroid.WizardStep;

/**
 * Wizard step for app management: whether the trackee's apps are managed, alerts on new app
 * installs, and app usage reports.
 */
public class FormStep5 extends WizardStep {
	
	CheckBox cbApps;
	CheckBox cbNewAppAlert;
	CheckBox cbAppReport;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, 
    						Bundle savedInstanceState) {
		Log.d("T3MASTER", "Form5 onCreate, for "+WizStoreFragment.mTrackee.data.getEmail());
        View v = inflater.inflate(R.layout.step_form_fivepseven, container, false);
        
        cbApps = (CheckBox) v.findViewById(R.id.checkBoxApps);
        cbNewAppAlert = (CheckBox) v.findViewById(R.id.chkNewAppAlert);
        cbAppReport = (CheckBox) v.findViewById(R.id.chkAppReport);
        
        // Saving is disabled so that restored states cannot override what ShowSettings loads
        // from the trackee.
        cbApps.setSaveEnabled(false);
        cbNewAppAlert.setSaveEnabled(false);
        cbAppReport.setSaveEnabled(false);
		ShowSettings();
        
        return v;
    }

	public void ShowSettings() {
		cbApps.setChecked(Boolean.TRUE.equals(WizStoreFragment.mTrackee.data.getManagingApps()));
		cbNewAppAlert.setChecked(Boolean.TRUE.equals(WizStoreFragment.mTrackee.data.getAlertOnNewAppInstall()));
		cbAppReport.setChecked(Boolean.TRUE.equals(WizStoreFragment.mTrackee.data.getReportAppUsage()));
	}
	
	public void UpdateSettings() {
		WizStoreFragment.mTrackee.data.setManagingApps(cbApps.isChecked());
		WizStoreFragment.mTrackee.data.setAlertOnNewAppInstall(cbNewAppAlert.isChecked());
		WizStoreFragment.mTrackee.data.setReportAppUsage(cbAppReport.isChecked());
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
