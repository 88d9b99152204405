/*
 * Four-step wizard whose steps share the static Geofence gf. Each construction replaces gf with
 * defaults: radius 1000, coordinates 0,0, no day or time limits, and transition type 3. The email
 * comes from nname, which must be set beforehand.
 */
package com.dc.tracker3master;

import com.dorlazo.trackeeendpoint.model.Geofence;

import org.priratra.wizardroid.WizardFlow;
import org.priratra.wizardroid.layouts.BasicWizardLayout;
import org.priratra.wizardroid.persistence.ContextVariable;

public class NewFenceWizard extends BasicWizardLayout {
	
	
	@ContextVariable
	private String fencename;
	
	public static String nname = "";
	public static Geofence gf;
	
	public NewFenceWizard() {
		
		gf = new Geofence();
		gf.setEmail(nname);
		gf.setAdvanced(false);
		gf.setBetween("");
		gf.setDayOfWeek("");
		gf.setIsbetween(false);
		gf.setIsdayofweek(false);
		gf.setRadius(1000f);
		gf.setLatitude(0.0);
		gf.setLongitude(0.0);
		gf.setId("");
		gf.setTransitionType(3);
		
		
		
	}

	
	@Override
	public WizardFlow onSetup() {
		
		
		return new WizardFlow.Builder()
		 .addStep(FenceStep1.class)
		 .addStep(FenceStep2.class)
		 .addStep(FenceStep3.class)
		 .addStep(FenceStep4.class)
		 .create();
	
	}

	
	
}
