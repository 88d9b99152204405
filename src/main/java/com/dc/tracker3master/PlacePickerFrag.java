/*
 * Dialog with one checkbox per fence id of TrackeeDetailFragment.mTrackee, ticking the ids already
 * in the app's notatplaces list. Each toggle edits that list at once, on the AppInfo at index posi
 * of AppDetailActivity.aev.children. OK only refreshes the adapter and dismisses, so there is
 * nothing to cancel. Callers must set posi and ai to the same entry before showing. Only posi is
 * saved; after re-creation, ai is looked up again by index.
 */
package com.dc.tracker3master;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.dorlazo.trackeeendpoint.model.AppInfo;
import com.dorlazo.trackeeendpoint.model.Geofence;

import java.util.ArrayList;

public class PlacePickerFrag extends DialogFragment implements CompoundButton.OnCheckedChangeListener {
	
	public int posi;
	public AppInfo ai;
	
	public ArrayList<CheckBox> bxs = new ArrayList<CheckBox>();
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE,
                android.R.style.Theme_Holo_Light_Dialog);
        // A picker that the system makes again, after a rotation, gets its app back by position.
        if (savedInstanceState != null) {
            posi = savedInstanceState.getInt("posi");
            ai = AppDetailActivity.aev.children.get(posi);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("posi", posi);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
    	
    	
    	ArrayList<String> posis = new ArrayList<String>();
        	
        for (Geofence f : TrackeeDetailFragment.mTrackee.data.getFences()) {
			posis.add(f.getId());
		}
    	
    	
    	
    	
      View v = inflater.inflate(R.layout.dialog_places, container, false);
      
    LinearLayout ll = (LinearLayout)v.findViewById(R.id.pickplayout);
     
    for (String s : posis) {
    	CheckBox cb = new CheckBox(getActivity());
    	cb.setText(s);
    	// A null list means no place starts ticked.
    	if (ai.getNotatplaces() != null)
    	{
    		if (ai.getNotatplaces().contains(s))
    			cb.setChecked(true);
    	}
    	// Attached after the preset setChecked, so ticking existing places does not add them a
    	// second time.
    	cb.setOnCheckedChangeListener(this);
    	ll.addView(cb);
		}
    Button bokay = new Button(getActivity());
    bokay.setText("OK");
    ll.addView(bokay);
    
    bokay.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View clickedView) {
			
			AppDetailActivity.aev.notifyDataSetChanged();
			AppDetailActivity.aev.notifyDataSetInvalidated();
			
			getDialog().dismiss();
		}
	});
    
      return v;
    }
    
	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {

		 CheckBox b = (CheckBox)buttonView;
		
		 
		if(isChecked){ //add
			
			// The list is created on the first tick; each tick appends the fence id.
			if (AppDetailActivity.aev.children.get(posi).getNotatplaces() == null)
				AppDetailActivity.aev.children.get(posi).setNotatplaces(new ArrayList<String>());
			
			AppDetailActivity.aev.children.get(posi).getNotatplaces().add(b.getText().toString());
			}
		            
		else { //remove
			try {
	            // List.remove(Object) drops the first matching id; a missing list throws, and that
	            // is only logged.
	            AppDetailActivity.aev.children.get(posi).getNotatplaces().remove(b.getText().toString());
			}
			catch (Exception ex) {
				Log.e("T3MASTER","THAT DIDN'T WORK! Removing " + b.getText().toString() );
			}
		
	}
	}
    
	
}
