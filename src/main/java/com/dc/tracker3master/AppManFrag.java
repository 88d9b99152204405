/*
 * BindApps wraps the trackee's managed-app list in the shared adapter, ShowAppList appends a rule
 * for a reported app, and each edit calls isChange. Save runs UpdateTrackeeTask behind a waiting
 * dialog; on success SendMessagesTask tells the trackee to refresh and retries after failures. The
 * dirty flags are static and shared with TrackeeDetailActivity, and ClearChanges resets both.
 */
package com.dc.tracker3master;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.dorlazo.messageEndpoint.MessageEndpoint;
import com.dorlazo.trackeeendpoint.Trackeeendpoint;
import com.dorlazo.trackeeendpoint.model.AppInfo;
import com.dorlazo.trackeeendpoint.model.Trackee;

import java.util.ArrayList;
import java.util.List;

/**
 * APPS tab: edits the managed-app rules of TrackeeDetailFragment.mTrackee in place, through
 * AppDetailActivity.aev; the fencemenu save item sends the trackee to the server, discard restores
 * TrackeeDetailFragment.bTrackee.
 */
public class AppManFrag extends Fragment {

	/**
	 * Static: set by isChange, cleared by save, discard and TrackeeDetailActivity's discard.
	 */
	public static boolean isChanges = false;

	ExpandableListView ev;
	Dialog wait_dialog;
	/**
	 * Bound to the looper of the thread that constructed the fragment; SendMessagesTask posts its
	 * delayed retries here.
	 */
	Handler handler = new Handler();

	public AppManFrag() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity's save and discard items come on to this fragment.
		setHasOptionsMenu(true);

		// Built once per fragment instance and reused for every save.
		wait_dialog = new Dialog(getActivity());
		wait_dialog.setContentView(R.layout.waiterdialog);
		wait_dialog.setTitle("Saving. Please wait...");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.app_set_layout, container, false);

		ev = (ExpandableListView) view.findViewById(R.id.evManagedApps);
		// Needs ev assigned first, since BindApps sets the adapter on it.
		BindApps();

		Button btnPickApps = (Button) view.findViewById(R.id.btnPickApps);
		btnPickApps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ShowAppList();
			}
		});

		return view;
	}

	/**
	 * Builds the adapter over the trackee's managed apps; the adapter edits that list itself.
	 */
	public void BindApps() {
		// A trackee with no managed apps gets an empty list stored on it, so the adapter's
		// additions land in the trackee itself rather than in a detached list.
		if (TrackeeDetailFragment.mTrackee.data.getManagedAppData() == null)
			TrackeeDetailFragment.mTrackee.data.setManagedAppData(new ArrayList<AppInfo>());

		// The cast needs the stored list to be an ArrayList; any other List type throws
		// ClassCastException here.
		AppDetailActivity.aev = new AppExpandableListAdapter(getActivity(),
				(ArrayList<AppInfo>) TrackeeDetailFragment.mTrackee.data.getManagedAppData());
		// Lets the adapter call isChange back on this fragment.
		AppDetailActivity.aev.setCaller(this);
		ev.setAdapter(AppDetailActivity.aev);
	}

	/**
	 * Called by the adapter on every edit: marks the unsaved change and shows save and discard.
	 */
	public void isChange() {
		isChanges = true;
		TrackeeDetailActivity.isChanged = true;
		TrackeeDetailActivity.enableSave();
	}

	/**
	 * Lists the apps the trackee reported; the one picked is added with no rules set.
	 */
	public void ShowAppList() {
		List<String> apps = TrackeeDetailFragment.mTrackee.data.getApplist();
		// A missing or empty app list stops here with a message, so the picker never opens with no
		// items.
		if (apps == null || apps.isEmpty()) {
			showDialog("No apps reported by this trackee yet");
			return;
		}
		// Final so the click handler can map the tapped index back to the app name.
		final String[] names = apps.toArray(new String[apps.size()]);

		new AlertDialog.Builder(getActivity())
				.setTitle("Add app")
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// New rule: not banned, empty hour strings, no places and -1 minutes per
						// day, with trackeename set to the trackee's email.
						AppInfo ai = new AppInfo();
						ai.setAppname(names[which]);
						ai.setTrackeename(TrackeeDetailFragment.mTrackee.data.getEmail());
						ai.setBanned(false);
						ai.setLatesthour("");
						ai.setNotbetweenhours("");
						ai.setMaxminutesperday(-1);
						ai.setNotatplaces(new ArrayList<String>());

						// Added through the adapter, which holds the trackee's own list, then the
						// view is refreshed and the change flagged.
						AppDetailActivity.aev.addItem(ai);
						AppDetailActivity.aev.notifyDataSetChanged();
						isChange();
						dialog.dismiss();
					}
				}).show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Returning true consumes the press, so no other handler acts on the same item.
		case R.id.action_fence_save:
			UpdateTrackee();
			return true;

		case R.id.action_fence_discard:
			Discard();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void UpdateTrackee() {
		// Sends the live trackee object itself; the task keeps it as toSave for the success path.
		new UpdateTrackeeTask(getActivity()).execute(TrackeeDetailFragment.mTrackee.data);
		// Shown after execute returns; onPostExecute runs on the main thread after this method
		// ends, so the dismiss cannot come before the show.
		ShowWaiting();
	}

	/**
	 * Restores the trackee from the saved copy and shows its rules again.
	 */
	public void Discard() {
		// The restored data is a clone of the saved copy, but its fence list is the saved copy's
		// own list object, so fence edits reach both.
		TrackeeDetailFragment.mTrackee.data = TrackeeDetailFragment.bTrackee.data.clone()
				.setFences(TrackeeDetailFragment.bTrackee.data.getFences());
		TrackeeDetailFragment.mTrackee.name = TrackeeDetailFragment.bTrackee.name;
		ClearChanges();
		// Rebinds because the old adapter still points at the replaced app list.
		BindApps();
	}

	private void ClearChanges() {
		isChanges = false;
		TrackeeDetailActivity.isChanged = false;
		TrackeeDetailActivity.disableSave();
	}

	public void ShowWaiting() {
		wait_dialog.show();
	}

	public void StopWaiting() {
		wait_dialog.dismiss();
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

	/**
	 * Saves the whole trackee through saveTrackeeChanges; on success the saved state becomes the
	 * discard copy and the trackee is told to refresh.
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

			// Empty when no account was saved in t3masterprefs.
			String accountName = settings.getString("accountName", "");
			Log.d("T3MASTER", "AccountName is " + accountName);
			credential.setSelectedAccountName(accountName);

			Trackeeendpoint.Builder endpointBuilder = new Trackeeendpoint.Builder(
					AndroidHttp.newCompatibleTransport(),
					new GsonFactory(), credential);
			// updateBuilder points the client at the configured server before it is built.
			trackeeEndpoint = CloudEndpointUtils.updateBuilder(endpointBuilder)
					.build();
		}

		@Override
		protected Boolean doInBackground(Trackee... params) {
			try {

				Trackee tinsert = params[0];
				toSave = tinsert;

				// Any exception from the call lands in exceptionThrown and the result becomes
				// false.
				trackeeEndpoint.saveTrackeeChanges(tinsert).execute();

				return true;
			} catch (Exception e) {
				exceptionThrown = e;
			}

			return false;
		}

		@Override
		protected void onPostExecute(Boolean res) {
			StopWaiting();
			// The exception, not the result, picks the branch, so a thrown call always gives the
			// error message.
			if (exceptionThrown != null) {
				Log.e("T3MASTER", "Exception when saving trackee",
						exceptionThrown);
				showDialog("Failed to save data, Please try again later");
			} else {
				Log.d("T3MASTER", "Saved! Sending GCM");
				// The discard copy is rebuilt from the saved object, sharing its fence list object
				// as Discard does.
				TrackeeDetailFragment.bTrackee.data = toSave.clone().setFences(toSave.getFences());
				ClearChanges();
				showDialog("Saved!");
				// Sent to the trackee's email only after a successful save.
				SendGCM(toSave.getEmail(), "refreshyourself");
			}
		}
	}

	public void SendGCM(String addressee, String message) {
		new SendMessagesTask(getActivity()).execute(addressee, message);
	}

	/**
	 * Sends a message to a trackee by email. If the call throws, it is retried every 2 minutes
	 * without limit, using a new task each time.
	 */
	public class SendMessagesTask extends AsyncTask<String, Void, Boolean> {
		Exception exceptionThrown = null;
		Context activity;
		MessageEndpoint messageEndpoint;
		String recipient = "";
		String message = "";

		public SendMessagesTask(Context activity) {
			this.activity = activity;
			// Uses MainFragment.credential rather than an account read here as UpdateTrackeeTask
			// does.
			MessageEndpoint.Builder endpointBuilder = new MessageEndpoint.Builder(
					AndroidHttp.newCompatibleTransport(),
					new GsonFactory(), MainFragment.credential);
			messageEndpoint = CloudEndpointUtils.updateBuilder(endpointBuilder)
					.build();
		}

		@Override
		protected Boolean doInBackground(String... params) {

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
			// Each failure schedules a fresh task after 2 * 60 * 1000 = 120000 ms, since an
			// AsyncTask instance can run only once.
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

		private class MyGCMRunnable implements Runnable {

			/**
			 * Kept so the retry task can build its own endpoint client.
			 */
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
