/*
 * Builds an expandable list with one group per app, titled by its app name, and exactly one child
 * row per group: a panel of restriction controls for the latest allowed hour, an excluded time
 * period, a daily maximum, a full ban and banned places. The groups and children lists are kept
 * parallel, so a group position indexes both, and getChild ignores the child position.
 * getChildView fills the panel from the AppInfo at that position and tags each control with the
 * group position. Its click listeners then read and write records through
 * AppDetailActivity.aev.children at that tag. Every click first calls NotifyChange so the
 * AppManFrag set via setCaller hears of the edit; time and place buttons open
 * TimePickerFragmentApp or PlacePickerFrag dialogs.
 */
package com.dc.tracker3master;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlazo.trackeeendpoint.model.AppInfo;

import java.util.ArrayList;

public class AppExpandableListAdapter extends BaseExpandableListAdapter {

	private Context context;
	/**
	 * App names shown as group titles; entry i always belongs to children entry i, and addItem and
	 * ClearChildren keep that pairing.
	 */
	public ArrayList<String> groups;
	/**
	 * Holds the list passed to the constructor itself, not a copy, so ClearChildren and addItem
	 * also change the caller's list.
	 */
	public ArrayList<AppInfo> children;
	/**
	 * Optional listener told about every edit; stays null until setCaller is called, and is
	 * dropped after a failed notification.
	 */
	private AppManFrag caller;

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    /**
     * Called at the start of every click handler in getChildView. If isChange throws, the caller
     * is set to null, so later clicks skip notifying it instead of failing again.
     */
    private void NotifyChange(){
        if (caller != null){
            try {
                caller.isChange();
            }
            catch (Exception e){
                //caller can no longer be notified, drop it
                caller = null;
            }
        }
    }

	/**
	 * Group titles are taken from applist in order, so group i names children entry i. An app name
	 * that appears twice in applist gives two groups, and addItem will only ever find the first.
	 */
	public AppExpandableListAdapter(Context context,
			ArrayList<AppInfo> applist) {
		this.context = context;
		this.children = applist;
		this.groups = new ArrayList<String>();
		for (AppInfo ai : applist) {
			this.groups.add(ai.getAppname());
		}
	}

	/**
	 * Empties both lists, so they stay paired.
	 */
	public void ClearChildren() {
		children.clear();
		groups.clear();
	}

	/**
	 * Apps are matched by name: a new name is appended to both lists, while a known name replaces
	 * the record at its group index. For example, with groups ["A","B"], adding an AppInfo named
	 * "B" replaces children entry 1 and adds no group.
	 */
	public void addItem(AppInfo newAppInfo) {

		int index = groups.indexOf(newAppInfo.getAppname());
		if (index == -1) {
			groups.add(newAppInfo.getAppname());
			children.add(newAppInfo);
		} else {
			children.set(index, newAppInfo);
		}

	}

	/**
	 * Shows msg as a long toast in the adapter's context.
	 */
	void ToastMessage(String msg) {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * Each group has a single child, so the record is looked up by group position only and
	 * childPosition is ignored.
	 */
	@Override
	public AppInfo getChild(int groupPosition, int childPosition) {
		return children.get(groupPosition);
	}

	/**
	 * Uses the group position as the id, which is also what getGroupId returns.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return groupPosition;
	}

    /**
     * Must be called for NotifyChange to reach a fragment; without it, edits are made silently.
     */
    public void setCaller (AppManFrag frg){
        caller = frg;
    }

	/**
	 * Builds or rebinds the settings panel for one app. Listeners are attached before the saved
	 * values are applied with setChecked; setChecked does not fire an OnClickListener, so binding
	 * never writes back into the data.
	 */
	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {

		// A recycled convertView still carries state from another group, so every control below is
		// reset in both branches of its binding.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.app_ev_child, null);
		}

        AppInfo ai = getChild(groupPosition, childPosition);

        //latest hour
       CheckBox chkLatestHour = (CheckBox) convertView.findViewById(R.id.chkLatestHour);
        final Button btnTimeLatest = (Button) convertView.findViewById(R.id.btnTimeLatest);
        TextView txtPlcs = (TextView) convertView.findViewById(R.id.txtWhichPlaces);
        // Measured when the row is bound; a button that has not been laid out yet reports height
        // 0, which gives no scroll when a section is opened.
        final int scrollsize = btnTimeLatest.getHeight() * 2;
        final View.OnClickListener callNotify = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotifyChange();
            }
        };

        // The tag is the group position that the listener uses as its index into
        // AppDetailActivity.aev.children, since one view may be reused for different groups.
        chkLatestHour.setTag(groupPosition);
        chkLatestHour.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View arg0) {
                                              NotifyChange();
                                              int posi = (Integer) arg0.getTag();
                                              String latesttime = AppDetailActivity.aev.children.get(posi).getLatesthour();
                                              // With no stored hour, the button shows "00:00" as
                                              // its starting value.
                                              if (latesttime == null || latesttime.isEmpty())
                                                  latesttime = "00:00";

                                              // Checking only shows the button with the stored or
                                              // default time; nothing is saved here. Unchecking
                                              // hides it and stores an empty string, which the
                                              // binding below treats as no limit.
                                              if (((CheckBox) arg0).isChecked())
                                              {
                                                  btnTimeLatest.setVisibility(View.VISIBLE);
                                                  btnTimeLatest.setText(latesttime);
                                                  final View parent = (View) arg0.getParent();
                                                  parent.scrollBy(0, scrollsize);
                                              } else {
                                                  btnTimeLatest.setVisibility(View.GONE);
                                                  btnTimeLatest.setText("");

                                                  AppDetailActivity.aev.children.get(posi).setLatesthour("");
                                              }
                                          }
                                      }
        );

        // A non-empty latest hour means the restriction is on; null or empty shows the box
        // unchecked and the button hidden.
        if (ai.getLatesthour() != null && !ai.getLatesthour().isEmpty()) {
            btnTimeLatest.setText(ai.getLatesthour());
            chkLatestHour.setChecked(true);
            btnTimeLatest.setVisibility(View.VISIBLE);
        } else
        {
            btnTimeLatest.setText("");
            chkLatestHour.setChecked(false);
            btnTimeLatest.setVisibility(View.GONE);
        }
            
            //between hours

        CheckBox chkBetween = (CheckBox) convertView.findViewById(R.id.chkBetweenApp);
        final Button btnTimeBetwStart = (Button) convertView.findViewById(R.id.btnTimeBetwStart);
        final Button btnTimeBetwEnd = (Button) convertView.findViewById(R.id.btnTimeBetwEnd);
        chkBetween.setTag(groupPosition);
        chkBetween.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View arg0) {
                                              NotifyChange();
                                              int posi = (Integer) arg0.getTag();
                                              // The stored period is "start,end" with two
                                              // 5-character times, for example "08:30,17:45". With
                                              // no stored period it falls back to "00:00,00:00".
                                              String betweentime = AppDetailActivity.aev.children.get(posi).getNotbetweenhours();
                                              if (betweentime == null || betweentime.isEmpty())
                                                  betweentime = "00:00,00:00";

                                              if (((CheckBox) arg0).isChecked())
                                              {
                                                  // Characters 0 to 4 give the start and 6 to 10 the
                                                  // end; for "08:30,17:45" that is "08:30" and
                                                  // "17:45", and the comma at index 5 is skipped.
                                                  String starttime = betweentime.substring(0, 5);
                                                  String endtime = betweentime.substring(6, 11);
                                                  btnTimeBetwStart.setVisibility(View.VISIBLE);
                                                  btnTimeBetwStart.setText(starttime);
                                                  btnTimeBetwEnd.setVisibility(View.VISIBLE);
                                                  btnTimeBetwEnd.setText(endtime);

                                                  final View parent = (View) arg0.getParent();
                                                  parent.scrollBy(0, scrollsize);
                                              } else {
                                                  btnTimeBetwStart.setVisibility(View.GONE);
                                                  btnTimeBetwStart.setText("");

                                                  btnTimeBetwEnd.setVisibility(View.GONE);
                                                  btnTimeBetwEnd.setText("");

                                                  // Clearing the stored period to an empty string is
                                                  // what marks the restriction as off on the next
                                                  // binding.
                                                  AppDetailActivity.aev.children.get(posi).setNotbetweenhours("");
                                              }
                                          }
                                      }
        );

        // Same split as in the click handler: for example, "22:00,06:00" shows "22:00" on the
        // start button and "06:00" on the end button.
        if (ai.getNotbetweenhours() != null && !ai.getNotbetweenhours().isEmpty()) {
            //display excluded period
            chkBetween.setChecked(true);
            chkBetween.setVisibility(View.VISIBLE);
            String betweentime = ai.getNotbetweenhours();
            String starttime = betweentime.substring(0, 5);
            String endtime = betweentime.substring(6, 11);
            btnTimeBetwStart.setVisibility(View.VISIBLE);
            btnTimeBetwStart.setText(starttime);
            btnTimeBetwEnd.setVisibility(View.VISIBLE);
            btnTimeBetwEnd.setText(endtime);
        } else
        {
            chkBetween.setChecked(false);
            btnTimeBetwStart.setVisibility(View.GONE);
            btnTimeBetwStart.setText("");
            btnTimeBetwEnd.setVisibility(View.GONE);
            btnTimeBetwEnd.setText("");

        }

        //maximum daily period
        CheckBox chkMaxAppMinutes = (CheckBox) convertView.findViewById(R.id.chkMaxAppMinutes);
        final Button btnMaxTime = (Button) convertView.findViewById(R.id.btnMaxTime);
        chkMaxAppMinutes.setTag(groupPosition);
        chkMaxAppMinutes.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View arg0) {
                                              NotifyChange();
                                              int posi = (Integer) arg0.getTag();
                                              // -1 means no daily limit. Minutes are shown as
                                              // hours and minutes padded to two digits, for
                                              // example 135 gives "02:15" and 5 gives "00:05".
                                              // Values of 6000 or more give three-digit hours such
                                              // as "100:00".
                                              // A limit that was never set (null) counts as -1.
                                              Integer maxminutes = AppDetailActivity.aev.children.get(posi).getMaxminutesperday();
                                              int maxtime = maxminutes == null ? -1 : maxminutes;
                                              String hours = Integer.toString(maxtime / 60);
                                              String mins = Integer.toString(maxtime % 60);
                                              if (hours.length() == 1) {
                                                  hours = "0" + hours;
                                              }
                                              if (mins.length() == 1) {
                                                  mins = "0" + mins;
                                              }

                                              String maxstring = hours + ":" + mins;
                                              // For -1 the arithmetic gives hours "00" and minutes
                                              // "-1", so "00:00" is used instead as the starting
                                              // value.
                                              if (maxtime == -1)
                                                  maxstring = "00:00";

                                              if (((CheckBox) arg0).isChecked())
                                              {
                                                  btnMaxTime.setVisibility(View.VISIBLE);
                                                  btnMaxTime.setText(maxstring);
                                                  final View parent = (View) arg0.getParent();
                                                  parent.scrollBy(0, scrollsize);
                                              } else {
                                                  btnMaxTime.setVisibility(View.GONE);
                                                  btnMaxTime.setText("");

                                                  // Unchecking stores -1, the value that means no
                                                  // daily limit.
                                                  AppDetailActivity.aev.children.get(posi).setMaxminutesperday(-1);
                                              }
                                          }
                                      }
        );

        // Only a set value other than -1 turns the box on. The formatting matches the click
        // handler, for example 90 minutes shows "01:30".
        if (ai.getMaxminutesperday() != null && ai.getMaxminutesperday() != -1) {
            //display maximum hours
            chkMaxAppMinutes.setChecked(true);
            String hours = Integer.toString(ai.getMaxminutesperday() / 60);
            if (hours.length() == 1) {
                hours = "0" + hours;
            }
            String minutes = Integer.toString(ai.getMaxminutesperday() % 60);
            if (minutes.length() == 1) {
                minutes = "0" + minutes;
            }

            btnMaxTime.setVisibility(View.VISIBLE);
            btnMaxTime.setText(hours + ":" + minutes);
        } else
        {
            chkMaxAppMinutes.setChecked(false);
            btnMaxTime.setVisibility(View.GONE);
            btnMaxTime.setText("");
        }

        //entire app is banned
        CheckBox chkBanned = (CheckBox) convertView.findViewById(R.id.chkBanApp);
        chkBanned.setTag(groupPosition);
        chkBanned.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View arg0) {
                                              NotifyChange();
                                              int posi = (Integer) arg0.getTag();
                                              // The ban flag follows the checkbox state directly,
                                              // with no separate button or value to pick.
                                              AppDetailActivity.aev.children.get(posi).setBanned(((CheckBox) arg0).isChecked());
                                          }
                                      }
        );
        // The stored flag is applied after the listener is set, which leaves the data unchanged.
        chkBanned.setChecked(ai.getBanned());

        //ban at particular places
        CheckBox chkNotPlaces = (CheckBox) convertView.findViewById(R.id.chkNotPlaces);
        final Button btnNotPlaces = (Button) convertView.findViewById(R.id.btnAppPlaces);
        chkNotPlaces.setTag(groupPosition);
        chkNotPlaces.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View arg0) {
                                          NotifyChange();
                                          Log.d("T3MASTER", "Toggle places on click called");
                                          // Checking only reveals the places button; places are
                                          // chosen through PlacePickerFrag, which is opened by
                                          // that button.
                                          int posi = (Integer) arg0.getTag();


                                          if (((CheckBox) arg0).isChecked())
                                          {
                                              btnNotPlaces.setVisibility(View.VISIBLE);

                                              final View parent = (View) arg0.getParent();
                                              parent.scrollBy(0, scrollsize);
                                          } else {
                                              Log.d("T3MASTER", "Disabling posis for " + AppDetailActivity.aev.children.get(posi).getAppname());

                                              // Unchecking replaces the place list with a new
                                              // empty list, which the binding below reads as no
                                              // place ban.
                                              AppDetailActivity.aev.children.get(posi).setNotatplaces(new ArrayList<String>());
                                              btnNotPlaces.setVisibility(View.GONE);
                                          }
                                      }
                                  }
        );

        // Places are joined with a comma after each one, so ["Home","School"] shows as
        // "Home,School,".
        if (ai.getNotatplaces() != null && !ai.getNotatplaces().isEmpty()) {
            //list the banned places
            String stn = "";
            for (String ss : ai.getNotatplaces()){
                Log.d("T3MASTER", "Place: "+ss);
                stn += ss + ",";
            }
            chkNotPlaces.setChecked(true);
            btnNotPlaces.setVisibility(View.VISIBLE);
            txtPlcs.setText(stn);
        } else {
            // Cleared, so a recycled view keeps no text from another group.
            txtPlcs.setText("");
            chkNotPlaces.setChecked(false);
            btnNotPlaces.setVisibility(View.GONE);
        }

        // Opens the place picker with the record at this group position and its index, so the
        // dialog can work on that record.
        btnNotPlaces.setTag(groupPosition);
        btnNotPlaces.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               NotifyChange();
                                               int posi = (Integer) v.getTag();

                                               PlacePickerFrag pfrag = new PlacePickerFrag();
                                               pfrag.ai = AppDetailActivity.aev.children.get(posi);
                                               pfrag.posi = posi;
                                               pfrag.show(((FragmentActivity) context)
                                                       .getSupportFragmentManager(), "placep");
                                           }
                                       }
        );


        btnTimeLatest.setTag(groupPosition);
        btnTimeLatest.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View arg0) {
                                                     NotifyChange();
                                                     int posi = (Integer) arg0.getTag();
                                                     // The three time buttons and the maximum button
                                                     // share this pattern: the picker gets the button
                                                     // that opened it, the group index, the button's
                                                     // current text under "presentime", and one boolean
                                                     // flag saying which field is being edited.
                                                     TimePickerFragmentApp newFragment = new TimePickerFragmentApp();
                                                     newFragment.SourceView = (Button) arg0;
                                                     newFragment.posi = posi;
                                                     Bundle b = new Bundle();
                                                     b.putString("presentime", ((Button) arg0).getText().toString());
                                                     // "latest" selects the latest allowed hour.
                                                     b.putBoolean("latest", true);
                                                     newFragment.setArguments(b);
                                                     newFragment.show(((FragmentActivity) context)
                                                             .getSupportFragmentManager(), "timePicker2");
                                                 }
                                             }
        );

        btnTimeBetwStart.setTag(groupPosition);
        btnTimeBetwStart.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View arg0) {
                                                  NotifyChange();
                                                  int posi = (Integer) arg0.getTag();
                                                  TimePickerFragmentApp newFragment = new TimePickerFragmentApp();
                                                  newFragment.SourceView = (Button) arg0;
                                                  newFragment.posi = posi;
                                                  Bundle b = new Bundle();
                                                  b.putString("presentime", ((Button) arg0).getText().toString());
                                                  // "startbet" selects the start of the excluded
                                                  // period.
                                                  b.putBoolean("startbet", true);
                                                  newFragment.setArguments(b);
                                                  newFragment.show(((FragmentActivity) context)
                                                          .getSupportFragmentManager(), "timePicker2");
                                              }
                                          }
        );

        btnTimeBetwEnd.setTag(groupPosition);
        btnTimeBetwEnd.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View arg0) {
                                                  NotifyChange();
                                                  int posi = (Integer) arg0.getTag();
                                                  TimePickerFragmentApp newFragment = new TimePickerFragmentApp();
                                                  newFragment.SourceView = (Button) arg0;
                                                  newFragment.posi = posi;
                                                  Bundle b = new Bundle();
                                                  b.putString("presentime", ((Button) arg0).getText().toString());
                                                  // "endbet" selects the end of the excluded period.
                                                  b.putBoolean("endbet", true);
                                                  newFragment.setArguments(b);
                                                  newFragment.show(((FragmentActivity) context)
                                                          .getSupportFragmentManager(), "timePicker2");
                                              }
                                          }
        );

        btnMaxTime.setTag(groupPosition);
        btnMaxTime.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View arg0) {
                                                  NotifyChange();
                                                  int posi = (Integer) arg0.getTag();
                                                  TimePickerFragmentApp newFragment = new TimePickerFragmentApp();
                                                  newFragment.SourceView = (Button) arg0;
                                                  newFragment.posi = posi;
                                                  Bundle b = new Bundle();
                                                  b.putString("presentime", ((Button) arg0).getText().toString());
                                                  // "maxtime" selects the daily maximum, shown in the
                                                  // same hours and minutes form as the button text.
                                                  b.putBoolean("maxtime", true);
                                                  newFragment.setArguments(b);
                                                  newFragment.show(((FragmentActivity) context)
                                                          .getSupportFragmentManager(), "timePicker2");
                                              }
                                          }
        );




		return convertView;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Inflates the group header layout only when there is no view to reuse; the title text is
		// set on every call.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.app_ev_group, null);
		}
		TextView tv = (TextView) convertView
				.findViewById(R.id.textViewEVAppName);
		String appname = (String) getGroup(groupPosition);
		tv.setText(appname);

		return convertView;
	}

	/**
	 * Lets the single child panel of each group be selected.
	 */
	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

	/**
	 * Reports stable ids, which here are the group positions returned by getGroupId and
	 * getChildId.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * Each app always has exactly one child, the settings panel built by getChildView.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns the app name for that position, which getGroupView casts back to String.
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// The group count comes from groups, so it matches children only while the two lists stay
		// paired.
		return groups.size();
	}

	/**
	 * Group ids are positions, the same values getChildId returns.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
}
