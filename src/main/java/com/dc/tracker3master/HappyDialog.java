/*
 * Yes/no dialog inflated from the yesnoloc layout. Click handlers passed to the setters are
 * attached only in onCreateView, so they must be set before the dialog is shown. Setting one later
 * leaves the existing button unchanged, and a null handler leaves its button with no listener.
 */
package com.dc.tracker3master;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class HappyDialog extends DialogFragment {
	
	
	private android.view.View.OnClickListener yesl,nol;
	public Button yesbtn,nobtn;
	
	public void SetYesHandler(android.view.View.OnClickListener ocl) {
		yesl = ocl;
	}
	
	public void SetNoHandler(android.view.View.OnClickListener ocl) {
		nol = ocl;
	}
	 @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
	      View v = inflater.inflate(R.layout.yesnoloc, container, false);

	      yesbtn = (Button) v.findViewById(R.id.btnYes);
	      if (yesl != null)
	    	  yesbtn.setOnClickListener(yesl);
	      nobtn = (Button)v.findViewById(R.id.btnNo);
	      if (nol != null)
	    	  nobtn.setOnClickListener(nol);
	      
	      return v;
	    }
	 
		
}
