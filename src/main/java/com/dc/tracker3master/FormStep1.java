/*
 * Second wizard step: it shows whose settings are being edited and links a phone contact to the
 * chosen trackee. The button opens the system phone picker. The returned row is looked up for its
 * number and display name, which are stored in shared preferences under keys built from the
 * trackee's name, and the label is updated.
 */
package com.dc.tracker3master;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import org.priratra.wizardroid.WizardStep;

public class FormStep1 extends WizardStep {
    /**
     * Only this code is accepted in onActivityResult, so results for other requests are ignored.
     */
    public static final int REQUEST_PICK_CONTACT = 10532;

    TextView txtName;
    Button btnLink;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
	}
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("curChoice", true);
    }
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.step_form_one, container, false);
		Log.d("T3MASTER", "Form1 onCreate, for "+WizStoreFragment.mTrackee.data.getEmail());
			
		txtName = (TextView) v.findViewById(R.id.txtWizName);
		
	    	txtName.setText("Settings for: "+MapFrag.GetRealName(WizStoreFragment.mTrackee.name,getActivity()));
	    	btnLink = (Button) v.findViewById(R.id.btnWizLinkContact);
	    	
	    	btnLink.setOnClickListener(new View.OnClickListener() {
	    		@Override
	    		public void onClick(View arg0) {
	    	        // Picking from the phone data URI returns a URI whose last path segment is
	    	        // that phone row's _ID, which onActivityResult relies on.
	    	        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
	    	        startActivityForResult(intent, REQUEST_PICK_CONTACT);

	    		}
	    	});

		
		
		return v;
	}
	@Override
	public void onActivityResult( int requestCode, int resultCode,Intent data) {
		// data is null when the picker was cancelled
		if( requestCode == REQUEST_PICK_CONTACT && data != null ) { 
			Uri result = data.getData();
			if( result != null ) {

				Log.v("T3MASTER", "Got a result: " + result.toString());

				String id = result.getLastPathSegment();
				// The query filters on Phone._ID, so at most one row is expected.
				Cursor c = getActivity().getContentResolver().query( ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone._ID + "=?", new String[] { id }, null );
				// Phone.DATA holds the phone number for this kind of row.
				int phoneIdx = c.getColumnIndex( ContactsContract.CommonDataKinds.Phone.DATA );
				int nameIdx = c.getColumnIndex (ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
				// Any count other than exactly one skips the update with no log; only a failed
				// move to the first row logs a warning.
				if( c.getCount() == 1 ) { 
					if( c.moveToFirst() ) {
						String phone = c.getString( phoneIdx );
						Log.d("T3MASTER","Got phone number: "+phone);
						String contactName = c.getString(nameIdx);
						Log.d("T3MASTER","Got name: "+contactName);
						saveContactInfo(phone,contactName);
						txtName.setText("Settings for: "+contactName);
						Toast.makeText(getActivity(), "Contact Linked!",
								   Toast.LENGTH_LONG).show();
					} else { 
						Log.w("T3MASTER", "No results");
					}
				}
				// The cursor is closed on every path that reaches the count check.
				c.close();
			}
		}

		
	}
	
	/**
	 * Example: for a trackee named "bob", the number goes under "bobphone" and the contact's name
	 * under "bobname".
	 */
	public void saveContactInfo(String phone, String name) {
		SharedPreferences settings = getActivity().getSharedPreferences("t3masterprefs",
				Context.MODE_MULTI_PROCESS);
		// Here is the actual phone
		final String phonekey = WizStoreFragment.mTrackee.name+"phone";
		// Here is Name associated with phone
		final String namekey = WizStoreFragment.mTrackee.name+"name";
		
		final SharedPreferences.Editor e = settings.edit();
		// Each commit writes synchronously; the editor keeps earlier puts, so later commits write
		// the same values again.
		e.putString(phonekey, phone).commit();
		e.putString(namekey, name).commit();
		e.commit();
	}
	
    /**
     * This is empty, so leaving this step changes nothing in the trackee.
     */
    private void bindDataFields() {
    }
	
	
	@Override
	public void onExit(int exitCode) {
        switch (exitCode) {
        case WizardStep.EXIT_NEXT:
        	bindDataFields();
            break;
	    }
	}
}
