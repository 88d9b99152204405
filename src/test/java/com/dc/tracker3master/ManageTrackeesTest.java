/*
 * Robolectric tests of the trackee detail screen reached from MainActivity's Manage menu. They
 * cover the alerts tab and the fences tab: map drawing, the new and edit fence dialogs, and
 * deletion against StubServer. A fresh server on stubs/seed.json runs for each test. openDetail
 * walks from the main screen through TrackeeListActivity to TrackeeDetailActivity. It and the
 * other helpers idle the main looper so dialog listeners and server calls have run before the
 * asserts.
 */
package com.dc.tracker3master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ManageTrackeesTest {

	StubServer server;

	@Before
	public void start() throws Exception {
		server = TestSupport.startServer();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** The controller of the detail that openDetail opened last. */
	static ActivityController<TrackeeDetailActivity> detail;

	/** From MainActivity's Manage check-ins, picks the named trackee in the list; returns the detail. */
	static TrackeeDetailActivity openDetail(String trackee) {
		MainActivity main = TestSupport.startMain();
		shadowOf(main).clickMenuItem(R.id.action_manage);
		TrackeeListActivity la = Robolectric
				.buildActivity(TrackeeListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView lv = ((TrackeeListFragment) la.getSupportFragmentManager()
				.findFragmentById(R.id.trackee_list)).getListView();
		// The seed holds two trackees; the loop clicks each row whose text equals the name, so
		// with no match no activity starts and the next line fails on a null intent.
		assertEquals(2, lv.getAdapter().getCount());
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			if (lv.getAdapter().getItem(i).toString().equals(trackee))
				lv.performItemClick(null, i, i);
		Intent i = shadowOf(la).getNextStartedActivity();
		// The list passes the trackee name as item_id, and the detail is built from that same
		// intent.
		assertEquals(trackee, i.getStringExtra("item_id"));
		detail = Robolectric.buildActivity(TrackeeDetailActivity.class, i).setup();
		// The condition is true at once, so this idles the main looper exactly once and returns.
		TestSupport.waitFor(() -> true);
		return detail.get();
	}

	/** Selects the detail's tab at index i, as a tap on it does. */
	static void selectTab(TrackeeDetailActivity da, int i) {
		// ActionBar.selectTab calls the tab's listener as a tap would; the idle after it lets the
		// tab's fragment finish its setup.
		da.getActionBar().selectTab(da.getActionBar().getTabAt(i));
		TestSupport.waitFor(() -> true);
	}

	@Test
	public void alertsTabListsTheTrackeesAlerts() {
		TrackeeDetailActivity da = openDetail("bob@example.com");
		// Index 0 is the alerts tab; openDetail leaves the FENCES tab selected, as fencesTab
		// checks.
		selectTab(da, 0);
		ExpandableListAdapter a = ((ExpandableListView) da.findViewById(R.id.expandablealertslist))
				.getExpandableListAdapter();
		assertEquals(2, a.getGroupCount());
		assertEquals("bob@example.com over speed limit",
				((TextView) a.getGroupView(0, false, null, null).findViewById(R.id.textAMessage)).getText().toString());
		assertTrue(((TextView) a.getChildView(0, 0, true, null, null).findViewById(R.id.txtAExtraInfo))
				.getText().toString().startsWith("Travelling at 72 km/h"));
	}

	/** Presses a button of the dialog showing; its listener runs from the main looper. */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		TestSupport.waitFor(() -> true);
	}

	Spinner fencesTab(TrackeeDetailActivity da) {
		// Confirms the detail opened on the FENCES tab, so callers can read the spinner without
		// selecting a tab.
		assertEquals("FENCES", da.getActionBar().getSelectedTab().getText());
		return (Spinner) da.findViewById(R.id.spinnerFence);
	}

	@Test
	public void fencesTabDrawsDeletesAndOpensFormOrWizard() {
		TrackeeDetailActivity da = openDetail("alice@example.com");
		Spinner sp = fencesTab(da);
		assertEquals(2, sp.getCount());
		// Choosing the second fence redraws the small map. The radius check also matches a value
		// printed with a decimal part, such as 600.0.
		sp.setSelection(1);
		TestSupport.waitFor(() -> true);
		String map = ((SupportMapFragment) da.getSupportFragmentManager().findFragmentById(R.id.mapSmall))
				.getMap().describe();
		assertTrue(map, map.contains("Marker: School") && map.contains("Circle: radius 600"));

		da.findViewById(R.id.btnNewFence).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(FenceWizActivity.class.getName(), shadowOf(da).getNextStartedActivity().getComponent().getClassName());
		da.findViewById(R.id.btnNewFence).performClick();
		answer(DialogInterface.BUTTON_NEGATIVE);
		// The default here is true, so a missing extra fails just as a true one would; the edit
		// check below uses false as its default for the same reason.
		assertFalse(shadowOf(da).getNextStartedActivity().getBooleanExtra("iseditmode", true));
		da.findViewById(R.id.btnEditFence).performClick();
		assertTrue(shadowOf(da).getNextStartedActivity().getBooleanExtra("iseditmode", false));
		// The edit button works on this static selection, still School from the spinner choice at
		// index 1.
		assertEquals("School", TrackeeDetailFragmentC.selectedfence.getId());

		da.findViewById(R.id.btnDelFence).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		// Waits until the server has recorded a message; the asserts below read it as the
		// refreshyourself notice that follows the delete.
		TestSupport.waitFor(() -> server.getMessages().size() > 0);
		// The spinner counted two fences for alice before, so exactly one is left, on the server
		// and in the spinner, with Home selected.
		assertEquals(1, server.getTrackee("alice@example.com").getAsJsonArray("fences").size());
		assertEquals("refreshyourself", server.getMessages().get(0)[1]);
		assertEquals(1, sp.getCount());
		assertEquals("Home", ((TextView) sp.getSelectedView()).getText().toString());
	}

	@Test
	public void deleteWithServerDownKeepsTheFence() {
		TrackeeDetailActivity da = openDetail("bob@example.com");
		Spinner sp = fencesTab(da);
		// Stopped after the detail loaded, so the fences are on screen but the delete request
		// cannot reach the server.
		server.stop();

		da.findViewById(R.id.btnDelFence).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		// Waits for the failure dialog; afterwards the spinner and MainFragment's cached copy must
		// both still hold bob's two fences.
		TestSupport.waitFor(() -> "Failed to delete. Please try again later".equals(
				String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		assertEquals(2, sp.getCount());
		assertEquals(2, MainFragment.trackeelists.get("bob@example.com").data.getFences().size());
	}

	/** No fence of the trackee shown before stays selected on a trackee that has none. */
	@Test
	public void deleteOnATrackeeWithNoFencesDeletesNothing() throws Exception {
		// Builds a seed in which alice, the first trackee of stubs/seed.json, has an empty fences
		// array, and restarts the server on it from a temp file.
		JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/seed.json"))).getAsJsonObject();
		seed.getAsJsonArray("trackees").get(0).getAsJsonObject().add("fences", new JsonArray()); // alice
		File f = File.createTempFile("seed", ".json");
		Files.writeString(f.toPath(), seed.toString());
		server.stop();
		server = TestSupport.startServer(f);
		// Opening bob first leaves the static fence selection on one of bob's fences when alice's
		// empty spinner is shown.
		fencesTab(openDetail("bob@example.com"));
		TrackeeDetailActivity da = openDetail("alice@example.com");
		assertEquals(0, fencesTab(da).getCount());

		da.findViewById(R.id.btnDelFence).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		answer(DialogInterface.BUTTON_POSITIVE);
		// No further dialog follows the confirmation and bob's two fences stay on the server, so
		// the leftover selection was not deleted.
		assertSame(confirm, ShadowDialog.getLatestDialog());
		assertEquals(2, server.getTrackee("bob@example.com").getAsJsonArray("fences").size());
	}
}
