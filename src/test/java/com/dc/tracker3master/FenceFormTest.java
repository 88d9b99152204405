/*
 * Exercises the fence form reached from alice's fences tab. openForm starts a StubServer and the
 * main activity, sets TrackeeListActivity.startFence, builds the trackee detail activity and
 * either edits the second fence or starts a new one through the form, then builds
 * FenceDetailActivity from the intent the detail activity fired. Helpers pick a point on the map,
 * set times through the time dialog, fill name and radius, and read the alert a refused save
 * shows. Each test then checks the fence JSON on the server and the fences spinner's selection.
 */
package com.dc.tracker3master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlazo.trackeeendpoint.model.Geofence;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The fence form (FenceDetailActivity with FenceMapFrag), opened from alice's fences tab. */
@RunWith(RobolectricTestRunner.class)
public class FenceFormTest {

	StubServer server;

	@After
	public void stop() {
		// The server is started inside openForm, so it stays null if that start throws.
		if (server != null)
			server.stop();
	}

	static void idle() {
		// Runs every task queued on the paused main looper, so posted work such as fragment
		// transactions and dialogs finishes before the next step.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the fences tab as "Manage check-ins" does, then New (form, not wizard) or Edit of School. */
	FenceDetailActivity openForm(boolean edit) throws Exception {
		server = TestSupport.startServer();
		TestSupport.startMain();
		TrackeeListActivity.startFence = true;
		TrackeeDetailActivity d = Robolectric.buildActivity(TrackeeDetailActivity.class,
				new Intent().putExtra("item_id", "alice@example.com")).setup().get();
		idle();
		if (edit) {
			// Spinner position 1 is the School fence, which Edit then opens in the form.
			TrackeeDetailFragmentC.spinny.setSelection(1);
			d.findViewById(R.id.btnEditFence).performClick();
		} else {
			d.findViewById(R.id.btnNewFence).performClick();
			// The negative button of the New dialog chooses the plain form; the wizard test takes
			// the positive one.
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		}
		idle();
		// Robolectric only records the start request, so the form activity is built by hand from
		// that intent.
		Intent i = shadowOf(d).getNextStartedActivity();
		FenceDetailActivity f = Robolectric.buildActivity(FenceDetailActivity.class, i).setup().get();
		idle();
		return f;
	}

	/** The Map button, a long-press on the map, and the Map button again back to the form. */
	static GoogleMap pickOnMap(FenceDetailActivity f, double lat, double lng) {
		// The Map button switches between form and map, so it is clicked once to show the map and
		// once to return; the long-press sets the location that textViewCoords then shows.
		f.findViewById(R.id.btnFenceLocEdit).performClick();
		idle();
		GoogleMap map = ((SupportMapFragment) f.getSupportFragmentManager().findFragmentById(R.id.mapfence)).getMap();
		map.getOnMapLongClickListener().onMapLongClick(new LatLng(lat, lng));
		f.findViewById(R.id.btnFenceLocEdit).performClick();
		idle();
		return map;
	}

	static void pickTime(FenceDetailActivity f, int button, int h, int m) {
		f.findViewById(button).performClick();
		idle();
		TimePickerDialog t = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// updateTime followed by the positive button sets the time through the dialog's own
		// listener, as a user would.
		t.updateTime(h, m);
		t.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	static void set(FenceDetailActivity f, String name, String rad) {
		((EditText) f.findViewById(R.id.etFenceName)).setText(name);
		((EditText) f.findViewById(R.id.etFenceRad)).setText(rad);
	}

	static String save(FenceDetailActivity f) {
		shadowOf(f).clickMenuItem(R.id.action_fence_save);
		idle();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	JsonObject fence(String id) {
		// Linear search by id over alice's fences as the server holds them; null when none
		// matches.
		for (Object o : server.getTrackee("alice@example.com").getAsJsonArray("fences"))
			if (((JsonObject) o).get("id").getAsString().equals(id))
				return (JsonObject) o;
		return null;
	}

	@Test
	public void newFenceWithAdvancedOptionsIsSavedAndSelected() throws Exception {
		FenceDetailActivity f = openForm(false);
		set(f, "Library", "750");
		GoogleMap map = pickOnMap(f, 53.35, -6.26);
		// describe() lists the map's markers, and the long-pressed point shows as a User-Defined
		// marker at the picked coordinates.
		assertTrue(map.describe().contains("Marker: User-Defined at 53.35,-6.26"));
		assertEquals("53.35,-6.26", ((TextView) f.findViewById(R.id.textViewCoords)).getText().toString());

		((CheckBox) f.findViewById(R.id.checkBoxAdvanced)).setChecked(true);
		((CheckBox) f.findViewById(R.id.chkDayOfWeek)).setChecked(true);
		f.findViewById(R.id.tglMon).performClick();
		f.findViewById(R.id.tglWed).performClick();
		((CheckBox) f.findViewById(R.id.chkBetween)).setChecked(true);
		pickTime(f, R.id.buttonStartTime, 8, 15);
		pickTime(f, R.id.buttonEndTime, 17, 45);
		shadowOf(f).clickMenuItem(R.id.action_fence_save);
		TestSupport.waitFor(() -> f.isFinishing());

		JsonObject saved = fence("Library");
		assertEquals(750.0, saved.get("radius").getAsDouble(), 0);
		assertEquals(53.35, saved.get("latitude").getAsDouble(), 0);
		assertEquals(-6.26, saved.get("longitude").getAsDouble(), 0);
		assertTrue(saved.get("advanced").getAsBoolean());
		// Monday and Wednesday are letters 2 and 4 of the seven, giving FTFTFFF.
		assertEquals("FTFTFFF", saved.get("dayOfWeek").getAsString());
		assertEquals("08:15,17:45", saved.get("between").getAsString());
		// After the save the trackee detail's fence spinner selects the new fence.
		assertEquals("Library", ((Geofence) TrackeeDetailFragmentC.spinny.getSelectedItem()).getId());
		TestSupport.waitFor(() -> server.getMessages().size() == 1);
		assertEquals("refreshyourself", server.getMessages().get(0)[1]);
	}

	@Test
	public void editedRadiusIsSavedWithModFence() throws Exception {
		FenceDetailActivity f = openForm(true);
		assertEquals("School", ((EditText) f.findViewById(R.id.etFenceName)).getText().toString());
		assertEquals("08:30", ((Button) f.findViewById(R.id.buttonStartTime)).getText().toString());
		((EditText) f.findViewById(R.id.etFenceRad)).setText("900");
		shadowOf(f).clickMenuItem(R.id.action_fence_save);
		TestSupport.waitFor(() -> f.isFinishing());

		// Only the radius changes: School keeps its weekday string and the trackee still has two
		// fences, so the edit replaced the fence rather than adding one.
		assertEquals(900.0, fence("School").get("radius").getAsDouble(), 0);
		assertEquals("TTTTTFF", fence("School").get("dayOfWeek").getAsString());
		assertEquals(2, server.getTrackee("alice@example.com").getAsJsonArray("fences").size());
		assertEquals("School", ((Geofence) TrackeeDetailFragmentC.spinny.getSelectedItem()).getId());
	}

	@Test
	public void eachCheckShowsItsMessageAndSavesNothing() throws Exception {
		// Each save below fails one check, in the order name, number, minimum radius, location,
		// then times; 499 is refused and 500 passes, so the 500 m minimum is inclusive.
		FenceDetailActivity f = openForm(false);
		set(f, "", "750");
		assertEquals("Please enter valid name", save(f));
		set(f, "Library", "far");
		assertEquals("Invalid Radius", save(f));
		set(f, "Library", "499");
		assertEquals("Radius must be at least 500m", save(f));
		set(f, "Library", "500");
		assertEquals("Please Choose Location with Map button", save(f));

		pickOnMap(f, 53.33, -6.25);
		((CheckBox) f.findViewById(R.id.checkBoxAdvanced)).setChecked(true);
		((CheckBox) f.findViewById(R.id.chkBetween)).setChecked(true);
		// With between on and neither time picked, start and end are equal, which is refused.
		assertEquals("Start and end times cannot be the same", save(f));

		((CheckBox) f.findViewById(R.id.chkBetween)).setChecked(false);
		set(f, "Home", "500");
		// The duplicate-name answer arrives after a round trip, so the test waits for its message;
		// the server's Home keeps latitude 53.326 instead of the picked 53.33, and no refresh is
		// sent.
		shadowOf(f).clickMenuItem(R.id.action_fence_save);
		TestSupport.waitFor(() -> "You already have a fence with this name!".equals(
				String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		JsonArray fences = server.getTrackee("alice@example.com").getAsJsonArray("fences");
		assertEquals(2, fences.size());
		assertEquals(53.326, fence("Home").get("latitude").getAsDouble(), 0);
		assertTrue(!f.isFinishing());
		assertTrue(server.getMessages().isEmpty());
	}
}
