/*
 * Plain ArrayAdapter over check-ins: each row is the given layout, filled with the check-in's own
 * string form.
 */
package com.dc.tracker3master;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.dorlazo.trackeeendpoint.model.CheckIn;

import java.util.ArrayList;

/**
 * Adapter of check-ins, the type of MainFragment.adc.
 */
public class AdapterCheckins extends ArrayAdapter<CheckIn> {

	public AdapterCheckins(Context context, int resource, ArrayList<CheckIn> checkins) {
		super(context, resource, checkins);
	}
}
