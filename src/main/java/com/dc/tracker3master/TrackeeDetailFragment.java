package com.dc.tracker3master;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.dorlazo.trackeeendpoint.model.AlertInfo;
import com.dorlazo.trackeeendpoint.model.Geofence;

import java.util.ArrayList;

/**
 * ALERTS tab: lists one trackee's alerts. Sets the static mTrackee (shared with the APPS tab and
 * PlacePickerFrag) and bTrackee, the copy that a discard restores.
 */
public class TrackeeDetailFragment extends Fragment {
	public static final String ARG_ITEM_ID = "item_id";

	/**
	 * The trackee being edited: the same object as in MainFragment.trackeelists.
	 */
	static public OTrackee mTrackee;
	/**
	 * A copy of mTrackee as saved, for discard; its fence list is mTrackee's own.
	 */
	static public OTrackee bTrackee;

	/**
	 * The type MainFragment.a_adapter declares; MainFragment is MainActivity's, so this tab keeps
	 * its own.
	 */
	public AlertsExpandableListAdapter a_adapter;

	public TrackeeDetailFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments().containsKey(ARG_ITEM_ID)) {
			mTrackee = MainFragment.trackeelists.get(getArguments().getString(ARG_ITEM_ID));

			// The ALERTS tab also loads while changes are unsaved; the copy then keeps the saved
			// state that discard restores.
			if (mTrackee != null && !TrackeeDetailActivity.isChanged) {
				bTrackee = new OTrackee();
				bTrackee.data = mTrackee.data.clone();
				bTrackee.name = mTrackee.name;
				// Fence changes are saved on the server as they are made, so the copy shares the
				// fence list that they change.
				if (mTrackee.data.getFences() == null)
					mTrackee.data.setFences(new ArrayList<Geofence>());
				bTrackee.data.setFences(mTrackee.data.getFences());
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.alertslayout, container, false);

		if (mTrackee != null) {
			ArrayList<AlertInfo> alerts = (ArrayList<AlertInfo>) mTrackee.data.getAlerts();
			if (alerts == null)
				alerts = new ArrayList<AlertInfo>();
			a_adapter = new AlertsExpandableListAdapter(getActivity(), alerts);
			((ExpandableListView) view.findViewById(R.id.expandablealertslist))
					.setAdapter(a_adapter);
		}
		return view;
	}
}
