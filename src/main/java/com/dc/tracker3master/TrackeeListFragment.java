package com.dc.tracker3master;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Map;

/**
 * A list of the trackees in MainFragment.trackeelists. The activity holding it must implement
 * {@link Callbacks}; a click hands it the trackee's trackeelists key.
 */
public class TrackeeListFragment extends ListFragment {

	/**
	 * Implemented by the activity that holds this fragment.
	 */
	public interface Callbacks {
		void onItemSelected(String id);
	}

	private Callbacks mCallbacks;

	/**
	 * The trackeelists keys, in the order of the rows.
	 */
	private ArrayList<String> keys = new ArrayList<String>();

	public TrackeeListFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ArrayList<OTrackee> trackees = new ArrayList<OTrackee>();
		for (Map.Entry<String, OTrackee> e : MainFragment.trackeelists.entrySet()) {
			keys.add(e.getKey());
			trackees.add(e.getValue());
		}
		// OTrackee.toString gives the name shown in each row.
		setListAdapter(new ArrayAdapter<OTrackee>(getActivity(),
				android.R.layout.simple_list_item_activated_1,
				android.R.id.text1, trackees));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mCallbacks = (Callbacks) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mCallbacks = null;
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		if (mCallbacks != null)
			mCallbacks.onItemSelected(keys.get(position));
	}

	/**
	 * In two-pane mode a clicked row stays marked as activated.
	 */
	public void setActivateOnItemClick(boolean activateOnItemClick) {
		getListView().setChoiceMode(activateOnItemClick
				? ListView.CHOICE_MODE_SINGLE
				: ListView.CHOICE_MODE_NONE);
	}
}
