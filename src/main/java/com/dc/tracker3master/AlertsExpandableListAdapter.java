/*
 * Feeds an ExpandableListView from a list of AlertInfo. Each alert is one group showing the
 * trackee's display name, main message and a short time, with exactly one child holding the
 * message detail. The list is kept by reference in the public alerts field, so changes made
 * through that field show once the list is told the data changed.
 */
package com.dc.tracker3master;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dorlazo.trackeeendpoint.model.AlertInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * A group per alert (trackee, main message, time); its one child is the alert's message detail.
 */
public class AlertsExpandableListAdapter extends BaseExpandableListAdapter {

	private Context context;
	public ArrayList<AlertInfo> alerts;

	public AlertsExpandableListAdapter(Context context, ArrayList<AlertInfo> alerts) {
		this.context = context;
		this.alerts = alerts;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// The cast in getChildView needs getMessageDetail to return a String.
		return alerts.get(groupPosition).getMessageDetail();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Each group has a single child, so the group position alone identifies it.
		return groupPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, then reused whenever the list passes back a recycled row.
			convertView = inflater.inflate(R.layout.alert_child_layout, null);
		}
		((TextView) convertView.findViewById(R.id.txtAExtraInfo))
				.setText((String) getChild(groupPosition, childPosition));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return alerts.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return alerts.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		AlertInfo ai = (AlertInfo) getGroup(groupPosition);

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.alert_group_layout, null);
		}
		((TextView) convertView.findViewById(R.id.textATrackeeName))
				.setText(MapFrag.GetRealName(ai.getEmail(), context));
		((TextView) convertView.findViewById(R.id.textAMessage)).setText(ai.getMainMessage());

		// Empty when the alert has no timestamp; otherwise the epoch milliseconds are shown in the
		// device's zone as hour, minute and short weekday, e.g. 14:05 Mon.
		String time = "";
		if (ai.getTimestamp() != null) {
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm EEE");
			time = formatter.format(new Date(ai.getTimestamp()));
		}
		((TextView) convertView.findViewById(R.id.textATime)).setText(time);

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
