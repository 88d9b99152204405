package com.dc.tracker3master;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.priratra.wizardroid.WizardStep;

/**
 * First wizard step: the fence's name, which is also its id, goes into NewFenceWizard.gf on Next.
 */
public class FenceStep1 extends WizardStep {

	EditText etName;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fence_step_one, container, false);

		etName = (EditText) v.findViewById(R.id.etFenceNameWiz);
		return v;
	}

	@Override
	public void onExit(int exitCode) {
		switch (exitCode) {
		case WizardStep.EXIT_NEXT:
			NewFenceWizard.gf.setId(etName.getText().toString());
			break;
		case WizardStep.EXIT_PREVIOUS:
			break;
		}
	}
}
