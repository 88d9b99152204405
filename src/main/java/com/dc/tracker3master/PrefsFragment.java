/*
 * Preference screen built only from the genpreferences XML resource, with no handling of its own.
 */
package com.dc.tracker3master;

import android.os.Bundle;
import android.preference.PreferenceFragment;

public class PrefsFragment extends PreferenceFragment {
	
	
	
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    addPreferencesFromResource(
	      R.xml.genpreferences);
	  
	 
    }
}
