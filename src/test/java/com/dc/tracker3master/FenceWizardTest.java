/*
 * Exercises the new-fence wizard under a Geocoder shadow that returns one fixed address for any
 * name search and nothing for coordinates. Each test clears WizStoreFragment.mTrackee, starts a
 * fresh StubServer, and opens FenceWizActivity either from the fences tab's New dialog or directly
 * after setting NewFenceWizard.nname. It then steps through the name, a place search with
 * confirmation, a radius, optional advanced settings and the save step. The checks cover the fence
 * JSON and refresh message on the server, the fences spinner afterwards, Next being refused until
 * the place is confirmed and until saved, and a duplicate name being refused.
 */
package com.dc.tracker3master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The new-fence wizard (FenceWizActivity / NewFenceWizard) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FenceWizardTest.PlaceGeocoder.class)
public class FenceWizardTest {

	/**
	 * Stands in for the geocoding service: every search finds one place in Dublin; reverse lookups
	 * (MainActivity's addresses) find nothing, as Robolectric's own shadow, which leaves the
	 * synchronous getFromLocationName unshadowed (it would time out after 15 s).
	 */
	@Implements(Geocoder.class)
	public static class PlaceGeocoder {
		@Implementation
		protected List<Address> getFromLocation(double lat, double lng, int max) {
			// An empty list means every reverse lookup finds no address.
			return Collections.emptyList();
		}

		@Implementation
		protected List<Address> getFromLocationName(String name, int max) {
			// The same single address is returned whatever the query; its two lines appear joined
			// as the suggestion text checked in nameAndPlace.
			Address a = new Address(Locale.UK);
			a.setAddressLine(0, "1 Main Street");
			a.setAddressLine(1, "Dublin");
			a.setCountryName("Ireland");
			a.setLatitude(53.35);
			a.setLongitude(-6.26);
			return Collections.singletonList(a);
		}
	}

	StubServer server;
	FenceWizActivity w;

	@Before
	public void start() throws Exception {
		WizStoreFragment.mTrackee = null; // not opened from the trackee settings wizard
		server = TestSupport.startServer();
	}

	@After
	public void stop() {
		server.stop();
	}

	void click(int id) {
		w.findViewById(id).performClick();
		TestSupport.waitFor(() -> true);
	}

	String lastMessage() {
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	void openWizard(Intent i) {
		// Also reports window focus, as a shown activity would have it.
		w = Robolectric.buildActivity(FenceWizActivity.class, i).setup().windowFocusChanged(true).get();
		TestSupport.waitFor(() -> true);
	}

	/** Started as the fences tab starts it (LaunchFenceWiz), after MainActivity has loaded. */
	void openForAlice() {
		TestSupport.startMain();
		// Set before the activity is built; the saves below land in alice's fences, so the wizard
		// works on this trackee.
		NewFenceWizard.nname = "alice@example.com";
		openWizard(new Intent());
	}

	/** Step 1: the name; step 2: a place picked from the search suggestions, confirmed, 5 km. */
	void nameAndPlace(String name) {
		((EditText) w.findViewById(R.id.etFenceNameWiz)).setText(name);
		click(R.id.wizard_next_button);
		// Text typed into the focused field starts a geocoder search whose suggestions fill later,
		// so the test waits for at least one before selecting it.
		CustomCompleteView search = (CustomCompleteView) w.findViewById(R.id.autoPlaces);
		search.requestFocus();
		search.setText("Main Street");
		TestSupport.waitFor(() -> search.getAdapter().getCount() > 0);
		assertEquals("1 Main Street, Dublin", search.getAdapter().getItem(0));
		search.showDropDown();
		TestSupport.waitFor(() -> true);
		search.setListSelection(0);
		// Completing with the selected suggestion leads to the place confirmation that
		// confirmPlace answers.
		search.performCompletion();
		confirmPlace();
	}

	void confirmPlace() {
		TestSupport.waitFor(() -> w.findViewById(R.id.btnYes) != null);
		click(R.id.btnYes);
		// radio5 picks a 5 km radius, saved as 5000 metres.
		click(R.id.radio5);
	}

	void pickTime(int button, int h, int m) {
		click(button);
		TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
		d.updateTime(h, m);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void fromFencesTabNamePlaceRadiusAdvancedSave() {
		TrackeeDetailActivity da = ManageTrackeesTest.openDetail("alice@example.com");
		da.findViewById(R.id.btnNewFence).performClick();
		// The positive answer of the New dialog chooses the wizard, whose start intent is checked
		// and then built by hand.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> true);
		Intent i = shadowOf(da).getNextStartedActivity();
		assertEquals(FenceWizActivity.class.getName(), i.getComponent().getClassName());
		openWizard(i);

		nameAndPlace("Gym");
		// Past the place step comes the advanced question, and btnYesAdvanced opens the advanced
		// settings.
		click(R.id.wizard_next_button);
		click(R.id.btnYesAdvanced);
		((Spinner) w.findViewById(R.id.spinFenceEnterExit)).setSelection(1); // Exit
		click(R.id.chkDayOfWeek);
		click(R.id.tglMon);
		click(R.id.tglWed);
		click(R.id.chkBetween);
		pickTime(R.id.buttonStartTime, 8, 0);
		pickTime(R.id.buttonEndTime, 15, 30);
		click(R.id.wizard_next_button);
		assertEquals("Finish", ((Button) w.findViewById(R.id.wizard_next_button)).getText().toString());
		click(R.id.btnSave);
		TestSupport.waitFor(() -> w.isFinishing());

		JsonObject f = server.getTrackee("alice@example.com").getAsJsonArray("fences").get(2).getAsJsonObject();
		assertEquals("Gym", f.get("id").getAsString());
		assertEquals("alice@example.com", f.get("email").getAsString());
		assertEquals(53.35, f.get("latitude").getAsDouble(), 1e-9);
		assertEquals(-6.26, f.get("longitude").getAsDouble(), 1e-9);
		assertEquals(5000.0, f.get("radius").getAsDouble(), 0);
		assertTrue(f.get("advanced").getAsBoolean());
		// Spinner position 1 (Exit) is stored as transitionType 2.
		assertEquals(2, f.get("transitionType").getAsInt());
		assertTrue(f.get("isdayofweek").getAsBoolean());
		assertEquals("FTFTFFF", f.get("dayOfWeek").getAsString());
		assertTrue(f.get("isbetween").getAsBoolean());
		assertEquals("08:00,15:30", f.get("between").getAsString());
		TestSupport.waitFor(() -> server.getMessages().size() > 0);
		assertEquals("alice@example.com", server.getMessages().get(0)[0]);
		assertEquals("refreshyourself", server.getMessages().get(0)[1]);

		Spinner sp = (Spinner) da.findViewById(R.id.spinnerFence);
		// The tab's spinner now lists three fences with the new one selected.
		assertEquals(3, sp.getCount());
		assertEquals("Gym", ((TextView) sp.getSelectedView()).getText().toString());
	}

	@Test
	public void nextIsBlockedUntilPlaceConfirmedAndUntilSaved() {
		openForAlice();
		((EditText) w.findViewById(R.id.etFenceNameWiz)).setText("Gym");
		click(R.id.wizard_next_button);
		// A second Next on the place step, with no place confirmed, is refused with a message and
		// the search field stays shown.
		click(R.id.wizard_next_button);
		assertEquals("Please Complete This Step First!", lastMessage());
		assertTrue(w.findViewById(R.id.autoPlaces).isShown());

		// Previous and Next again: the same step instances, the name still typed.
		click(R.id.wizard_previous_button);
		assertEquals("Gym", ((EditText) w.findViewById(R.id.etFenceNameWiz)).getText().toString());
		click(R.id.wizard_next_button);
		CustomCompleteView search = (CustomCompleteView) w.findViewById(R.id.autoPlaces);
		search.setText("Main Street");
		// The keyboard search action also runs the geocoder search and ends in the same
		// confirmation as choosing a suggestion.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		confirmPlace();
		click(R.id.wizard_next_button);
		assertTrue(w.findViewById(R.id.btnYesAdvanced).isShown());
		// Next on the advanced question without opening the settings goes to the save step, where
		// Next without saving is refused and the activity stays open.
		click(R.id.wizard_next_button);
		click(R.id.wizard_next_button);
		assertEquals("Please Save First! Or press back to abort", lastMessage());
		assertTrue(w.findViewById(R.id.btnSave).isShown());
		assertFalse(w.isFinishing());
	}

	@Test
	public void saveOfADuplicateNameFailsAndStays() {
		openForAlice();
		// Home already exists for alice, so the server refuses the save: still two fences, no
		// refresh message, and Next stays blocked.
		nameAndPlace("Home");
		click(R.id.wizard_next_button);
		click(R.id.wizard_next_button);
		click(R.id.btnSave);
		TestSupport.waitFor(() -> "You already have a fence with this name!".equals(lastMessage()));
		assertFalse(w.isFinishing());
		click(R.id.wizard_next_button);
		assertEquals("Please Save First! Or press back to abort", lastMessage());
		assertEquals(2, server.getTrackee("alice@example.com").getAsJsonArray("fences").size());
		assertEquals(0, server.getMessages().size());
	}
}
