/*
 * Fourth wizard step: two checkboxes control whether the current account is in the chosen
 * trackee's mail list and push list. The initial states come from MainFragment.inAccountName, but
 * the toggle handlers add or remove the accountName stored in shared preferences. Each toggle
 * edits mTrackee.data at once, so nothing remains to do on Next, and FormStep0's UnDo is what
 * reverts these edits.
 */
package com.dc.tracker3master;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;

import org.priratra.wizardroid.WizardStep;

public class FormStep3 extends WizardStep {
	CheckBox cbPushMe;
	CheckBox cbMailMe;

	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
	}
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("curChoice", true);
    }
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, 
    						Bundle savedInstanceState) {
		Log.d("T3MASTER", "Form1 onCreate, for "+WizStoreFragment.mTrackee.data.getEmail());

        // get customview
		View v = inflater.inflate(R.layout.step_form_three, container, false);
		cbPushMe = (CheckBox) v.findViewById(R.id.checkBoxWizPush);
		cbMailMe = (CheckBox) v.findViewById(R.id.CheckBoxWizMail);
		
		
		// View state saving is off so a restored checked state cannot override the state read from
		// the trackee's lists.
		cbPushMe.setSaveEnabled(false);
		cbMailMe.setSaveEnabled(false);
		
		// get the target trackee's mail and push lists
		ArrayList<String> mailset = (ArrayList<String>) WizStoreFragment.mTrackee.data.getMaillist();
		ArrayList<String> pushset = (ArrayList<String>) WizStoreFragment.mTrackee.data.getPushlist();		
		// set checkboxes
		if (mailset != null) {
			cbMailMe.setChecked(mailset.contains(MainFragment.inAccountName));
		} else {
			cbMailMe.setChecked(false);
		}
		
		String accountName = MainFragment.inAccountName;
		// The push box stays unchecked for an empty account name even if the list holds an empty
		// entry; the mail box has no such check.
		if (!accountName.isEmpty() && pushset != null) {
			cbPushMe.setChecked(pushset.contains(accountName));
		} else {
			cbPushMe.setChecked(false);
		}
		
		
		
		// The listeners are attached after the initial setChecked calls, so loading the state does
		// not add or remove anything.
		cbMailMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				SharedPreferences settings =
						getActivity().getSharedPreferences("t3masterprefs",Context.MODE_MULTI_PROCESS);
				
				// If the preference is missing, the empty string is used as the account.
				String accountName = settings.getString("accountName", "");
				
				// The list is created on first use, so an unchecked box on a trackee with no list
				// still leaves an empty list behind.
				if (WizStoreFragment.mTrackee.data.getMaillist() == null) {
					WizStoreFragment.mTrackee.data.setMaillist(new ArrayList<String>());
				}
			
				if (isChecked) {
					// add my account to whitelist
					if (!WizStoreFragment.mTrackee.data.getMaillist().contains(accountName)) {
						WizStoreFragment.mTrackee.data.getMaillist().add(accountName);
					}
				} else {
					// remove my account from whitelist
					if (WizStoreFragment.mTrackee.data.getMaillist().contains(accountName)) {
						WizStoreFragment.mTrackee.data.getMaillist().remove(accountName);
					}
				}
			}
		});
		
		cbPushMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				SharedPreferences settings =
						getActivity().getSharedPreferences("t3masterprefs",Context.MODE_MULTI_PROCESS);
				
				String accountName = settings.getString("accountName", "");
				
				// Like the mail handler, this creates the push list on demand before adding or
				// removing.
				if (WizStoreFragment.mTrackee.data.getPushlist() == null) {
					WizStoreFragment.mTrackee.data.setPushlist(new ArrayList<String>());
				}
				
				if (isChecked) {
					if (!WizStoreFragment.mTrackee.data.getPushlist().contains(accountName)){
						WizStoreFragment.mTrackee.data.getPushlist().add(accountName);
					}
				} else {
					if (WizStoreFragment.mTrackee.data.getPushlist().contains(accountName)){
						WizStoreFragment.mTrackee.data.getPushlist().remove(accountName);
					}
				}
			}
		});
		
		return v;

	}
	
	@Override
	public void onExit(int exitCode) {
        switch (exitCode) {
        case WizardStep.EXIT_NEXT:
            // Nothing is saved here because each toggle has already changed the shared trackee.
            break;
	    }
	}
    
}
