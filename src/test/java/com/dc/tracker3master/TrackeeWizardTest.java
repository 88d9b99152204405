/*
 * Robolectric tests of the trackee settings wizard, opened from MainActivity's new-trackee menu
 * item and run against StubServer. Each test starts a fresh server and main screen, then opens the
 * wizard on its trackee chooser. The helpers press buttons and idle the main looper once after
 * each press so step changes and server calls are seen. The tests walk the steps in order, from
 * the pick through FormStep1 to FormStepLast. They check what the form shows, what it writes into
 * MainFragment's cached trackee and what reaches the server on OK.
 */
package com.dc.tracker3master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The trackee settings wizard (WizActivity / FormWizard) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrackeeWizardTest {

	static final String ALICE = "alice@example.com", BOB = "bob@example.com";

	/** Stands in for the contacts provider: one phone row, Alice Smith's. */
	public static class Contacts extends ContentProvider {
		public boolean onCreate() { return true; }
		/**
		 * Gives the one phone row only when the first selection argument is 7, the id the test
		 * appends to Phone.CONTENT_URI; any other id yields an empty cursor. a must hold at least
		 * one element, or this throws.
		 */
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(new String[] { Phone._ID, Phone.DATA, Phone.DISPLAY_NAME });
			if ("7".equals(a[0]))
				c.addRow(new Object[] { 7, "+35315550177", "Alice Smith" });
			return c;
		}
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	StubServer server;
	MainActivity main;
	/**
	 * Replaced by each open(), so the helpers below act on the latest wizard.
	 */
	WizActivity w;

	@Before
	public void start() throws Exception {
		server = TestSupport.startServer();
		main = TestSupport.startMain();
		open();
	}

	/** Opens the wizard as MainActivity's menu item does. */
	void open() {
		shadowOf(main).clickMenuItem(R.id.action_newtrackee);
		w = Robolectric.buildActivity(WizActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		TestSupport.waitFor(() -> true);
	}

	@After
	public void stop() {
		server.stop();
	}

	@SuppressWarnings("unchecked")
	<T> T v(int id) {
		return (T) w.findViewById(id);
	}

	String text(int id) {
		return ((TextView) v(id)).getText().toString();
	}

	/**
	 * The single idle lets work the click posted to the main looper run before the caller reads
	 * the screen.
	 */
	void click(int id) {
		w.findViewById(id).performClick();
		TestSupport.waitFor(() -> true);
	}

	void next(int times) {
		for (int i = 0; i < times; i++)
			click(R.id.wizard_next_button);
	}

	/**
	 * Selects the entry whose text equals the name and presses Next; an unknown name keeps the
	 * current selection and still advances.
	 */
	void pick(String trackee) {
		Spinner s = v(R.id.spnWizChoose);
		for (int i = 0; i < s.getAdapter().getCount(); i++)
			if (s.getAdapter().getItem(i).toString().equals(trackee))
				s.setSelection(i);
		next(1);
	}

	String lastMessage() {
		// String.valueOf turns the message into a String so equals works in waitFor conditions; a
		// null message reads as the text null.
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void fromMenuEveryStepToSave() {
		pick(ALICE);
		// FormStep1: link a contact
		assertEquals("Settings for: " + ALICE, text(R.id.txtWizName));
		// Registered before the link button, so the contact query made after the pick result is
		// answered by Contacts.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		click(R.id.btnWizLinkContact);
		Intent picker = shadowOf(w).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, picker.getAction());
		shadowOf(w).receiveResult(picker, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "7")));
		assertEquals("Settings for: Alice Smith", text(R.id.txtWizName));
		assertEquals("Contact Linked!", ShadowToast.getTextOfLatestToast());
		// The linked number is stored in the app's preferences under the trackee's name followed
		// by phone.
		assertEquals("+35315550177", w.getSharedPreferences("t3masterprefs", Context.MODE_MULTI_PROCESS)
				.getString(ALICE + "phone", null));
		next(1);
		// FormStep2: two phones
		assertEquals("+35315550101", text(R.id.editTextWizPhone1));
		assertEquals("+35315550102", text(R.id.editTextWizPhone2));
		((EditText) v(R.id.editTextWizPhone2)).setText("+35315550199");
		next(1);
		// FormStep3: push and mail
		assertTrue(((CheckBox) v(R.id.checkBoxWizPush)).isChecked());
		assertTrue(((CheckBox) v(R.id.CheckBoxWizMail)).isChecked());
		click(R.id.CheckBoxWizMail);
		next(1);
		// FormStep4: SMS location requests
		assertTrue(((CheckBox) v(R.id.checkBoxAllowLocQ)).isChecked());
		assertEquals("findalice", text(R.id.editTextPasswd));
		click(R.id.checkBoxAllowLocQ);
		((EditText) v(R.id.editTextPasswd)).setText("newpw");
		next(1);
		// FormStep5point5: speed limit, web history, SMS filter
		assertFalse(((CheckBox) v(R.id.checkBoxSpeedLimit)).isChecked());
		assertTrue(((CheckBox) v(R.id.checkBoxWebHistory)).isChecked());
		assertFalse(((CheckBox) v(R.id.checkBoxSuspSMS)).isChecked());
		click(R.id.checkBoxSpeedLimit);
		((EditText) v(R.id.editTextSpeedLimit)).setText("80");
		click(R.id.checkBoxWebHistory);
		click(R.id.checkBoxSuspSMS);
		next(1);
		// FormStep6: the trackee's fences
		assertEquals("Checkins for: Alice Smith", text(R.id.textViewNameT));
		assertEquals(2, ((Spinner) v(R.id.spinnerFence)).getAdapter().getCount());
		// Skips FormStep6 and the explanation step, landing on FormStep5.
		next(2); // and FormStepAppExplain
		// FormStep5: apps
		assertTrue(((CheckBox) v(R.id.checkBoxApps)).isChecked());
		assertTrue(((CheckBox) v(R.id.chkNewAppAlert)).isChecked());
		assertTrue(((CheckBox) v(R.id.chkAppReport)).isChecked());
		click(R.id.chkAppReport);
		next(1);
		// FormStepLast: Next is blocked until OK saves
		next(1);
		assertEquals("Please save first or press back to abort", lastMessage());
		click(R.id.btnWizOK);
		TestSupport.waitFor(() -> "Saved!".equals(lastMessage()));

		JsonObject t = server.getTrackee(ALICE);
		// Each value traces to a step above: both phones with phone 2 replaced, and maillist empty
		// because mail was unticked. pushlist holds the account TestSupport sets, the speed limit
		// is 80, web history is off and the SMS filter on after their clicks, and app report is
		// off.
		assertEquals("[\"+35315550101\",\"+35315550199\"]", t.get("whiteListLocRequest").toString());
		assertEquals("+35315550101", t.get("emergencyPhone").getAsString());
		assertEquals("[]", t.get("maillist").toString());
		assertEquals("[\"tracker@example.com\"]", t.get("pushlist").toString());
		assertFalse(t.get("smslocAllowed").getAsBoolean());
		assertEquals("newpw", t.get("smslocPassword").getAsString());
		assertEquals(80, t.get("speedlimit").getAsInt());
		assertFalse(t.get("reportHistory").getAsBoolean());
		assertTrue(t.get("smsfilter").getAsBoolean());
		assertTrue(t.get("managingApps").getAsBoolean());
		assertTrue(t.get("alertOnNewAppInstall").getAsBoolean());
		assertFalse(t.get("reportAppUsage").getAsBoolean());
		// The save recorded exactly one message, addressed to alice.
		assertEquals(1, server.getMessages().size());
		assertEquals(ALICE, server.getMessages().get(0)[0]);
		assertEquals("refreshyourself", server.getMessages().get(0)[1]);
		// Once a save succeeded, Next on the last step closes the wizard.
		next(1);
		assertTrue(w.isFinishing());
	}

	@Test
	public void repickingUndoesTheFirstTrackeesEdits() {
		pick(ALICE);
		next(1);
		((EditText) v(R.id.editTextWizPhone1)).setText("+35315550999");
		next(1);
		// Leaving FormStep2 already writes the edit into MainFragment's cached trackee, before any
		// save.
		assertEquals("+35315550999", MainFragment.trackeelists.get(ALICE).data.getEmergencyPhone());
		// Three Back presses go from FormStep3 through FormStep2 and FormStep1 to the chooser.
		for (int i = 0; i < 3; i++)
			click(R.id.wizard_previous_button);
		pick(BOB);
		// Picking another trackee restores alice's cached phone to its seed value and switches
		// WizStoreFragment to bob.
		assertEquals("+35315550101", MainFragment.trackeelists.get(ALICE).data.getEmergencyPhone());
		assertEquals(BOB, WizStoreFragment.mTrackee.name);
		assertEquals("Settings for: " + BOB, text(R.id.txtWizName));
		next(1);
		assertEquals("+35315550103", text(R.id.editTextWizPhone1));
		// From FormStep2, seven presses pass FormStep3, 4, 5point5, 6, the explanation step and
		// FormStep5 to FormStepLast.
		next(7);
		click(R.id.btnWizOK);
		TestSupport.waitFor(() -> server.getMessages().size() == 1);
		// Bob's seed phone is saved unchanged, and alice's earlier edit never reached the server.
		assertEquals("+35315550103", server.getTrackee(BOB).get("emergencyPhone").getAsString());
		assertEquals("+35315550101", server.getTrackee(ALICE).get("emergencyPhone").getAsString());
		// a wizard opened again has no earlier pick to undo
		w.finish();
		open();
		pick(ALICE);
		assertEquals("Settings for: " + ALICE, text(R.id.txtWizName));
	}

	@Test
	public void saveFailingKeepsNextBlocked() {
		pick(ALICE);
		// From FormStep1, eight presses reach FormStepLast, the same count as pick plus the Next
		// presses in the first test.
		next(8);
		// Changes only the server address, not through pointAt, so the loaded caches stay; the
		// wait below expects the save to this address to fail.
		PreferenceManager.getDefaultSharedPreferences(w).edit()
				.putString("serveraddress", "http://127.0.0.1:1/_ah/api/").commit();
		click(R.id.btnWizOK);
		TestSupport.waitFor(() -> "Failed to save data, Please try again later".equals(lastMessage()));
		next(1);
		assertEquals("Please save first or press back to abort", lastMessage());
		assertFalse(w.isFinishing());
		// The failed save sent no message.
		assertTrue(server.getMessages().isEmpty());
	}
}
