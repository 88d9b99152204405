/*
 * Shows the noloc layout as a dialog and wires its yes and no buttons to listeners passed in
 * earlier. Listeners are attached only in onCreateView, so SetYesHandler and SetNoHandler must be
 * called before the view is built, or that button gets none.
 */
package com.dc.tracker3master;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class UnHappyDialog extends DialogFragment {
	public Button yesbtn;
	public Button nobtn;
    private View.OnClickListener yesl;
    private View.OnClickListener nol;

	public void SetYesHandler(View.OnClickListener ocl)
	{

		 yesl=ocl;
	}
	public void SetNoHandler(View.OnClickListener ocl)
	{

		 nol=ocl;
	}
	   @Override
	   public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                             Bundle savedInstanceState) {
		   View v = inflater.inflate(R.layout.noloc, container, false);
		   yesbtn = (Button)v.findViewById(R.id.btnYes);
		   // A null handler leaves its button without a listener.
		   if (yesl!=null)
		   {
			   yesbtn.setOnClickListener(yesl);
		   }
		   nobtn = (Button)v.findViewById(R.id.btnNo);
		   if (nol!=null)
		   {nobtn.setOnClickListener(nol);
		   }
	     
	       
	       return v;
	   }

}
