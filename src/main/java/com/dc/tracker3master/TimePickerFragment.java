/*
 * Opens a 24-hour time picker preset from the "presentime" argument, or from the current time when
 * that is empty. The chosen time is written as zero-padded HH:mm into the start or end button of
 * the hosting FenceDetailActivity, picked by the "start" argument (default true). Arguments must
 * be set, and the host must be a FenceDetailActivity.
 */
package com.dc.tracker3master;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment
        implements TimePickerDialog.OnTimeSetListener {
	
	
	boolean isStart;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
    	int hour = 0, minute = 0;
    	String prestime = this.getArguments().getString("presentime","");
    	isStart = this.getArguments().getBoolean("start",true);
    	
    	
    	if (prestime.isEmpty())
    	{
        final Calendar c = Calendar.getInstance();
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
    	} else
    	{
    		//parse presetime
    		 hour = Integer.parseInt(prestime.substring(0, 2));
    		 minute = Integer.parseInt(prestime.substring(3, 5));
    	}
    	
    	Log.d("TimePicker", "Hour:" + Integer.toString(hour));
    	Log.d("TimePicker", "Minute:" + Integer.toString(minute));
    	
        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), this, hour, minute,
                true);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    	
        String settime="";
        
        
        
        // Padding turns 9 and 5 into "09:05", the shape the parser above reads back.
        String hourstring = Integer.toString(hourOfDay);
        if (hourstring.length() == 1)
        	hourstring = "0" + hourstring;
        
        String minstring = Integer.toString(minute);
        if (minstring.length()== 1)
        	minstring = "0"+minstring;
        
        settime = hourstring + ":" + minstring;
        
        
        if (isStart)
        	((FenceDetailActivity)getActivity()).btnStartTime.setText(settime);
        else
        	((FenceDetailActivity)getActivity()).btnEndTime.setText(settime);
    }
}
