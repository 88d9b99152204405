/*
 * Activity without a layout of its own.
 */
package com.dc.tracker3master;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Shows the general preferences (PrefsFragment).
 */
public class SettingsActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the framework fragment manager because PrefsFragment is a framework
		// PreferenceFragment, not a support fragment.
		getFragmentManager().beginTransaction()
				.replace(android.R.id.content, new PrefsFragment()).commit();
	}
}
