/*
 * Shows a 24-hour time picker that opens at the HH:MM argument, or at the current time when none
 * is given. It writes the chosen time as zero-padded HH:MM onto btnRef, so the caller must set
 * btnRef before a pick is confirmed.
 */
package com.dc.tracker3master;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.widget.Button;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerFragmentWz extends DialogFragment implements TimePickerDialog.OnTimeSetListener  {

    public Button btnRef;
    boolean isStart;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker when no time is given

        String prestime = getArguments().getString("presentime", "");
        isStart = getArguments().getBoolean("start", true);

        int hour;
        int minute;

        if(prestime.isEmpty()) {
            final Calendar c = Calendar.getInstance();
            hour = c.get(Calendar.HOUR_OF_DAY);
            minute = c.get(Calendar.MINUTE);
        } else {
            // Characters 0-1 are the hour and 3-4 the minute, so "21:05" opens the picker at 21
            // and 5.
            hour = Integer.parseInt(prestime.substring(0,2));
            minute = Integer.parseInt(prestime.substring(3,5));
        }
        Log.d("TimePicker", "Hour:" + Integer.toString(hour));
        Log.d("TimePicker", "Minute:" + Integer.toString(minute));

        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), this, hour, minute,
                true);
    }

    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String hourstring=Integer.toString(hourOfDay);
        // Pads each part to two digits, so 7 and 3 are shown as "07:03".
        if(hourstring.length()==1) {
            hourstring = "0" + hourstring;
        }

        String minstring=Integer.toString(minute);
        if(minstring.length()==1){
            minstring = "0" + minstring;
        }

        String settime=hourstring+":"+minstring;
        this.btnRef.setText(settime);

    }
}
