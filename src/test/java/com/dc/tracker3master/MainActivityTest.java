/*
 * Robolectric tests of MainActivity's home screen against StubServer, which TestSupport starts on
 * stubs/seed.json. Each test sets the server address and account through TestSupport and starts
 * the activity. It then runs the main looper until the load ends and checks the trackee list,
 * MainFragment's static lists, a dialog or the stored preferences. Tests without a live server
 * leave server null, which is why stop checks it.
 */
package com.dc.tracker3master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.preference.EditTextPreference;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	StubServer server;

	@After
	public void stop() {
		if (server != null)
			server.stop();
	}

	/**
	 * Reads child 0 of the group; the cast fails if id does not name a TextView in that row.
	 */
	static String childText(ExpandableListAdapter a, int group, int id) {
		return ((TextView) a.getChildView(group, 0, true, null, null).findViewById(id)).getText().toString();
	}

	@Test
	public void homeListShowsEachTrackeesLastCheckInAndPosition() throws Exception {
		server = TestSupport.startServer();
		MainActivity ac = TestSupport.startMain();

		ExpandableListAdapter a = ((ExpandableListView) ac.findViewById(R.id.expandabletrackeelist))
				.getExpandableListAdapter();
		// The expected names, texts and numbers come from stubs/seed.json, which lists two
		// trackees; editing the seed changes what these asserts must read.
		assertEquals(2, a.getGroupCount());
		assertEquals("alice@example.com", ((TextView) a.getGroupView(0, false, null, null)).getText().toString());
		assertTrue(childText(a, 0, R.id.txtLastCheckinChild).contains("School (enter)"));
		assertTrue(childText(a, 0, R.id.txtLastPosChild).contains("53.3438, -6.2546"));
		assertTrue(childText(a, 1, R.id.txtLastCheckinChild).contains("Football Club (exit)"));
		assertEquals(2, MainFragment.trackeelists.size());
		assertEquals(53387000, MainFragment.trackeedatalists.get("bob@example.com").LastLat);
	}

	@Test
	public void firstRunAsksForTheAccountThenLoads() throws Exception {
		server = TestSupport.startServer();
		// Removed after startServer because its pointAt writes accountName back; without it the
		// activity must ask for an account.
		RuntimeEnvironment.getApplication().getSharedPreferences("t3masterprefs", Context.MODE_MULTI_PROCESS)
				.edit().remove("accountName").commit();
		// Static field, so a value left by an earlier test in the same runner would carry over.
		MainFragment.pickerOpened = false;
		MainActivity ac = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity.IntentForResult chooser = shadowOf(ac).getNextStartedActivityForResult();
		assertEquals(MainActivity.REQUEST_ACCOUNT_PICKER, chooser.requestCode);
		assertTrue(MainFragment.trackeelists.isEmpty());

		shadowOf(ac).receiveResult(chooser.intent, Activity.RESULT_OK,
				new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, TestSupport.ACCOUNT));
		// The load after the account pick runs off the main thread; waitFor idles the main looper
		// until the wait state ends.
		TestSupport.waitFor(() -> !ac.mfstate.isShowWait);
		assertEquals(2, MainFragment.trackeelists.size());
		assertEquals(TestSupport.ACCOUNT, RuntimeEnvironment.getApplication()
				.getSharedPreferences("t3masterprefs", Context.MODE_MULTI_PROCESS).getString("accountName", null));
	}

	@Test
	public void serverDownShowsTheMessage() throws Exception {
		// freePort has already closed its socket, so this address points at a port the test does
		// not serve and the load fails.
		TestSupport.pointAt("http://127.0.0.1:" + freePort() + "/_ah/api/");
		MainActivity ac = TestSupport.startMain();

		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(d).getMessage().toString().startsWith("Could not load your trackees"));
		assertTrue(MainFragment.trackeelists.isEmpty());
		assertTrue(!ac.isFinishing());
	}

	@Test
	public void clientsUseTheServerSetByTheSettingsScreen() throws Exception {
		// The first load fails on a closed port. startServer then aims the settings at the live
		// server, and this pointAt aims them away again and empties MainFragment's lists. The two
		// trackees at the end can therefore only come from the address typed into the settings
		// screen.
		TestSupport.pointAt("http://127.0.0.1:" + freePort() + "/_ah/api/");
		MainActivity ac = TestSupport.startMain();
		server = TestSupport.startServer();
		TestSupport.pointAt("http://127.0.0.1:" + freePort() + "/_ah/api/");

		shadowOf(ac).clickMenuItem(R.id.action_settings);
		Intent i = shadowOf(ac).getNextStartedActivity();
		SettingsActivity sa = Robolectric.buildActivity(SettingsActivity.class, i).setup().get();
		PrefsFragment pf = (PrefsFragment) sa.getFragmentManager().findFragmentById(android.R.id.content);
		EditTextPreference p = (EditTextPreference) pf.findPreference("serveraddress");
		// EditTextPreference.setText persists the value to the default shared preferences, the
		// same place pointAt writes serveraddress.
		p.setText("http://127.0.0.1:" + server.getPort() + "/_ah/api/");

		shadowOf(ac).clickMenuItem(R.id.action_refresh);
		TestSupport.waitFor(() -> !ac.mfstate.isShowWait);
		assertEquals(2, MainFragment.trackeelists.size());
	}

	/**
	 * Binding port 0 lets the system choose a free port; the socket closes when the try block ends
	 * and the number is returned.
	 */
	static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}
}
