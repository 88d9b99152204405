package org.priratra.wizardroid.layouts;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.priratra.wizardroid.R;
import org.priratra.wizardroid.WizardFlow;
import org.priratra.wizardroid.WizardStep;

/**
 * A wizard page with a step container and Previous / Next buttons. Each step is added once, by
 * tag, to the activity's fragment manager and then only detached and attached again, so one
 * instance of each step lives as long as the wizard and keeps its fields, while its view is made
 * again (onCreateView) each time it is shown. On the last step Next reads "Finish" and closes the
 * activity.
 */
public abstract class BasicWizardLayout extends Fragment implements View.OnClickListener {

	private static final String STEP_TAG = "wizardroid_step_";
	private static final String KEY_CURRENT = "wizardroid_current";

	private WizardFlow wizardFlow;
	private int currentStep = 0;
	private Button nextButton;
	private Button previousButton;
	private boolean shownPending = false;

	public BasicWizardLayout() {
	}

	/**
	 * Returns the steps of this wizard, in order.
	 */
	public abstract WizardFlow onSetup();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.wizard, container, false);
		nextButton = (Button) v.findViewById(R.id.wizard_next_button);
		previousButton = (Button) v.findViewById(R.id.wizard_previous_button);
		nextButton.setOnClickListener(this);
		previousButton.setOnClickListener(this);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (wizardFlow == null)
			wizardFlow = onSetup();
		if (savedInstanceState != null)
			currentStep = savedInstanceState.getInt(KEY_CURRENT, currentStep);
		// The fragment manager is moving fragments here, so the step is only committed: the
		// activity runs the transaction before onStart, where the step is told it is shown.
		showStep(currentStep, false);
	}

	@Override
	public void onStart() {
		super.onStart();
		if (shownPending) {
			shownPending = false;
			WizardStep step = getStep(currentStep);
			if (step != null)
				step.setMenuVisibility(true);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(KEY_CURRENT, currentStep);
	}

	@Override
	public void onClick(View v) {
		if (v == nextButton)
			next();
		else if (v == previousButton)
			previous();
	}

	private void next() {
		WizardStep step = getStep(currentStep);
		if (step == null)
			return;
		if (step.isNextBlocked()) {
			step.AlertNo();
			return;
		}
		step.onExit(WizardStep.EXIT_NEXT);
		if (currentStep == wizardFlow.getSteps().size() - 1) {
			getActivity().finish();
			return;
		}
		showStep(currentStep + 1, true);
	}

	private void previous() {
		if (currentStep == 0)
			return;
		WizardStep step = getStep(currentStep);
		if (step != null)
			step.onExit(WizardStep.EXIT_PREVIOUS);
		showStep(currentStep - 1, true);
	}

	private WizardStep getStep(int index) {
		return (WizardStep) getFragmentManager().findFragmentByTag(STEP_TAG + index);
	}

	/**
	 * Detaches the other steps and attaches step index, adding it the first time; once its view exists
	 * the step is told it is visible with setMenuVisibility(true): at once when now is set, else
	 * in onStart.
	 */
	private void showStep(int index, boolean now) {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		for (int i = 0; i < wizardFlow.getSteps().size(); i++) {
			Fragment other = fm.findFragmentByTag(STEP_TAG + i);
			if (i != index && other != null && !other.isDetached())
				ft.detach(other);
		}
		WizardStep step = getStep(index);
		if (step == null) {
			step = (WizardStep) Fragment.instantiate(getActivity(), wizardFlow.getSteps().get(index).getName());
			ft.add(R.id.step_container, step, STEP_TAG + index);
		} else if (step.isDetached()) {
			ft.attach(step);
		}
		ft.commit();

		currentStep = index;
		previousButton.setEnabled(index > 0);
		if (index == wizardFlow.getSteps().size() - 1)
			nextButton.setText(R.string.action_finish);
		else
			nextButton.setText(R.string.action_next);

		if (now) {
			fm.executePendingTransactions();
			step.setMenuVisibility(true);
		} else {
			shownPending = true;
		}
	}
}
