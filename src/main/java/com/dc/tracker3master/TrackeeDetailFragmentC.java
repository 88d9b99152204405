/*
 * Shows one trackee's fences in a spinner and on a small map, and lets the user add, edit or
 * delete them. onCreate looks up the trackee by the item_id argument in MainFragment.trackeelists.
 * onCreateView fills the shared MainFragment.adt adapter from that trackee's fences and wires the
 * buttons. A delete runs DeleteFenceTask against the trackee endpoint. On success it removes the
 * fence locally and sends a refresh message through SendMessagesTask, which schedules a new
 * attempt two minutes later whenever the send throws. Static fields mTrackee, spinny and
 * selectedfence hold the current trackee, spinner and the fence that edit and delete act on.
 */
package com.dc.tracker3master;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.dorlazo.messageEndpoint.MessageEndpoint;
import com.dorlazo.trackeeendpoint.Trackeeendpoint;
import com.dorlazo.trackeeendpoint.model.Geofence;
import com.dorlazo.trackeeendpoint.model.Trackee;

import java.util.ArrayList;

public class TrackeeDetailFragmentC extends Fragment {
	public static final String ARG_ITEM_ID = "item_id";
	/**
	 * Static, set in onCreate from the item_id argument; onCreateView reads its fences, so that
	 * argument is needed before the view is built.
	 */
	static public OTrackee mTrackee;
	public GoogleMap mMap;
	/**
	 * Static across view creations; onCreateView detaches the old view from its parent before
	 * inflating a new one into this field.
	 */
	private static View view;

	public ListView CheckList;
	public static Spinner spinny;
	/**
	 * The fence that edit and delete act on; the spinner listener sets it, and MountNew replaces
	 * it with a blank fence for the new-fence window.
	 */
	public static Geofence selectedfence = null;

	Button btnUpdate;
	private Trackee tWorking;

	Dialog wait_dialog;
	Handler handler = new Handler();

	public TrackeeDetailFragmentC() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Built once per fragment and reused for every wait; its title reads as a delete, also
		// when UpdateTrackee shows it.
		wait_dialog = new Dialog(getActivity());
		wait_dialog.setContentView(R.layout.waiterdialog);
		wait_dialog.setTitle("Deleting. Please wait...");

		if (getArguments().containsKey(ARG_ITEM_ID)) {

			String argkey = getArguments().getString(ARG_ITEM_ID);
			mTrackee = MainFragment.trackeelists.get(argkey);
		}
	}

	public void ShowWaiting() {
		wait_dialog.show();
	}

	public void StopWaiting() {
		wait_dialog.dismiss();
	}

	/**
	 * The waiting dialog stays up until UpdateTrackeeTask ends.
	 */
	public void UpdateTrackee() {
		// The whole Trackee data object is sent, so every edit made to mTrackee.data is saved in
		// one call.
		new UpdateTrackeeTask(getActivity()).execute(mTrackee.data);
		ShowWaiting();
	}

	public void AddHandlers() {

	}

	private void showDialog(String message) {
		Log.d("T3MASTER", "Showing Dialog, message: " + message);

		new AlertDialog.Builder(getActivity())
				.setMessage(message)
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						}).show();
	}

	public void LaunchFenceWiz() {
		// Hands the trackee name to the wizard through the static NewFenceWizard.nname before
		// FenceWizActivity starts.
		NewFenceWizard.nname = mTrackee.name;
		this.getActivity().startActivity(
				new Intent(this.getActivity(), FenceWizActivity.class));
	}

	public void MountNew() {
		// Defaults for a new fence: radius 1000 at 0,0, no day or time limits, an empty id and
		// transition type 3; the window is mounted only after selectedfence holds it.
		selectedfence = new Geofence();
		selectedfence.setEmail(mTrackee.name);
		selectedfence.setAdvanced(false);
		selectedfence.setBetween("");
		selectedfence.setDayOfWeek("");
		selectedfence.setIsbetween(false);
		selectedfence.setIsdayofweek(false);
		selectedfence.setRadius(1000.0f);
		selectedfence.setLatitude(0.0);
		selectedfence.setLongitude(0.0);
		selectedfence.setId("");
		selectedfence.setTransitionType(3);

		((TrackeeDetailActivity) this.getActivity()).MountFenceWindowNew();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();

			if (parent != null)
				parent.removeView(view);
		}

		// An InflateException is swallowed, leaving view as the previous inflation, or null on the
		// first run.
		try {
			view = inflater.inflate(R.layout.trackeedetailpanec, container,
					false);

			if (mTrackee != null)
				((TextView) view.findViewById(R.id.textViewNameT))
						.setText("Checkins for: " + mTrackee.data.getEmail());
		}

		catch (InflateException e) {
		}

		// Runs on every view creation, but only looks the map up while mMap is still null.
		setUpMapIfNeeded();
		AddHandlers();

		// spinny is static and reassigned here, so later calls act on the spinner of the newest
		// view.
		spinny = (Spinner) view.findViewById(R.id.spinnerFence);
		// The spinner selects this trackee's first fence, if any; no fence of an earlier trackee
		// stays selected for edit and delete.
		selectedfence = null;
		ArrayList<Geofence> afences = (ArrayList<Geofence>) mTrackee.data
				.getFences();

		// With no fence list, the adapter is left as it was and not attached to the spinner.
		if (afences != null) {

			// The adapter is shared through MainFragment and created on first need; clear then
			// addAll replaces any earlier trackee's fences.
			if (MainFragment.adt == null)
				MainFragment.adt = new AdapterTrackeeC(getActivity(),
						android.R.layout.simple_spinner_dropdown_item,
						new ArrayList<Geofence>());
			MainFragment.adt.clear();
			MainFragment.adt.addAll(afences);
			MainFragment.adt.notifyDataSetChanged();
			MainFragment.adt.notifyDataSetInvalidated();

			spinny.setAdapter(MainFragment.adt);
			MainFragment.adt
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		}

		ImageButton newFence = (ImageButton) view
				.findViewById(R.id.btnNewFence);
		ImageButton editFence = (ImageButton) view
				.findViewById(R.id.btnEditFence);
		ImageButton delFence = (ImageButton) view.findViewById(R.id.btnDelFence);

		// New asks whether to use the wizard: OK launches it and NO mounts a blank fence in the
		// activity.
		newFence.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showYESNOWizDialog();
			}
		});

		editFence.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// getSelectedItemPosition returns INVALID_POSITION when the spinner is empty.
				// getItem can still throw if the adapter changed, and then the edit is dropped
				// quietly.
				int position = spinny.getSelectedItemPosition();
				if (position != AdapterView.INVALID_POSITION) {
					try {
						selectedfence = MainFragment.adt.getItem(position);
					} catch (Exception e) {
						return;
					}
					((TrackeeDetailActivity) getActivity())
							.MountFenceWindow();
				}
			}
		});

		delFence.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The confirmation deletes selectedfence, which the spinner listener keeps in step
				// with the item shown.
				showYESNODialog("Are you sure you want to delete this checkin?");
			}

		});

		spinny.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Selecting an item makes it the current fence and redraws the map with a marker
				// titled by the fence id and a circle of the rounded radius, e.g. 1000.4 becomes
				// 1000.
				Geofence gf = MainFragment.adt.getItem(position);
				selectedfence = gf;
				MarkMap(gf.getLatitude(), gf.getLongitude(), gf.getId(),
						Math.round(gf.getRadius()), "");

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});

		return view;

	}

	private void showYESNODialog(String message) {

		Activity c = getActivity();
		new AlertDialog.Builder(c)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								// With no fence selected, OK starts nothing and the dialog simply
								// closes.
								if (selectedfence != null) {
									ShowWaiting();
									new DeleteFenceTask(getActivity())
											.execute(selectedfence);
								}
							}
						})
				.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				}).show();
	}

	private void showYESNOWizDialog() {

		Activity c = getActivity();
		new AlertDialog.Builder(c)
				.setMessage("Use Fence Wizard?")
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								LaunchFenceWiz();
								dialog.dismiss();
							}
						})
				.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						MountNew();
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Removes one fence on the server in the background, then reports the result and updates the
	 * lists on the main thread.
	 */
	private class DeleteFenceTask extends AsyncTask<Geofence, Void, Boolean> {

		Exception exceptionThrown = null;
		Context mContext;
		Trackeeendpoint trackeeEndpoint;
		Geofence toSave;

		public DeleteFenceTask(Context context) {
			mContext = context;
			// The endpoint uses a credential for the account name saved under accountName in
			// t3masterprefs.
			GoogleAccountCredential credential = GoogleAccountCredential
					.usingAudience(context,
							"server:client_id:YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");

			SharedPreferences settings = context.getSharedPreferences(
					"t3masterprefs", Context.MODE_MULTI_PROCESS);

			String accountName = settings.getString("accountName", "");
			Log.d("T3MASTER", "AccountName is " + accountName);
			credential.setSelectedAccountName(accountName);

			Trackeeendpoint.Builder endpointBuilder = new Trackeeendpoint.Builder(
					AndroidHttp.newCompatibleTransport(),
					new GsonFactory(), credential);
			trackeeEndpoint = CloudEndpointUtils.updateBuilder(endpointBuilder)
					.build();
		}

		@Override
		protected Boolean doInBackground(Geofence... params) {
			try {

				Geofence tinsert = params[0];
				// The fence's email field carries the trackee id the server call needs; MountNew
				// sets it from the trackee name.
				String trackeeid = tinsert.getEmail();
				String fenceid = tinsert.getId();
				// Kept so onPostExecute can notify that trackee and drop this same fence object
				// from the lists.
				toSave = tinsert;

				trackeeEndpoint.removeFence(trackeeid, fenceid).execute();

				return true;
			} catch (Exception e) {
				exceptionThrown = e;
			}

			return false;
		}

		@Override
		protected void onPostExecute(Boolean res) {
			StopWaiting();
			// Success is judged by exceptionThrown, not by res; the result dialog shows before the
			// refresh message goes out and the lists change.
			if (exceptionThrown != null) {
				Log.e("T3MASTER", "Exception when saving trackee",
						exceptionThrown);
				showDialog("Failed to delete. Please try again later");
			} else {
				Log.d("T3MASTER", "Saved! Sending GCM");
				showDialog("Deleted!");
				SendGCM(toSave.getEmail(), "refreshyourself");
				RemoveFenceFromList(toSave);
			}
		}

	}

	/**
	 * Saves the whole trackee on the server; success sends the trackee a refresh message, while
	 * failure only shows an error dialog.
	 */
	private class UpdateTrackeeTask extends AsyncTask<Trackee, Void, Boolean> {

		Exception exceptionThrown = null;
		Context mContext;
		Trackeeendpoint trackeeEndpoint;
		Trackee toSave;

		public UpdateTrackeeTask(Context context) {
			mContext = context;
			GoogleAccountCredential credential = GoogleAccountCredential
					.usingAudience(context,
							"server:client_id:YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");

			SharedPreferences settings = context.getSharedPreferences(
					"t3masterprefs", Context.MODE_MULTI_PROCESS);

			String accountName = settings.getString("accountName", "");
			Log.d("T3MASTER", "AccountName is " + accountName);
			credential.setSelectedAccountName(accountName);

			Trackeeendpoint.Builder endpointBuilder = new Trackeeendpoint.Builder(
					AndroidHttp.newCompatibleTransport(),
					new GsonFactory(), credential);
			trackeeEndpoint = CloudEndpointUtils.updateBuilder(endpointBuilder)
					.build();
		}

		@Override
		protected Boolean doInBackground(Trackee... params) {
			try {

				Trackee tinsert = params[0];
				toSave = tinsert;

				trackeeEndpoint.saveTrackeeChanges(tinsert).execute();

				return true;
			} catch (Exception e) {
				exceptionThrown = e;
			}

			return false;
		}

		@Override
		protected void onPostExecute(Boolean res) {
			// As in DeleteFenceTask, the dialog goes away on both success and failure.
			StopWaiting();
			if (exceptionThrown != null) {
				Log.e("T3MASTER", "Exception when saving trackee",
						exceptionThrown);
				showDialog("Failed to save data, Please try again later");
			} else {
				Log.d("T3MASTER", "Saved! Sending GCM");
				SendGCM(toSave.getEmail(), "refreshyourself");
			}

		}
	}

	private void setUpMapIfNeeded() {
		if (mMap == null) {
			// getMap may return null while the map is not ready; the check below only logs it, and
			// the map calls skip a null map.
			mMap = ((SupportMapFragment) getFragmentManager()
					.findFragmentById(R.id.mapSmall)).getMap();

			if (mMap != null)
			mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

				@Override
				public void onInfoWindowClick(Marker arg0) {

					// Tapping a marker's info window starts navigation to its position, e.g. 48.1
					// and 11.5 give google.navigation:ll=48.1,11.5.
					LatLng pos = arg0.getPosition();
					String lat = Double.toString(pos.latitude);
					String longi = Double.toString(pos.longitude);
					String urln = lat + "," + longi;
					Intent i = new Intent(android.content.Intent.ACTION_VIEW,
							Uri.parse("google.navigation:ll=" + urln));
					startActivity(i);
				}
			});
		}

		if (mMap == null) {
			Log.e("T3MASTER", "MAP IS NULL!");
		}

	}

	public void RemoveFenceFromList(Geofence f) {

		// The fence leaves both the shared adapter and the trackee's own list, so a later
		// onCreateView won't bring it back.
		MainFragment.adt.remove(f);
		mTrackee.data.getFences().remove(f);
		if (mMap != null)
			mMap.clear();
		MainFragment.adt.notifyDataSetChanged();
		MainFragment.adt.notifyDataSetInvalidated();
		// Setting the adapter to null and then back rebinds the spinner so it drops the removed
		// item.
		spinny.setAdapter(null);
		spinny.setAdapter(MainFragment.adt);
		MainFragment.adt
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		ResetSelection();
	}

	public void ResetSelection() {

		// With fences left, selecting index 0 redraws the map for the first fence; with none left,
		// the map stays cleared and no fence is selected.
		if (mTrackee.data.getFences().size() > 0) {
			spinny.setSelection(0);
		} else
			selectedfence = null;
	}

	public void MarkMap(double lat, double longi, String title, long rad,
			String snip) {

		if (mMap == null)
			return;
		// Only one fence is drawn at a time; clear removes the previous marker and circle first.
		mMap.clear();

		LatLng useloc = new LatLng(lat, longi);

		mMap.addMarker(
				new MarkerOptions().position(useloc).title(title)
						.snippet(snip + " \ntap to navigate")).showInfoWindow();

		CircleOptions co = new CircleOptions();
		co.center(useloc);
		// The circle radius is in meters, and the camera then centers on the fence at zoom 12.
		co.radius(rad);
		co.fillColor(Color.argb(150, 202, 225, 255));

		mMap.addCircle(co);

		mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(useloc, 12));
	}

	public void SendGCM(String addressee, String message) {
		new SendMessagesTask(getActivity()).execute(addressee, message);
	}

	/**
	 * Sends one message to a trackee's email through the message endpoint, using the shared
	 * MainFragment.credential.
	 */
	public class SendMessagesTask extends AsyncTask<String, Void, Boolean> {
		Exception exceptionThrown = null;
		Context activity;
		MessageEndpoint messageEndpoint;
		String recipient = "";
		String message = "";

		public SendMessagesTask(Context activity) {
			this.activity = activity;
			MessageEndpoint.Builder endpointBuilder = new MessageEndpoint.Builder(
					AndroidHttp.newCompatibleTransport(),
					new GsonFactory(), MainFragment.credential);
			messageEndpoint = CloudEndpointUtils.updateBuilder(endpointBuilder)
					.build();
		}

		@Override
		protected Boolean doInBackground(String... params) {

			// Recipient and message are stored in fields so onPostExecute can schedule a new
			// attempt with the same values.
			recipient = params[0];
			message = params[1];
			Log.d("T3MASTER", "sending gcm");
			Log.d("T3MASTER", "recipient: " + recipient);
			Log.d("T3MASTER", "message: " + message);
			try {
				messageEndpoint.sendMessageToTrackeeEmail(message, recipient)
						.execute();
				return true;
			} catch (Exception e) {
				exceptionThrown = e;
			}

			return false;
		}

		@Override
		protected void onPostExecute(Boolean res) {
			// Only a thrown exception schedules a new attempt, and each attempt is a new task, so
			// a send that keeps failing is retried every two minutes.
			if (exceptionThrown != null) {
				Log.e("T3MASTER", "Exception when sending Messag",
						exceptionThrown);

				// retry the send after a 2 minute delay
				handler.postDelayed(new MyGCMRunnable(recipient, activity,
						message), 2 * 60 * 1000);

			} else if (!res) {
				Log.e("T3MASTER", "Send Failure");
			} else {

				Log.d("T3MASTER", "Send Success");
			}
		}

		/**
		 * Holds what a new attempt needs; run starts a fresh task because an AsyncTask can execute
		 * only once.
		 */
		private class MyGCMRunnable implements Runnable {

			private final Context ctxt;
			private final String destination;
			private final String msg;

			MyGCMRunnable(String dst, Context ct, String msg) {
				destination = dst;
				ctxt = ct;
				this.msg = msg;
			}

			@Override
			public void run() {
				Log.d("T3RETRY!", "Will retry in 2 min");
				new SendMessagesTask(ctxt).execute(destination, msg);
			}
		}

	}
}
