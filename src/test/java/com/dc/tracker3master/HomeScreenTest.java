/*
 * Exercises MainActivity's home screen against a fresh StubServer for each test: the
 * navigate-to-me and navigate-to-there buttons, the map opened from the trackee list, and the map
 * opened by launch extras. Navigation requests are checked as server messages of the form
 * NavTo:lat,lng, one for each trackee ticked in the chooser dialog. shownMap waits until a MapFrag
 * fills the main container before returning it.
 */
package com.dc.tracker3master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	StubServer server;

	@After
	public void stop() {
		// Each test starts its own server; the null check covers a start that throws.
		if (server != null)
			server.stop();
	}

	static MapFrag shownMap(MainActivity ac) {
		// The map fragment is swapped in after the triggering call returns, so this waits for it
		// before casting.
		TestSupport.waitFor(() -> ac.getSupportFragmentManager().findFragmentById(R.id.main_frag_container) instanceof MapFrag);
		return (MapFrag) ac.getSupportFragmentManager().findFragmentById(R.id.main_frag_container);
	}

	@Test
	public void navToMeSendsThisPhonesLocationToEachTrackeePicked() throws Exception {
		server = TestSupport.startServer();
		MainActivity ac = TestSupport.startMain();
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(53.5);
		here.setLongitude(-6.25);
		// Sets the GPS last known location that navigate-to-me reads for this phone.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

		ac.findViewById(R.id.btnNavToMe).performClick();
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Ticks the first two trackees; OK sends one message to each, so two arrive with different
		// recipients and the same point.
		shadowOf(d).clickOnItem(0);
		shadowOf(d).clickOnItem(1);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> server.getMessages().size() == 2);

		// Coordinates are sent as plain lat,lng: 53.5 and -6.25 give NavTo:53.5,-6.25.
		assertEquals("NavTo:53.5,-6.25", server.getMessages().get(0)[1]);
		assertEquals("NavTo:53.5,-6.25", server.getMessages().get(1)[1]);
		assertTrue(!server.getMessages().get(0)[0].equals(server.getMessages().get(1)[0]));
	}

	@Test
	public void navToMeWithNoKnownLocationSendsNothing() throws Exception {
		server = TestSupport.startServer();
		MainActivity ac = TestSupport.startMain();
		// No last known location is set, so after a trackee is picked the app shows an alert
		// instead of sending.
		ac.findViewById(R.id.btnNavToMe).performClick();
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(d).clickOnItem(0);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Waits for a new alert to replace the chooser before reading its message.
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != d);
		assertEquals("Your location is not known yet. Please try again later",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(server.getMessages().isEmpty());
	}

	@Test
	public void navToThereSendsThePointPickedOnTheMap() throws Exception {
		server = TestSupport.startServer();
		MainActivity ac = TestSupport.startMain();
		ac.findViewById(R.id.btnNavToThere).performClick();
		// Navigate-to-there opens a FenceMapFrag under tag mapfragd; a long-press on its map picks
		// the destination and opens the chooser.
		TestSupport.waitFor(() -> ac.getSupportFragmentManager().findFragmentByTag("mapfragd") != null);
		FenceMapFrag fmf = (FenceMapFrag) ac.getSupportFragmentManager().findFragmentByTag("mapfragd");

		fmf.mMap.getOnMapLongClickListener().onMapLongClick(new LatLng(53.4, -6.3));
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(d).clickOnItem(0);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> server.getMessages().size() == 1);
		assertEquals("NavTo:53.4,-6.3", server.getMessages().get(0)[1]);
	}

	@Test
	public void navToMeWithNoTrackeesSaysSo() throws Exception {
		// A seed with one tracker and no trackees makes navigate-to-me report that nobody is
		// tracked.
		File seed = File.createTempFile("seed", ".json");
		Files.writeString(seed.toPath(),
				"{\"trackers\":[{\"email\":\"tracker@example.com\",\"trackeeList\":[]}],\"trackees\":[]}");
		server = TestSupport.startServer(seed);
		MainActivity ac = TestSupport.startMain();

		ac.findViewById(R.id.btnNavToMe).performClick();
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("You aren't tracking anybody yet!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void mapShowsTheTrackeeChosenAndNavigatesToIt() throws Exception {
		server = TestSupport.startServer();
		MainActivity ac = TestSupport.startMain();
		ExpandableListView lv = (ExpandableListView) ac.findViewById(R.id.expandabletrackeelist);
		// Tapping the first trackee's last position opens the map with a marker titled by that
		// trackee and a circle of radius 18 around it.
		lv.getExpandableListAdapter().getChildView(0, 0, true, null, lv).findViewById(R.id.txtLastPosChild)
				.performClick();

		MapFrag mf = shownMap(ac);
		Marker m = mf.mMap.getMarkers().get(0);
		assertEquals("alice@example.com", m.getTitle());
		assertEquals(53.3438, m.getPosition().latitude, 1e-9);
		assertEquals(18, mf.mMap.getCircles().get(0).getRadius(), 1e-9);

		Spinner spin = (Spinner) mf.getView().findViewById(R.id.spinTrackMap);
		// A touch-down is dispatched before setSelection, as a user touches the spinner first; the
		// marker then switches to bob.
		spin.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		int bob = MainFragment.addt.GetPosForName("bob@example.com");
		spin.setSelection(bob);
		TestSupport.waitFor(() -> mf.mMap.getMarkers().get(0).getTitle().equals("bob@example.com"));
		assertEquals(-6.065, mf.mMap.getMarkers().get(0).getPosition().longitude, 1e-9);

		// Clicking the info window starts navigation with a google.navigation URI holding the
		// marker's lat,lng.
		mf.mMap.getOnInfoWindowClickListener().onInfoWindowClick(mf.mMap.getMarkers().get(0));
		assertEquals("google.navigation:ll=53.387,-6.065",
				shadowOf(ac).getNextStartedActivity().getData().toString());
	}

	@Test
	public void positionTapAfterARotationOpensTheMap() throws Exception {
		server = TestSupport.startServer();
		// Waits for loading to finish, recreates the activity as a rotation does, and waits again
		// before tapping the second trackee's position.
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		TestSupport.waitFor(() -> !c.get().mfstate.isShowWait);
		MainActivity ac = c.recreate().get();
		TestSupport.waitFor(() -> !ac.mfstate.isShowWait);
		ExpandableListView lv = (ExpandableListView) ac.findViewById(R.id.expandabletrackeelist);
		lv.getExpandableListAdapter().getChildView(1, 0, true, null, lv).findViewById(R.id.txtLastPosChild)
				.performClick();
		assertEquals("bob@example.com", shownMap(ac).mMap.getMarkers().get(0).getTitle());
	}

	@Test
	public void launchModesDrawTheirMarker() throws Exception {
		server = TestSupport.startServer();
		// Each launch extra names a trackee and the marker title shows which mode opened the map;
		// both draw bob's last position at latitude 53.387.
		String[][] modes = { { "fetchme", "Fetch me! request for bob@example.com" },
				{ "shownew", "Loc Update for bob@example.com" } };
		for (String[] mode : modes) {
			Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
					.putExtra(mode[0], "bob@example.com");
			MainActivity ac = Robolectric.buildActivity(MainActivity.class, i).setup().get();
			MapFrag mf = shownMap(ac);
			TestSupport.waitFor(() -> !mf.mMap.getMarkers().isEmpty());
			assertEquals(mode[1], mf.mMap.getMarkers().get(0).getTitle());
			assertEquals(53.387, mf.mMap.getMarkers().get(0).getPosition().latitude, 1e-9);
		}
	}
}
