/*
 * Edits a single geofence that is shared by reference through
 * TrackeeDetailFragmentC.selectedfence. The static field gf is that same object, and its widgets
 * write into it directly. onCreate copies gf into the form, and the map button swaps the form for
 * a FenceMapFrag. The save menu runs VerifyFieldsAndSave, which validates the input, writes it
 * into gf and starts AddFenceTask (new fence) or UpdateFenceTask (edit mode). On success a task
 * sends "refreshyourself" through SendMessagesTask, updates the shared adapter MainFragment.adt
 * and the caller's spinner, and finishes the activity. Discarding a new fence resets the shared
 * selection instead.
 */
package com.dc.tracker3master;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.dorlazo.messageEndpoint.MessageEndpoint;
import com.dorlazo.trackeeendpoint.Trackeeendpoint;
import com.dorlazo.trackeeendpoint.model.Geofence;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class FenceDetailActivity extends FragmentActivity {

	/**
	 * Stays false for a new fence until onCreate reads the "iseditmode" extra. It decides whether
	 * the name field is editable, whether the name becomes the id, whether saving adds or updates,
	 * and whether leaving calls UndoNew.
	 */
	boolean editmode = false;

	public Button btnStartTime, btnEndTime;
	EditText etName, etRad;
	/**
	 * Spinner on the calling screen that is re-bound to MainFragment.adt after a save. The
	 * "iswizard" extra chooses between FormStep6.spinny and TrackeeDetailFragmentC.spinny.
	 */
	public Spinner spinref;
	CheckBox cbAd, cbBetween, cbDOW;
	LinearLayout adLayout, dayLayout, timelayout;
	/**
	 * Holds the toggles in Sunday-to-Saturday order, as added in onCreate. Index i matches
	 * character i of the seven-character day-of-week string.
	 */
	ArrayList<ToggleButton> daysofweek = new ArrayList<ToggleButton>();
	Spinner spinType;
	/**
	 * Assigned the same reference as TrackeeDetailFragmentC.selectedfence. Edits such as the
	 * radius focus listener therefore reach every holder of that reference before any save.
	 */
	public static Geofence gf;
	TextView txtcoords;
	/**
	 * Map fragment shown while the form is hidden; ToggleMain(true) removes it when the form
	 * returns.
	 */
	FenceMapFrag fencefragment;
	/**
	 * Shown just before a save task starts and dismissed first thing in each task's onPostExecute.
	 */
	Dialog wait_dialog;
	LinearLayout llmainview;
	double NewLat = 0, NewLong = 0;
	public Class backClass;
	
	Activity backActivity;

	/**
	 * Renders the coordinates as "lat,long" with Double.toString, for example 51.5 and -0.12 give
	 * "51.5,-0.12".
	 */
	public void ShowCoords() {
		txtcoords.setText(Double.toString(gf.getLatitude()) + "," + Double.toString(gf.getLongitude()));
	}

	public void ShowWaiting() {
		wait_dialog.show();
	}
	
	public void StopWaiting() {
		wait_dialog.dismiss();
	}
	
	public FenceDetailActivity() {
		backClass = TrackeeDetailActivity.class;
	}

	
	/**
	 * OK discards through GoBackDiscard and leaves the screen. NO only closes the dialog, so the
	 * form stays open with its edits.
	 */
	private void showYESNODialog(String message) {
		new AlertDialog.Builder(this)		
		.setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int id) {
	    		dialog.dismiss();
	    		
	    		GoBackDiscard();
	    	}
		}).setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
	    		dialog.dismiss();
	    	}
		} ).show();
	}
	
	/**
	 * Validates the fields in order: name, radius, location, then the time window. Each failure
	 * shows a message and returns before any network call. Fields set earlier stay on gf even if a
	 * later check fails; for example, a valid radius is stored even when the location check then
	 * rejects the fence.
	 */
	void VerifyFieldsAndSave() {
		float rad;
		// Verify fields, then save the fence to the cloud
		
		if (etName.getText().toString().contentEquals("")) {
			showDialog("Please enter valid name");
			return;
		}
		else
		{
			// In edit mode the name field is disabled and the id is left unchanged, so only a new
			// fence takes its id from the typed name.
			if (!editmode)
				gf.setId(etName.getText().toString());
		}
		
		// parseFloat throws on empty or non-numeric text such as "" or "abc". That case is
		// reported as an invalid radius.
		try {
			rad = Float.parseFloat(etRad.getText().toString());
		} catch (Exception e) {
			showDialog("Invalid Radius");
			return;
		}
		
		// 499 is rejected and 500 is accepted.
		if (rad < 500) {
			showDialog("Radius must be at least 500m");
			return;
		}
			
		gf.setRadius(rad);
		
		// Coordinates of exactly 0,0 count as "no location chosen", and only for new fences.
		if (!editmode && (gf.getLatitude() == 0 && gf.getLongitude() == 0)) {
			showDialog("Please Choose Location with Map button");
			return;
		}
		
		if (cbAd.isChecked()) {
			gf.setAdvanced(true);
		
			// Fixed at 0, which TransitionTypeOf maps to 3.
			int spintype = 0;
			
			gf.setTransitionType(TransitionTypeOf(spintype));
			
			if (cbDOW.isChecked()) {
				gf.setIsdayofweek(true);
				gf.setDayOfWeek(EncodeDaysOfWeek(daysofweek));
			}
			else {
				gf.setIsdayofweek(false);
				// Seven 'T's mark every day as active, so DecodeDaysOfWeek can still read the
				// value later.
				gf.setDayOfWeek("TTTTTTT");
			}
			
			if (cbBetween.isChecked()) {
				
				String starttime = btnStartTime.getText().toString();
				String endtime = btnEndTime.getText().toString();
				
				// The button texts are compared as strings, so "08:00" and "08:00" are rejected.
				// Valid times are stored as "08:00,17:30", the 11-character form that onCreate
				// splits.
				if (starttime.contentEquals(endtime)) {
					showDialog("Start and end times cannot be the same");
					return;
				}
				
				gf.setIsbetween(true);
				gf.setBetween(starttime + "," + endtime);
			}
			else {
				gf.setIsbetween(false);
				gf.setBetween("");
			}
		}
		else
		{
			gf.setAdvanced(false);
			gf.setIsbetween(false);
			gf.setIsdayofweek(false);
			gf.setDayOfWeek("TTTTTTT");
			// Non-advanced fences always get transition type 3, the value onCreate treats as
			// Enter/Exit.
			gf.setTransitionType(3);
		}
		
		// The dialog stays up until the task's onPostExecute calls StopWaiting.
		ShowWaiting();
		
		if (!editmode)
			new AddFenceTask(this).execute(gf);
		else
			new UpdateFenceTask(this).execute(gf);
	}
	
	/**
	 * Maps spinner positions 0, 1 and 2 to transition types 3, 2 and 1. Any other input falls
	 * through the switch unchanged, for example 5 returns 5. The switch in onCreate does the
	 * reverse mapping.
	 */
	static int TransitionTypeOf(int spintype) {
		switch (spintype) {
		case 0:
			spintype = 3;
			break;
		case 1:
			spintype = 2;
			break;
		case 2:
			spintype = 1;
			break;
		}
		return spintype;
	}
	
	/**
	 * Builds one character per toggle in list order, 'T' for checked and 'F' otherwise. With
	 * Sunday and Saturday checked this gives "TFFFFFT"; an empty list gives "".
	 */
	static String EncodeDaysOfWeek(ArrayList<ToggleButton> bools) {
		String res = "";
		
		for (ToggleButton b : bools) {
			if (b.isChecked())
				res += "T";
			else
				res += "F";	
		}
		
		return res;
	}
	
	/**
	 * Reads exactly the first seven characters, and any character other than 'T' becomes false.
	 * "TFFFFFT" yields true, five falses, then true. A string shorter than seven characters throws
	 * StringIndexOutOfBoundsException.
	 */
	private ArrayList<Boolean> DecodeDaysOfWeek(String dow) {
		ArrayList<Boolean> res = new ArrayList<Boolean>();
		
		for (int i=0; i < 7; i++) {
			if (dow.charAt(i) == 'T') {
				res.add(true);
			}
			else {
				res.add(false);
			}
		}
		return res;
	}
	
	/**
	 * Logs the message and shows a single-button dialog. It is used both for validation errors and
	 * for task results.
	 */
	private void showDialog(String message) {
		
		Log.d("T3MASTER", "Showing Dialog, message: " + message);
		
		new AlertDialog.Builder(this)
		.setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int id) {
	    		dialog.dismiss();
	    	}
		}).show();
	}
	
	/**
	 * Points the shared selection back at the first adapter item so the abandoned new fence is not
	 * left selected. If the adapter is null or empty, the selection is left untouched.
	 */
	void UndoNew() {
		if (MainFragment.adt != null && MainFragment.adt.getCount() > 0)
			TrackeeDetailFragmentC.selectedfence = MainFragment.adt.getItem(0);
	}
	
	@Override
	public void onBackPressed() {
		// Looked up again in case the field is null, because ToggleMain, the map button and this
		// method all depend on it.
		if (llmainview == null)
			llmainview = (LinearLayout)findViewById(R.id.mainfencelayout);
		
		
		// While the map is showing (form invisible), back returns to the form instead of leaving
		// the activity.
		if (llmainview.getVisibility() == View.INVISIBLE)
			ToggleMain(true);
		else {
			if (!editmode)
				UndoNew();
			
			super.onBackPressed();
		}
		return;
	}

	/**
	 * Runs after a successful add. It appends the fence to the shared adapter, creating the
	 * adapter if needed, and to the trackee's fence list. It then re-attaches the adapter to the
	 * caller's spinner, selects the new entry and finishes.
	 */
	public void AddToList(Geofence f) {
		
		if (MainFragment.adt == null)
			MainFragment.adt = new AdapterTrackeeC(this, android.R.layout.simple_spinner_dropdown_item, new ArrayList<Geofence>());
				
		MainFragment.adt.add(f);
		
		// The trackee's fence list can be null, so it is created before the add.
		if (TrackeeDetailFragmentC.mTrackee.data.getFences() == null)
			TrackeeDetailFragmentC.mTrackee.data.setFences(new ArrayList<Geofence>());
		
		TrackeeDetailFragmentC.mTrackee.data.getFences().add(f);
		MainFragment.adt.notifyDataSetChanged();
		MainFragment.adt.notifyDataSetInvalidated();

		// Falls back to the same wizard-based choice that onCreate makes.
		if (this.spinref == null) {
			boolean isWizard = getIntent().getBooleanExtra("iswizard", false);
            
            if (isWizard)
            	spinref = FormStep6.spinny;
            else
                spinref = TrackeeDetailFragmentC.spinny;					
		}

		spinref.setAdapter(null);
		spinref.setAdapter(MainFragment.adt);

		// Set selection to newly added fence
		spinref.setSelection(spinref.getCount() - 1);
		
		finish();
		
		
	}
	
	/**
	 * Runs after a successful update. The fence object is already in the adapter, so only its
	 * position is looked up, using the shared selection that still references the edited object,
	 * and then reselected before finishing.
	 */
	public void RefreshList() {
		MainFragment.adt.notifyDataSetChanged();
		MainFragment.adt.notifyDataSetInvalidated();
		
		if (this.spinref == null) {
			boolean isWizard = getIntent().getBooleanExtra("iswizard", false);
            
            if (isWizard)
            	spinref = FormStep6.spinny;
            else
                spinref = TrackeeDetailFragmentC.spinny;					
		}

		// Looked up before the adapter is detached and re-attached, so the selection can be
		// restored afterwards.
		int selection = MainFragment.adt.getPosition(TrackeeDetailFragmentC.selectedfence);
		
		spinref.setAdapter(null);
		spinref.setAdapter(MainFragment.adt);

		spinref.setSelection(selection);
		finish();	
	}
	
	/**
	 * Hiding sets 0x0 layout params as well as INVISIBLE, so the form takes no space and the map
	 * container gets the screen. Showing restores MATCH_PARENT by WRAP_CONTENT, removes the map
	 * fragment and shows the advanced-options hint.
	 */
	public void ToggleMain(boolean visible) {
		if (llmainview == null)
			llmainview = (LinearLayout)findViewById(R.id.mainfencelayout);
		
		if (!visible) {
			llmainview.setVisibility(View.INVISIBLE);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 0);
			llmainview.setLayoutParams(lp);
		}
		else {
			llmainview.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			llmainview.setLayoutParams(lp);
			
			if (fencefragment != null)
				getSupportFragmentManager().beginTransaction().remove(fencefragment).commit();
			
			showAdvDialog();
		}
	}
	 
	@Override
	protected void onResume() {
	
		super.onResume();
		
		// New fences show the name hint on every resume; its OK button chains to the map hint.
		if (!editmode) 
			showNameDialog();
				
	}
	
	/**
	 * Order matters here: the layout must be set before any findViewById, gf must be read before
	 * the widgets are filled, and editmode must be read before the name field is enabled or
	 * disabled. The checkbox listeners are registered before setChecked, and each visibility is
	 * also set explicitly.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		this.getActionBar().setDisplayHomeAsUpEnabled(true);
		
		wait_dialog = new Dialog(this);
		wait_dialog.setContentView(R.layout.waiterdialog);
        wait_dialog.setTitle("Saving. Please wait...");
        
		Intent intent = getIntent();

		setContentView(R.layout.fencedetail);
		llmainview = (LinearLayout)findViewById(R.id.mainfencelayout);
		
		txtcoords = (TextView)findViewById(R.id.textViewCoords);
				
		// gf must be non-null here, since getEmail is called on it right away.
		gf = TrackeeDetailFragmentC.selectedfence;
		TextView tOwner = (TextView) findViewById(R.id.txtOwnerName);
		
		tOwner.setText(gf.getEmail());
		
		ShowCoords();
				
		btnStartTime = (Button) findViewById(R.id.buttonStartTime);
		btnEndTime = (Button) findViewById(R.id.buttonEndTime);
		
		etName = ((EditText) findViewById(R.id.etFenceName));
		editmode = intent.getBooleanExtra("iseditmode", false);
		

		boolean isWizard = intent.getBooleanExtra("iswizard", false);
		
		if (!isWizard)
			spinref = TrackeeDetailFragmentC.spinny;
		else
			spinref = FormStep6.spinny;
		
		etName.setEnabled(!editmode);
		
		
		etRad = (EditText) findViewById(R.id.etFenceRad);
		
		// Copies the radius into gf when the field loses focus. Unparsable text is ignored, and
		// the full check happens at save.
		etRad.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View view, boolean hasfocus) {
				if (!hasfocus) {
					float rad = 0;
					
					try {
						rad = Float.parseFloat(etRad.getText().toString());
					} catch (Exception e) { 
						return; 
					}
					gf.setRadius(rad);
					
				}
			}
		});
		
		cbAd = (CheckBox)findViewById(R.id.checkBoxAdvanced);
		
		adLayout=(LinearLayout)findViewById(R.id.AdvancedFenceLayout);
		
		dayLayout = (LinearLayout)findViewById(R.id.layoutDays);
		timelayout = (LinearLayout)findViewById(R.id.timelayout);
		
		cbDOW = (CheckBox)findViewById(R.id.chkDayOfWeek);
		
		spinType = (Spinner)findViewById(R.id.spinFenceEnterExit);
		// The enter/exit spinner is hidden, but onCreate still sets its selection from the stored
		// type.
		spinType.setVisibility(View.GONE);
		
		ToggleButton btnSun = (ToggleButton)findViewById(R.id.tglSun);
		daysofweek.add(btnSun);
		
		ToggleButton btnMon = (ToggleButton)findViewById(R.id.tglMon);
		daysofweek.add(btnMon);
		
		ToggleButton btnTue = (ToggleButton)findViewById(R.id.tglTue);
		daysofweek.add(btnTue);
		
		ToggleButton btnWed = (ToggleButton)findViewById(R.id.tglWed);
		daysofweek.add(btnWed);
		
		ToggleButton btnThur = (ToggleButton)findViewById(R.id.tglThur);
		daysofweek.add(btnThur);
		
		ToggleButton btnFri = (ToggleButton)findViewById(R.id.tglFri);
		daysofweek.add(btnFri);
		
		ToggleButton btnSat = (ToggleButton)findViewById(R.id.tglSat);
		daysofweek.add(btnSat);
		
		cbBetween = (CheckBox)findViewById(R.id.chkBetween);
		
		cbBetween.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
									
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if (arg1)
					timelayout.setVisibility(View.VISIBLE);
				else
					timelayout.setVisibility(View.INVISIBLE);
			}
		});
		
		cbAd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if (arg1)
					adLayout.setVisibility(View.VISIBLE);
				else
					adLayout.setVisibility(View.INVISIBLE);
			}
		});
		
		cbDOW.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if (arg1)
					dayLayout.setVisibility(View.VISIBLE);
				else
					dayLayout.setVisibility(View.INVISIBLE);
			}
		});
		
		// A null Boolean would throw when unboxed by setChecked, so missing flags default to
		// false. The same applies to the day-of-week and between flags below.
		if (gf.getAdvanced() == null)
			gf.setAdvanced(false);
		
		cbAd.setChecked(gf.getAdvanced());
		
		if (gf.getAdvanced())
			adLayout.setVisibility(View.VISIBLE);
		else
			adLayout.setVisibility(View.INVISIBLE);
		
		
		
		if (gf.getIsdayofweek() == null)
			gf.setIsdayofweek(false);
		
		cbDOW.setChecked(gf.getIsdayofweek());
		
		if (gf.getIsdayofweek())
			dayLayout.setVisibility(View.VISIBLE);
		else
			dayLayout.setVisibility(View.INVISIBLE);
		
		if (gf.getIsbetween() == null)
			gf.setIsbetween(false);
		
		cbBetween.setChecked(gf.getIsbetween());
		
		if (gf.getIsbetween()) {
			
			String betweentime = gf.getBetween();
			
			// The expected form is "HH:MM,HH:MM", 11 characters with the comma at index 5.
			// "08:00,17:30" splits into "08:00" and "17:30", while anything else becomes two
			// midnights.
			if (betweentime == null || betweentime.length() != 11) {
				betweentime = "00:00,00:00";
			}
			
			String starttime = betweentime.substring(0, 5);
			String endtime = betweentime.substring(6, 11);
	
			btnStartTime.setText(starttime);
			btnEndTime.setText(endtime);
			
			timelayout.setVisibility(View.VISIBLE);
		}
		else {
			timelayout.setVisibility(View.INVISIBLE);
			
			btnStartTime.setText("00:00");
			btnEndTime.setText("00:00");
		}
		
		int spintype = gf.getTransitionType();
		
		// Types outside 1..3, for example 0, are coerced to 3.
		if (spintype < 1 || spintype > 3)
			spintype = 3; // Fix up any invalid ones to "Enter/Exit"
		
		// Toggles are restored only when the day-of-week flag is set; otherwise they keep the
		// layout's defaults.
		if (gf.getIsdayofweek()) {
			String dows = gf.getDayOfWeek();
			
			ArrayList<Boolean> bollvals = this.DecodeDaysOfWeek(dows);
			
			for (int i=0; i < 7; i++)
				daysofweek.get(i).setChecked(bollvals.get(i));
		}
		
		// Inverse of TransitionTypeOf: type 3 selects position 0, 2 selects 1 and 1 selects 2.
		switch (spintype) {
			
		case 3:
			spinType.setSelection(0);
			break;
		case 2:
			spinType.setSelection(1);
			break;
		case 1:
			spinType.setSelection(2);
			break;
		}
		
		etName.setText(gf.getId());
		// Float.toString shows a radius of 500 as "500.0", which parseFloat accepts back at save.
		etRad.setText(Float.toString(gf.getRadius()));
		
		
		if (!editmode)
			etName.requestFocus();
		
		Button btnFenceLocEdit = (Button)findViewById(R.id.btnFenceLocEdit);
		
		// Toggles between the form and the map. The coordinates go to FenceMapFrag under "lat",
		// "longi" and "rad" in edit mode, or "tlat", "tlong" and "trad" for a new fence, together
		// with "ISEDIT".
		btnFenceLocEdit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (llmainview == null)
					llmainview = (LinearLayout)findViewById(R.id.mainfencelayout);
				
				if (llmainview.getVisibility() == View.VISIBLE) {
				
					Bundle arguments = new Bundle();
		                    
					if (editmode) {
		                arguments.putDouble("lat", gf.getLatitude());
		                arguments.putDouble("longi", gf.getLongitude());
		                arguments.putFloat("rad", gf.getRadius());
		            }
		            else {
		                arguments.putDouble("tlat", gf.getLatitude());
		                arguments.putDouble("tlong", gf.getLongitude());
		                arguments.putFloat("trad", gf.getRadius());
		            }
					
					// The form is hidden through the !visible branch, so the advanced-options hint
					// is not shown on the way to the map.
					ToggleMain(false);
		            
		            arguments.putBoolean("ISEDIT", editmode);
		            fencefragment = new FenceMapFrag();
		            fencefragment.setArguments(arguments);
		            
		            getSupportFragmentManager().beginTransaction().replace(R.id.fence_map_container, fencefragment).commit();
		            
		            if (!editmode)
		            	showGeoDialog();
				}				
				else {
					ToggleMain(true);
				}
			}
		});
		
		btnEndTime.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Passes the button's current text as "presentime" and marks this as the end time
				// with "start" set to false.
				DialogFragment newFragment = new TimePickerFragment();
				Bundle b = new Bundle();
				String presentime = ((Button)arg0).getText().toString();
				b.putString("presentime", presentime);
				b.putBoolean("start", false);
				newFragment.setArguments(b);
			    newFragment.show(getSupportFragmentManager(), "timePicker");
				
			}
		});	
		
        btnStartTime.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Same as the end-time picker, but with "start" set to true so the start-time
				// button is the one targeted.
				DialogFragment newFragment = new TimePickerFragment();
				Bundle b = new Bundle();
				String presentime = ((Button)arg0).getText().toString();
				b.putString("presentime", presentime);
				b.putBoolean("start", true);
				newFragment.setArguments(b);
			    newFragment.show(getSupportFragmentManager(), "timePicker");
				
			}
		});
        
        Button btnHelpDow = (Button) findViewById(R.id.btnHelpDOW);
		
        btnHelpDow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				showDialog("If set, this checkin will only trigger on selected days.");
			}
		});
        
       Button btnHelpBet = (Button) findViewById(R.id.btnHelpbetween);
		
       btnHelpBet.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				showDialog("If used, any EXIT from a Checkin between these times will trigger an alert. "
						+ "At all other times it will behave normally.");
			}
		});
		
		
	}

	private void showClickMapDialog() {
		LayoutInflater inflater = this.getLayoutInflater();
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this)			
				.setTitle("When done, click the Map button to find the correct location")				
		  	.setView(inflater.inflate(R.layout.showhow_clickmap, null))			
		    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {			    	
		    	public void onClick(DialogInterface dialog, int id) {
		    		dialog.dismiss();
		    	}		
		    }).setCancelable(false);

		builder.show();
	}
	
	private void showNameDialog() {
		LayoutInflater inflater = this.getLayoutInflater();
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this)			
				.setTitle("Enter a name for your fence.")				
				.setMessage("This is just a descriptive name and does not need to be related to the address.")
		  	.setView(inflater.inflate(R.layout.showhow_name, null))			
		    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {			    	
		    	public void onClick(DialogInterface dialog, int id) {
		    		showClickMapDialog(); 
		    		dialog.dismiss();
		    	}		
		    }).setCancelable(false);

		builder.show();
	}
	
	private void showGeoDialog() {
		LayoutInflater inflater = this.getLayoutInflater();
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this)			
				.setTitle("Type the address or name of the place")				
				.setMessage("Type the address, then tap the correct location from the drop-down list")
		  	.setView(inflater.inflate(R.layout.showhow_geo, null))			
		    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {			    	
		    	public void onClick(DialogInterface dialog, int id) {
		    		dialog.dismiss();
		    	}		
		    }).setCancelable(false);

		builder.show();
	}
	
	private void showAdvDialog() {
		LayoutInflater inflater = this.getLayoutInflater();
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this)			
				.setTitle("Click the Advanced CheckBox for More Options")				
				.setMessage("This is optional")
		  	.setView(inflater.inflate(R.layout.showhow_adv, null))			
		    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {			    	
		    	public void onClick(DialogInterface dialog, int id) {
		    		dialog.dismiss();
		    	}		
		    }).setCancelable(false);

		builder.show();
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Save validates and uploads, and discard asks for confirmation first.
	    switch (item.getItemId()) {
	    case R.id.action_fence_save:
	        VerifyFieldsAndSave();
	        return true;
	    case R.id.action_fence_discard:
	    	showYESNODialog("Discard changes?");
	    	return true;
	    case android.R.id.home:
		  	// Up returns from the map to the form, or otherwise discards and finishes. Either way
		  	// the item is then also handed to super.
		  	if (llmainview.getVisibility() == View.INVISIBLE)
				ToggleMain(true);
			else
				GoBackDiscard();
		  	
		  	return super.onOptionsItemSelected(item);
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}
	
	/**
	 * Leaves without saving. For a new fence it first resets the shared selection through UndoNew.
	 */
	public void GoBackDiscard() {
		
		if (!editmode)
			UndoNew();
			
		finish();
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.fencemenu, menu);

        return true;
    }
	
    /**
     * Arguments go in the order addressee then message, which doInBackground reads as params[0]
     * and params[1].
     */
    public void SendGCM(String addressee, String message) {
		new SendMessagesTask(this).execute(addressee, message);	
	}
	
	/**
	 * Builds an authorised endpoint from the account name stored under "accountName" in the
	 * "t3masterprefs" preferences, using "" when the name is absent. addFence runs off the UI
	 * thread, and onPostExecute reports the result on it.
	 */
	private class AddFenceTask extends AsyncTask<Geofence, Void, Boolean> {

	    Trackeeendpoint trackeeEndpoint = null;
	    Exception exceptionThrown = null;
	    Geofence toSave;
	    Context mContext;
	    public AddFenceTask(Context context) {

	        mContext = context;
	        GoogleAccountCredential credential = GoogleAccountCredential
	                .usingAudience(context, "server:client_id:YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
	        SharedPreferences t3masterprefs = context.getSharedPreferences(
	                "t3masterprefs",
	                Context.MODE_MULTI_PROCESS);

	        String accountName = t3masterprefs.getString("accountName", "");
	        
	        Log.d("T3MASTER", "AccountName is " + accountName);
	        credential.setSelectedAccountName(accountName);

	        Trackeeendpoint.Builder endpointBuilder = new Trackeeendpoint.Builder(
	                AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential);

	        trackeeEndpoint = CloudEndpointUtils.updateBuilder(
	                endpointBuilder).build();
	    }

	    @Override
	    protected Boolean doInBackground(Geofence... params) {
	        try {
	        	
	            toSave = params[0];
	            trackeeEndpoint.addFence(toSave).execute();
	            return true;
	        } catch (Exception e) {
	            exceptionThrown = e;
	            return false;
	        }
	    }

	    @Override
	    protected void onPostExecute(Boolean res) {

	        StopWaiting();

	        if (exceptionThrown != null) {
	        	String msg = "Failed to save data, Please try again later";
	        	// A duplicate name is recognised only by finding "Duplicate Fence name" in the
	        	// exception text; every other failure gets the generic message.
	        	if (exceptionThrown.toString().contains("Duplicate Fence name")) {
	        		msg = "You already have a fence with this name!";
	        	}	
	        	
	        	Log.e("T3MASTER", "Exception when saving trackee",
	        			exceptionThrown);
	        	showDialog(msg);
	        }
	        else {
	        		Log.d("T3MASTER", "Saved! Sending GCM");
	        	
	        		showDialog("Saved!");
	        		// Tells the fence owner's email to refresh. The shared selection is set to the
	        		// saved fence before AddToList, which then finishes the activity.
	        		SendGCM(toSave.getEmail(), "refreshyourself");
                   	TrackeeDetailFragmentC.selectedfence = toSave;	                   	
                   	AddToList(toSave);
	        }
	    }
	}
	
	/**
	 * Carries the recipient and message for a delayed resend. The stored context is cast to
	 * Activity when the resend runs.
	 */
	private class MyGCMRunnable implements Runnable {
		
		private final Context ctxt;
		
		String rec, msg;
		
		MyGCMRunnable(String recip, String msg, Context ct)  {
			this.rec = recip;
			this.msg = msg;
			this.ctxt = ct;
		}
		
		@Override
		public void run() {		
			Log.d("KARL!", "Will retry in 1 min");
			// Retry message sending after 1 min
	    	new SendMessagesTask((Activity)ctxt).execute(rec, msg);			
		}
		
	}
	
	/**
	 * Uses the shared MainFragment.credential instead of building its own. If the send throws, it
	 * schedules a new task one minute later, and that task does the same if it fails. Resends
	 * therefore continue until one call completes.
	 */
	public class SendMessagesTask extends AsyncTask<String, Void, Boolean> {
	    MessageEndpoint messageEndpoint = null;
	    Exception exceptionThrown = null;
	    String recipient, message;
	    /**
	     * Created when the task is constructed, so delayed retries run on that thread's looper.
	     */
	    Handler handler = new Handler();
	    Activity activity;

	    public SendMessagesTask(Activity activity) {

	    	this.activity = activity;
	    	
	        MessageEndpoint.Builder endpointBuilder = new MessageEndpoint.Builder(
	                AndroidHttp.newCompatibleTransport(), new GsonFactory(),
	                MainFragment.credential);

	        messageEndpoint = CloudEndpointUtils.updateBuilder(endpointBuilder).build();
	    }

	    @Override
	    protected Boolean doInBackground(final String... params) {
	        recipient = params[0];
	        message = params[1];
	        
	        Log.d("T3MASTER", "sending gcm");
	        Log.d("T3MASTER", "recipient: " + recipient);
	        Log.d("T3MASTER", "message: " + message);
	        
	        try {
	        	messageEndpoint.sendMessageToTrackeeEmail(message, recipient).execute();
	            return true;
	        } catch (Exception e) {
	            exceptionThrown = e;
	            return false;
	        }                
	    }

	    @Override
	    protected void onPostExecute(Boolean result) {
	        if (exceptionThrown != null) {
	        	Log.e("T3MASTER", "Exception when sending Messag", exceptionThrown);
	        	
	        			
	        	// TimeUnit.MINUTES.toMillis(1) is 60000 ms.
	        	handler.postDelayed(new MyGCMRunnable(recipient, message, activity), TimeUnit.MINUTES.toMillis(1));			
	        } else if (!result) {
	        	Log.e("T3MASTER", "Send Failure");
	        }
	        else {
	        	Log.d("T3MASTER", "Send Success");
	        }
	    }
	}
	
	/**
	 * Same credential setup as AddFenceTask, but calls modFence. On success it notifies the owner
	 * and RefreshList reselects the edited fence and finishes. Every failure shows the same
	 * message.
	 */
	private class UpdateFenceTask extends AsyncTask<Geofence, Void, Boolean> {

	    Trackeeendpoint trackeeEndpoint = null;
	    Exception exceptionThrown = null;
	    Geofence toSave;
	    Context context;
	    
	    public UpdateFenceTask(Context incontext) {

	        context = incontext;
	    	GoogleAccountCredential credential = GoogleAccountCredential
	                .usingAudience(context, "server:client_id:YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
	        SharedPreferences t3masterprefs = context.getSharedPreferences(
	                "t3masterprefs",
	                Context.MODE_MULTI_PROCESS);

	        String accountName = t3masterprefs.getString("accountName", "");
	        
	        Log.d("T3MASTER", "AccountName is " + accountName);
	        credential.setSelectedAccountName(accountName);

	        Trackeeendpoint.Builder endpointBuilder = new Trackeeendpoint.Builder(
	                AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential);

	        trackeeEndpoint = CloudEndpointUtils.updateBuilder(
	                endpointBuilder).build();
	    }

	    @Override
	    protected Boolean doInBackground(Geofence... params) {
	        try {
	        	
	            toSave = params[0];
	            trackeeEndpoint.modFence(toSave).execute();
	            return true;
	        } catch (Exception e) {
	            exceptionThrown = e;
	            return false;
	        }
	    }

	    @Override
	    protected void onPostExecute(Boolean res) {
	    	
	    	StopWaiting();
	        
	        if (exceptionThrown != null) {
	        	Log.e("T3MASTER", "Exception when saving tracker",
	        			exceptionThrown);
	        	showDialog("Failed to update! Try again");
	        } else {
	        	showDialog("Saved!");
	        	SendGCM(toSave.getEmail(), "refreshyourself");
	        	RefreshList();	            
	        }
	    }
	}
}
