package com.dc.tracker3master;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

/**
 * Radius chooser dialog; the listener must be set before the view is created or choices are
 * ignored.
 */
public class RadDialog extends DialogFragment {
	
	
	public RadioGroup rg;
	public RadioGroup.OnCheckedChangeListener oncl;
	
	public void SetListener(RadioGroup.OnCheckedChangeListener listener) {
		oncl = listener;
	}
	
	 @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
	      View v = inflater.inflate(R.layout.selectradius, container, false);
		
	      rg = (RadioGroup)v.findViewById(R.id.radioGroupRads);
	      
	      if (oncl != null) {
	    	  rg.setOnCheckedChangeListener(oncl);
	      }
	      
	      
	      return v;
	    }
	 
	
}
