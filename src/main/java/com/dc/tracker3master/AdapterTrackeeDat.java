/*
 * Spinner adapter over TrackeeData that labels the closed view and every drop-down row with the
 * display name from MapFrag.GetRealName, and finds a row's position from a trackee name.
 */
package com.dc.tracker3master;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner adapter of trackees' data, showing each trackee by its linked name.
 */
public class AdapterTrackeeDat extends ArrayAdapter<TrackeeData> {

	public AdapterTrackeeDat(Context context, int resource, ArrayList<TrackeeData> items) {
		super(context, resource, items);
	}

	/**
	 * Position of the named trackee, or -1 if absent.
	 */
	public int GetPosForName(String name) {
		// Linear scan in adapter order: with duplicate names the first match wins, and a null
		// trackeename on any item scanned throws.
		for (int i = 0; i < getCount(); i++)
			if (getItem(i).trackeename.equals(name))
				return i;
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return name(super.getView(position, convertView, parent), position);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return name(super.getDropDownView(position, convertView, parent), position);
	}

	/**
	 * Shared by both view methods so the closed spinner and its drop-down show the same label; the
	 * row's root must be a TextView.
	 */
	private View name(View v, int position) {
		((TextView) v).setText(MapFrag.GetRealName(getItem(position).trackeename, getContext()));
		return v;
	}
}
