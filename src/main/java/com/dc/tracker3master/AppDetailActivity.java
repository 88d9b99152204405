package com.dc.tracker3master;

/**
 * Holds the adapter of the APPS tab, so AppExpandableListAdapter's rows, TimePickerFragmentApp and
 * PlacePickerFrag reach the AppInfo being edited. Nothing starts it; it is not an activity.
 */
public class AppDetailActivity {

	/**
	 * Set by AppManFrag each time it builds its view.
	 */
	public static AppExpandableListAdapter aev;
}
