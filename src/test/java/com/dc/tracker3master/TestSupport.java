package com.dc.tracker3master;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Starts the server stand-in and the app against it, as a user with an account would. */
public class TestSupport {

	public static final String ACCOUNT = "tracker@example.com";
	static String ACCOUNT_OVERRIDE = null;

	/** Starts the server stand-in on stubs/seed.json and points the app at it. */
	public static StubServer startServer() throws Exception {
		return startServer(new File("stubs/seed.json"));
	}

	public static StubServer startServer(File seed) throws Exception {
		StubServer server = StubServer.start(seed, 0);
		pointAt("http://127.0.0.1:" + server.getPort() + "/_ah/api/");
		return server;
	}

	/** Sets the server setting and the account, and forgets what an earlier test loaded. */
	public static void pointAt(String url) {
		Application app = RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("serveraddress", url).commit();
		app.getSharedPreferences("t3masterprefs", Context.MODE_MULTI_PROCESS).edit()
				.putString("accountName", ACCOUNT_OVERRIDE != null ? ACCOUNT_OVERRIDE : ACCOUNT).commit();
		MainFragment.trackeelists.clear();
		MainFragment.trackeedatalists.clear();
		MainFragment.hasTracker = false;
		MainFragment.addt = null;
		MapFrag.td = null;
		TrackeeDetailActivity.isChanged = false;
	}

	/** Starts MainActivity and waits until its load has finished. */
	public static MainActivity startMain() {
		final MainActivity ac = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> !ac.mfstate.isShowWait);
		return ac;
	}

	/** Runs the main looper until cond holds (background tasks run on real threads), 10 s at most. */
	public static void waitFor(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean())
				return;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
		fail("timed out waiting");
	}
}
