/*
 * Collects wizard step classes in the order addStep is called; create hands the flow the builder's
 * own list, so steps added later through that builder also show up in getSteps.
 */
package org.priratra.wizardroid;

import java.util.ArrayList;
import java.util.List;

/**
 * The ordered list of step classes of a wizard, made with the Builder.
 */
public class WizardFlow {

	private final List<Class<? extends WizardStep>> steps;

	private WizardFlow(List<Class<? extends WizardStep>> steps) {
		this.steps = steps;
	}

	/**
	 * BasicWizardLayout shows these in list order and treats the last index as the Finish step.
	 */
	public List<Class<? extends WizardStep>> getSteps() {
		return steps;
	}

	public static class Builder {

		private final List<Class<? extends WizardStep>> steps = new ArrayList<Class<? extends WizardStep>>();

		public Builder addStep(Class<? extends WizardStep> stepClass) {
			steps.add(stepClass);
			return this;
		}

		public WizardFlow create() {
			return new WizardFlow(steps);
		}
	}
}
