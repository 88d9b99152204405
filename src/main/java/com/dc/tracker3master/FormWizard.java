/*
 * Defines the order of the wizard's steps and keeps the layout fragment across activity
 * recreation.
 */
package com.dc.tracker3master;

import android.os.Bundle;

import org.priratra.wizardroid.WizardFlow;
import org.priratra.wizardroid.layouts.BasicWizardLayout;
import org.priratra.wizardroid.persistence.ContextVariable;

public class FormWizard extends BasicWizardLayout {
	@ContextVariable
    private boolean canshow;
	
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setRetainInstance(true);
		 
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);

	    //Save the fragment's state here
	    outState.putBoolean("curChoice", true);
	    
	}
	/**
	 * Steps run in the listed order: FormStep6 follows FormStep5point5, the explanation step comes
	 * before FormStep5, and FormStepLast ends the flow.
	 */
	@Override
	 public WizardFlow onSetup() {
		
	 return new WizardFlow.Builder()
	 .addStep(FormStep0.class)
     .addStep(FormStep1.class)
     .addStep(FormStep2.class)
     .addStep(FormStep3.class).addStep(FormStep4.class).addStep(FormStep5point5.class)
     .addStep(FormStep6.class)
     .addStep(FormStepAppExplain.class).addStep(FormStep5.class)
     .addStep(FormStepLast.class)
     .create();
	 }
	
}
