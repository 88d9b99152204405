/*
 * A wizard step that only shows the fixed explanation layout step_form_expapp; it keeps no state,
 * so leaving it in either direction requires no work.
 */
package com.dc.tracker3master;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.priratra.wizardroid.WizardStep;

public class FormStepAppExplain extends WizardStep{

	
	
	    @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, 
	      Bundle savedInstanceState) 
	    {
	    	
	        View v = inflater.inflate(R.layout.step_form_expapp, container, false);
	            return v;
	    }
	
	 @Override
	 public void onExit(int exitCode) {
	     switch (exitCode){
	         case FormStepAppExplain.EXIT_NEXT:
	             break;
	         case FormStepAppExplain.EXIT_PREVIOUS:
	             break;
	     }
	 }	
}
