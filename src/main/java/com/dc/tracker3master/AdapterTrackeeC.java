/*
 * Lists a trackee's geofences in a spinner, replacing the default text of both the closed view and
 * the drop-down rows with each fence's id.
 */
package com.dc.tracker3master;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorlazo.trackeeendpoint.model.Geofence;

import java.util.ArrayList;

/**
 * Spinner adapter of a trackee's fences; each row shows the fence's id (its name).
 */
public class AdapterTrackeeC extends ArrayAdapter<Geofence> {

	public AdapterTrackeeC(Context context, int resource, ArrayList<Geofence> fences) {
		super(context, resource, fences);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base class inflates or reuses the row and fills it with toString; the cast needs the
		// layout's root to be a TextView, whose text is then overwritten.
		TextView tv = (TextView) super.getView(position, convertView, parent);
		tv.setText(getItem(position).getId());
		return tv;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
		tv.setText(getItem(position).getId());
		return tv;
	}
}
