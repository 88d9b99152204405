package com.dc.tracker3master;

import android.support.v4.app.FragmentActivity;

/**
 * Activity with no code of its own; its behaviour comes from FragmentActivity.
 */
public class SettingsActivity extends FragmentActivity {
	
}
