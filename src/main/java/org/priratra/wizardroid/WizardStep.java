package org.priratra.wizardroid;

import android.support.v4.app.Fragment;

/**
 * One page of a wizard. The wizard layout calls onExit when the user leaves the step; a step can
 * hold the Next button with NoNext, so that a press calls its AlertNo instead, until NextOK.
 */
public class WizardStep extends Fragment {

	public static final int EXIT_NEXT = 0;
	public static final int EXIT_PREVIOUS = 1;

	private boolean nextBlocked = false;

	public WizardStep() {
	}

	/**
	 * Called with EXIT_NEXT or EXIT_PREVIOUS when the wizard leaves this step.
	 */
	public void onExit(int exitCode) {
	}

	/**
	 * Blocks Next: a press calls AlertNo until NextOK is called.
	 */
	public void NoNext() {
		nextBlocked = true;
	}

	public void NextOK() {
		nextBlocked = false;
	}

	/**
	 * Called when Next is pressed while blocked; steps that block show their message here.
	 */
	public void AlertNo() {
	}

	public boolean isNextBlocked() {
		return nextBlocked;
	}
}
