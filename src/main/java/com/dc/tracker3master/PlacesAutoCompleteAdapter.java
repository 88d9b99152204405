package com.dc.tracker3master;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestions for the typed text: the filter hands the text to the Geocoder and lists each match
 * as its address lines joined by ", ".
 */
public class PlacesAutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {

	private ArrayList<String> resultList = new ArrayList<String>();
	private Context mContext;

	public PlacesAutoCompleteAdapter(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		mContext = context;
	}

	@Override
	public int getCount() {
		return resultList.size();
	}

	@Override
	public String getItem(int index) {
		return resultList.get(index);
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			// Runs on the filter's own thread, so the Geocoder call does not block the UI.
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults filterResults = new FilterResults();
				if (constraint != null) {
					ArrayList<String> found = autocomplete(constraint.toString());
					filterResults.values = found;
					filterResults.count = found.size();
				}
				return filterResults;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				if (results != null && results.count > 0) {
					resultList = (ArrayList<String>) results.values;
					notifyDataSetChanged();
				} else {
					notifyDataSetInvalidated();
				}
			}
		};
	}

	private ArrayList<String> autocomplete(String input) {
		ArrayList<String> res = new ArrayList<String>();
		Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
		try {
			List<Address> addresses = geocoder.getFromLocationName(input, 5);
			for (Address address : addresses) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
					if (i > 0)
						sb.append(", ");
					sb.append(address.getAddressLine(i));
				}
				res.add(sb.toString());
			}
		} catch (Exception e) {
			Log.e("T3MASTER", "Geocoder failed for " + input + ": " + e.toString());
		}
		return res;
	}
}
