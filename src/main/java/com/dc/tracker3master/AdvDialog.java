package com.dc.tracker3master;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.dorlazo.trackeeendpoint.model.Geofence;

import java.util.ArrayList;

/**
 * Advanced options of the fence wizard, shown inside FenceStep3: enter/exit type, days of the week
 * and a time window. VerifyFieldsAndSave writes them into NewFenceWizard.gf in the same formats as
 * FenceDetailActivity: days as seven T/F characters from Sunday, times as "HH:mm,HH:mm".
 */
public class AdvDialog extends Fragment {

	Button btnStartTime, btnEndTime;
	CheckBox cbBetween, cbDOW;
	LinearLayout dayLayout, timelayout;
	ArrayList<ToggleButton> daysofweek = new ArrayList<ToggleButton>();
	Spinner spinType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.advfencelayout, container, false);

		spinType = (Spinner) v.findViewById(R.id.spinFenceEnterExit);
		dayLayout = (LinearLayout) v.findViewById(R.id.layoutDays);
		timelayout = (LinearLayout) v.findViewById(R.id.timelayout);
		btnStartTime = (Button) v.findViewById(R.id.buttonStartTime);
		btnEndTime = (Button) v.findViewById(R.id.buttonEndTime);

		// Sunday first: the order of these adds is the order of the characters in the day string.
		daysofweek.clear();
		daysofweek.add((ToggleButton) v.findViewById(R.id.tglSun));
		daysofweek.add((ToggleButton) v.findViewById(R.id.tglMon));
		daysofweek.add((ToggleButton) v.findViewById(R.id.tglTue));
		daysofweek.add((ToggleButton) v.findViewById(R.id.tglWed));
		daysofweek.add((ToggleButton) v.findViewById(R.id.tglThur));
		daysofweek.add((ToggleButton) v.findViewById(R.id.tglFri));
		daysofweek.add((ToggleButton) v.findViewById(R.id.tglSat));

		cbDOW = (CheckBox) v.findViewById(R.id.chkDayOfWeek);
		cbDOW.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if (arg1)
					dayLayout.setVisibility(View.VISIBLE);
				else
					dayLayout.setVisibility(View.INVISIBLE);
			}
		});

		cbBetween = (CheckBox) v.findViewById(R.id.chkBetween);
		cbBetween.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if (arg1)
					timelayout.setVisibility(View.VISIBLE);
				else
					timelayout.setVisibility(View.INVISIBLE);
			}
		});

		btnStartTime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ShowTimePicker((Button) arg0, true);
			}
		});

		btnEndTime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ShowTimePicker((Button) arg0, false);
			}
		});

		return v;
	}

	/**
	 * The picker starts at the button's time and writes the time picked back onto the button.
	 */
	private void ShowTimePicker(Button btn, boolean isStart) {
		TimePickerFragmentWz newFragment = new TimePickerFragmentWz();
		newFragment.btnRef = btn;
		Bundle b = new Bundle();
		b.putString("presentime", btn.getText().toString());
		b.putBoolean("start", isStart);
		newFragment.setArguments(b);
		newFragment.show(getFragmentManager(), "timePicker");
	}

	/**
	 * Writes the advanced options into NewFenceWizard.gf. The spinner position maps to the stored
	 * transition type through FenceDetailActivity.TransitionTypeOf. Equal start and end times are refused with a message and leave the time
	 * window off.
	 */
	public void VerifyFieldsAndSave() {
		Geofence gf = NewFenceWizard.gf;
		gf.setAdvanced(true);

		gf.setTransitionType(FenceDetailActivity.TransitionTypeOf(spinType.getSelectedItemPosition()));

		if (cbDOW.isChecked()) {
			gf.setIsdayofweek(true);
			gf.setDayOfWeek(FenceDetailActivity.EncodeDaysOfWeek(daysofweek));
		} else {
			gf.setIsdayofweek(false);
			gf.setDayOfWeek("TTTTTTT");
		}

		gf.setIsbetween(false);
		gf.setBetween("");
		if (cbBetween.isChecked()) {
			String starttime = btnStartTime.getText().toString();
			String endtime = btnEndTime.getText().toString();

			if (starttime.contentEquals(endtime)) {
				showDialog("Start and end times cannot be the same");
				return;
			}
			gf.setIsbetween(true);
			gf.setBetween(starttime + "," + endtime);
		}
	}

	private void showDialog(String message) {
		Log.d("T3MASTER", "Showing Dialog, message: " + message);
		new AlertDialog.Builder(getActivity())
		.setMessage(message)
		.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}
}
