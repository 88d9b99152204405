/*
 * Turns a list of TrackeeData into an expandable list: each group row shows the trackee's display
 * name and its single child row shows that same trackee's last check-in, position and address.
 * setData replaces the whole list and redraws.
 */
package com.dc.tracker3master;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dorlazo.trackeeendpoint.model.CheckIn;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Home list: a group per trackee, whose one child shows its last check-in, position and address.
 * A tap on the position shows it on the map.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

	/**
	 * The activity showing the list; a recreated MainActivity sets itself here.
	 */
	Context context;
	private List<TrackeeData> trackees = new ArrayList<TrackeeData>();

	public ExpandableListAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<TrackeeData> data) {
		// Copies the caller's list, so later changes to it show only after the next setData.
		trackees = new ArrayList<TrackeeData>(data);
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return trackees.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public TrackeeData getGroup(int groupPosition) {
		return trackees.get(groupPosition);
	}

	@Override
	public TrackeeData getChild(int groupPosition, int childPosition) {
		// The child is the same TrackeeData as its group.
		return trackees.get(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Always 0, since each group has exactly one child.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.group_layout, parent, false);
		((TextView) convertView.findViewById(R.id.textTrackeeName))
				.setText(MapFrag.GetRealName(getGroup(groupPosition).trackeename, context));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.child_layout, parent, false);
		final TrackeeData td = getChild(groupPosition, childPosition);
		// Hour, minute and short weekday in the device's zone, e.g. 09:30 Tue.
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm EEE");
		CheckIn c = td.lastcheckin;
		((TextView) convertView.findViewById(R.id.txtLastCheckinChild)).setText(c == null ? "No check-ins yet"
				: "Last check-in: " + c.getPlace() + " (" + c.getEnterexit() + ") at "
						+ formatter.format(new Date(c.getTimestamp())));
		TextView pos = (TextView) convertView.findViewById(R.id.txtLastPosChild);
		// The position text and tap action depend only on gd being present; the listener is
		// cleared so a recycled row cannot keep another trackee's tap action.
		if (td.gd == null) {
			pos.setText("No position yet");
			pos.setOnClickListener(null);
		} else {
			// Stored coordinates are divided by 1,000,000, so 51500000 shows as 51.5; LastLat and
			// LastLong are read whenever gd exists.
			pos.setText("Last position: " + td.LastLat / 1000000.0 + ", " + td.LastLong / 1000000.0 + " (accurate to "
					+ td.gd.getAcc() + "m) at " + formatter.format(new Date(td.gd.getTimestamp())));
			// The cast needs the list's context to be a MainActivity; td is final so each row's
			// listener opens its own trackee.
			pos.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((MainActivity) context).ShowMap("showdat", td.trackeename);
				}
			});
		}
		((TextView) convertView.findViewById(R.id.txtLastAddressChild)).setText(td.LastAddress);
		return convertView;
	}
}
