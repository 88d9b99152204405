/*
 * Shows a 24-hour time picker for one app entry and writes the chosen time back to that entry.
 * onCreateDialog reads the arguments, which hold an optional HH:MM start time and four flags that
 * choose which setting the pick edits. onTimeSet formats the pick as zero-padded HH:MM and shows
 * it on SourceView when that is set. It then updates the entry at index posi in
 * AppDetailActivity.aev.children once for each true flag. The caller must set posi and the
 * arguments before showing the dialog, and posi survives recreation through the saved state.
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

public class TimePickerFragmentApp extends DialogFragment implements TimePickerDialog.OnTimeSetListener  {

    /**
     * Set by the caller and not kept across recreation.
     */
    public Button SourceView;
    public int posi;
    boolean isLatest=false;
    boolean isStartBet=false;
    boolean isEndBet=false;
    boolean isMaxTime=false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A picker that the system makes again, after a rotation, gets its app back by position.
        if (savedInstanceState != null)
            posi = savedInstanceState.getInt("posi");
        // Use the current time as the default values for the picker when no time is given

        String prestime = getArguments().getString("presentime", "");
        // The flags are checked independently in onTimeSet, so if several are true the same pick
        // is applied to several settings.
        isLatest = getArguments().getBoolean("latest", false);
        isStartBet = getArguments().getBoolean("startbet", false);
        isEndBet = getArguments().getBoolean("endbet", false);
        isMaxTime = getArguments().getBoolean("maxtime", false);

        int hour;
        int minute;
        if(prestime.isEmpty()){
            final Calendar c = Calendar.getInstance();
            hour = c.get(Calendar.HOUR_OF_DAY);
            minute = c.get(Calendar.MINUTE);
        }else{
            // Expects HH:MM, with characters 0-1 as the hour and 3-4 as the minute, so "07:45"
            // opens the picker at 7 and 45.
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("posi", posi);
    }

    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String hourstring=Integer.toString(hourOfDay);
        // Pads single digits so each side always has two digits; for example, 9 and 5 become
        // "09:05".
        if(hourstring.length()==1){
            hourstring="0"+hourstring;
        }

        String minstring=Integer.toString(minute);
        if(minstring.length()==1){
            minstring="0"+minstring;
        }

        String settime = hourstring + ":" + minstring;

        // A picker made again after a rotation has no button; the row shows the time when it is
        // bound again.
        if (this.SourceView != null)
            this.SourceView.setText(settime);

        if(isLatest)
            AppDetailActivity.aev.children.get(posi).setLatesthour(settime);

        if(isStartBet) {

            String betweentime = AppDetailActivity.aev.children.get(posi).getNotbetweenhours();
            // The pair is stored as "HH:MM,HH:MM", which is 11 characters. Any other value is
            // reset to midnight at both ends before one half is replaced.
            if(betweentime==null ||betweentime.isEmpty() || betweentime.length()!=11)
                betweentime = "00:00,00:00";

            // Keeps the end half, so "08:00,17:00" with 09:15 picked becomes "09:15,17:00".
            String endtime = betweentime.substring(6,11);
            betweentime=settime+","+endtime;
            AppDetailActivity.aev.children.get(posi).setNotbetweenhours(betweentime);
        }

        if(isEndBet) {
            String betweentime = AppDetailActivity.aev.children.get(posi).getNotbetweenhours();
            if(betweentime==null ||betweentime.isEmpty() || betweentime.length()!=11)
                betweentime = "00:00,00:00";

            // Keeps the start half, so "08:00,17:00" with 18:30 picked becomes "08:00,18:30".
            String starttime = betweentime.substring(0,5);
            betweentime=starttime+","+settime;
            AppDetailActivity.aev.children.get(posi).setNotbetweenhours(betweentime);
        }

        if(isMaxTime) {
            // Here the pick is read as a duration, so 01:30 stores 90 minutes per day.
            AppDetailActivity.aev.children.get(posi).setMaxminutesperday(hourOfDay*60+minute);
        }

    }
}
