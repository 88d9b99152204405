/*
 * Exercises the APPS tab of the trackee detail screen against a fresh StubServer for each test,
 * with the detail activity opened for alice and tab 2 selected before each one. Tests drive rows
 * built straight from the tab's adapter through rules(g), reach pickers through their fragment
 * tags, and use the save and discard menu items. They then check the adapter
 * AppDetailActivity.aev, the static MainFragment lists, TrackeeDetailActivity's static flags and
 * the JSON the server holds.
 */
package com.dc.tracker3master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppsTabTest {

	StubServer server;
	TrackeeDetailActivity da;

	@Before
	public void start() throws Exception {
		// AppManFrag.isChanges is static, so a value left by an earlier test would carry into this
		// one unless cleared first.
		AppManFrag.isChanges = false;
		server = TestSupport.startServer();
		da = ManageTrackeesTest.openDetail("alice@example.com");
		ManageTrackeesTest.selectTab(da, 2);
	}

	@After
	public void stop() {
		server.stop();
	}

	/** The row of rules of the app at group g, as the APPS tab's list binds it. */
	View rules(int g) {
		ExpandableListView ev = (ExpandableListView) da.findViewById(R.id.evManagedApps);
		// A null convertView makes the adapter build a fresh row bound to group g's only child
		// (index 0); clicks on it change that app's rules even though the row is not attached to
		// the list.
		return ev.getExpandableListAdapter().getChildView(g, 0, true, null, ev);
	}

	void click(View row, int id) {
		row.findViewById(id).performClick();
	}

	/** Clicks a time button of the row and picks h:m in the picker it opens. */
	void pickTime(View row, int id, int h, int m) {
		click(row, id);
		// An always-true waitFor is used as a settle step so the picker is shown before it is
		// looked up by tag.
		TestSupport.waitFor(() -> true);
		TimePickerFragmentApp tp = (TimePickerFragmentApp) da.getSupportFragmentManager().findFragmentByTag("timePicker2");
		// The picker's callback is called directly with a null view rather than through the
		// dialog; dismissing afterwards lets the next pickTime find the new picker under the same
		// tag.
		tp.onTimeSet(null, h, m);
		tp.dismiss();
		TestSupport.waitFor(() -> true);
	}

	@Test
	public void addedAppAndEachKindOfRuleAreSaved() {
		// The seeded trackee starts with two managed apps, so the app picked next lands at group
		// index 2.
		assertEquals(2, AppDetailActivity.aev.getGroupCount());
		da.findViewById(R.id.btnPickApps).performClick();
		AlertDialog apps = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(apps).clickOnItem(0); // WhatsApp
		assertEquals("WhatsApp", AppDetailActivity.aev.getGroup(2));
		assertTrue(TrackeeDetailActivity.saveButton.isVisible());

		View row = rules(2);
		// Each rule is switched on by its checkbox before its time is picked; the daily maximum of
		// 1:30 is later saved as 90 minutes (1 × 60 + 30).
		click(row, R.id.chkLatestHour);
		pickTime(row, R.id.btnTimeLatest, 21, 30);
		click(row, R.id.chkBetweenApp);
		pickTime(row, R.id.btnTimeBetwStart, 8, 0);
		pickTime(row, R.id.btnTimeBetwEnd, 16, 0);
		click(row, R.id.chkMaxAppMinutes);
		pickTime(row, R.id.btnMaxTime, 1, 30);
		click(row, R.id.chkBanApp);
		click(row, R.id.chkNotPlaces);
		click(row, R.id.btnAppPlaces);
		TestSupport.waitFor(() -> true);
		PlacePickerFrag pp = (PlacePickerFrag) da.getSupportFragmentManager().findFragmentByTag("placep");
		// The places picker's layout holds one checkbox per fence followed by the OK control, so
		// child 1 is the second fence and child 2 confirms.
		LinearLayout boxes = (LinearLayout) pp.getView().findViewById(R.id.pickplayout);
		assertEquals("Home", ((CheckBox) boxes.getChildAt(0)).getText().toString());
		boxes.getChildAt(1).performClick(); // School
		boxes.getChildAt(2).performClick(); // OK

		// Saving pushes the trackee to the server, which sends a refresh message, and clears the
		// changed flag.
		shadowOf(da).clickMenuItem(R.id.action_fence_save);
		TestSupport.waitFor(() -> server.getMessages().size() > 0);
		assertEquals("refreshyourself", server.getMessages().get(0)[1]);
		JsonObject wa = server.getTrackee("alice@example.com").getAsJsonArray("managedAppData").get(2).getAsJsonObject();
		assertEquals("WhatsApp", wa.get("appname").getAsString());
		assertEquals("21:30", wa.get("latesthour").getAsString());
		// The between rule is stored as start and end joined by a comma, each with two-digit
		// hours.
		assertEquals("08:00,16:00", wa.get("notbetweenhours").getAsString());
		assertEquals(90, wa.get("maxminutesperday").getAsInt());
		assertTrue(wa.get("banned").getAsBoolean());
		assertEquals("School", wa.getAsJsonArray("notatplaces").get(0).getAsString());
		assertFalse(TrackeeDetailActivity.isChanged);
	}

	@Test
	public void discardBringsBackTheSavedRules() {
		// Both edits stay local; discard must restore them from the saved copy without any server
		// message.
		click(rules(0), R.id.chkBanApp); // YouTube
		click(rules(1), R.id.chkLatestHour); // Minecraft: unchecking clears 20:30
		assertEquals("", AppDetailActivity.aev.getChild(1, 0).getLatesthour());

		shadowOf(da).clickMenuItem(R.id.action_fence_discard);
		assertFalse(AppDetailActivity.aev.getChild(0, 0).getBanned());
		assertEquals("20:30", AppDetailActivity.aev.getChild(1, 0).getLatesthour());
		// The copy in MainFragment's static list also holds the saved value, so the discarded edit
		// did not reach the shared model.
		assertEquals("20:30", MainFragment.trackeelists.get("alice@example.com").data.getManagedAppData().get(1).getLatesthour());
		assertFalse(TrackeeDetailActivity.isChanged);
		assertFalse(TrackeeDetailActivity.saveButton.isVisible());
		assertTrue(server.getMessages().isEmpty());
	}

	@Test
	public void discardAfterAFenceDeleteKeepsTheFenceDeleted() {
		// Deletes the School fence from tab 1 first, which reaches the server at once as one
		// message; discard and save of app edits afterwards must not bring that fence back, so the
		// server ends with one fence.
		ManageTrackeesTest.selectTab(da, 1);
		((Spinner) da.findViewById(R.id.spinnerFence)).setSelection(1); // School
		TestSupport.waitFor(() -> true);
		da.findViewById(R.id.btnDelFence).performClick();
		ManageTrackeesTest.answer(DialogInterface.BUTTON_POSITIVE);
		TestSupport.waitFor(() -> server.getMessages().size() == 1);
		ManageTrackeesTest.selectTab(da, 2);

		click(rules(0), R.id.chkBanApp);
		shadowOf(da).clickMenuItem(R.id.action_fence_discard);
		// Checked again after the discard so that save has a change to send.
		click(rules(0), R.id.chkBanApp);
		shadowOf(da).clickMenuItem(R.id.action_fence_save);
		TestSupport.waitFor(() -> server.getMessages().size() == 2);
		assertEquals(1, server.getTrackee("alice@example.com").getAsJsonArray("fences").size());
	}

	@Test
	public void leavingWithUnsavedChangesAsksFirst() {
		click(rules(0), R.id.chkBanApp);
		// Back with unsaved changes must ask before finishing; the positive answer discards, so
		// the trackee's ban flag returns to its saved false.
		da.onBackPressed();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("There are unsaved changes. Discard?", shadowOf(d).getMessage().toString());
		assertFalse(da.isFinishing());

		ManageTrackeesTest.answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(da.isFinishing());
		assertFalse(TrackeeDetailActivity.isChanged);
		assertFalse(MainFragment.trackeelists.get("alice@example.com").data.getManagedAppData().get(0).getBanned());
	}

	/** The picker that a rotation makes again still edits the app it was opened for. */
	@Test
	public void pickersShownDuringARotationKeepTheirApp() {
		// Opens the places picker for Minecraft (group 1) and then recreates the activity; the
		// picker restored by the fragment manager must still edit group 1, while YouTube at group
		// 0 keeps School.
		click(rules(1), R.id.btnAppPlaces); // Minecraft
		TestSupport.waitFor(() -> true);
		da = ManageTrackeesTest.detail.recreate().get();
		TestSupport.waitFor(() -> true);
		PlacePickerFrag pp = (PlacePickerFrag) da.getSupportFragmentManager().findFragmentByTag("placep");
		LinearLayout boxes = (LinearLayout) pp.getView().findViewById(R.id.pickplayout);
		boxes.getChildAt(0).performClick(); // Home
		boxes.getChildAt(2).performClick(); // OK
		assertEquals("[Home]", AppDetailActivity.aev.getChild(1, 0).getNotatplaces().toString());
		assertEquals("[School]", AppDetailActivity.aev.getChild(0, 0).getNotatplaces().toString());

		// Same check for the time picker: 1:15 gives Minecraft 75 minutes (60 + 15) while YouTube
		// keeps its 90.
		click(AppDetailActivity.aev.getChildView(1, 0, true, null, null), R.id.btnMaxTime);
		TestSupport.waitFor(() -> true);
		da = ManageTrackeesTest.detail.recreate().get();
		TestSupport.waitFor(() -> true);
		((TimePickerFragmentApp) da.getSupportFragmentManager().findFragmentByTag("timePicker2")).onTimeSet(null, 1, 15);
		assertEquals(75, (int) AppDetailActivity.aev.getChild(1, 0).getMaxminutesperday());
		assertEquals(90, (int) AppDetailActivity.aev.getChild(0, 0).getMaxminutesperday());
	}

	@Test
	public void dailyLimitNeverSetIsCheckedFromZero() {
		// Opens bob's detail over the one from setup; his third app has no daily limit, so its box
		// starts unchecked and checking it shows 00:00 on the time button.
		da = ManageTrackeesTest.openDetail("bob@example.com");
		ManageTrackeesTest.selectTab(da, 2);
		View row = rules(2); // Chrome: the server holds no limit
		assertFalse(((CheckBox) row.findViewById(R.id.chkMaxAppMinutes)).isChecked());
		click(row, R.id.chkMaxAppMinutes);
		assertEquals("00:00", ((Button) row.findViewById(R.id.btnMaxTime)).getText().toString());
	}
}
