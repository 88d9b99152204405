/*
 * The final wizard step, which blocks moving on until the user saves. Pressing OK sends the stored
 * trackee data to the server through UpdateTrackeeTask while the wizard activity shows its waiting
 * dialog. On success the block is lifted and SendMessagesTask asks the trackee to refresh; when
 * the send finishes, the task closes the waiting dialog and reports the result. If the save fails,
 * the waiting dialog closes with an error and the block stays in place.
 */
package com.dc.tracker3master;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.dorlazo.messageEndpoint.MessageEndpoint;
import com.dorlazo.trackeeendpoint.Trackeeendpoint;
import com.dorlazo.trackeeendpoint.model.Trackee;

import org.priratra.wizardroid.WizardStep;

public class FormStepLast extends WizardStep{

	public static final int REQUEST_PICK_CONTACT=10532;
	
	Button btnOK;
	
	
	
	private void showDialog(String message) {
	    Log.d("T3MASTER", "Showing Dialog, message: "+message);
	    new AlertDialog.Builder(getActivity())
	      .setMessage(message)
	      .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int id) {
	          dialog.dismiss();
	        }
	      })
	      .show();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 // Keeps the fragment object across activity recreation, so the running inner tasks, which
		 // hold a reference to this instance, can still reach it.
		 setRetainInstance(true);
		
	}
	public void AlertNo(){
		showDialog("Please save first or press back to abort");
	}
	
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, 
      Bundle savedInstanceState) 
    {
    	NoNext(); //cannot skip this dialog without clicking OK
        View v = inflater.inflate(R.layout.step_form_last, container, false);
        
        btnOK = (Button)v.findViewById(R.id.btnWizOK);
        
        btnOK.setOnClickListener(new View.OnClickListener(){

			// Starts the save and then shows the waiting dialog; the order is harmless because
			// onPostExecute runs on the UI thread only after this handler returns. A stored
			// trackee is required.
			public void onClick(View arg0) {
				//oktouch
				new UpdateTrackeeTask(getActivity()).execute(WizStoreFragment.mTrackee.data);
		
				((WizActivity) getActivity()).ShowWaiting();
				
			}
        	
        });
		  return v;
    }
public void setMenuVisibility(boolean visible) {
		
	    super.setMenuVisibility(visible);
	    // If a save is still waiting, the waiting dialog is shown again when the step becomes
	    // visible, once it is attached.
	    if(visible && WizStoreFragment.isWaiting && getActivity() != null)
	    	((WizActivity) getActivity()).ShowWaiting();
	   
	}
	
	 @Override
	 public void onExit(int exitCode) {
	     switch (exitCode){
	     
	     }
	 }	
	 
	  
	 /**
	  * Sends the refresh message after a save. Its constructor replaces the shared
	  * MainFragment.credential with one for the stored account, so later users of that field, such
	  * as FormStep6's send task, pick up this account.
	  */
	 public class SendMessagesTask extends AsyncTask<String, Void, Boolean> {
		    
		    Exception exceptionThrown = null;
		    Activity activity;
		    MessageEndpoint messageEndpoint; 
		      /**
		       * @param activity the wizard activity showing the waiting dialog.
		       */
		      public SendMessagesTask(Activity activity) {
		        this.activity = activity;
		    	  SharedPreferences sp =  activity.getSharedPreferences("t3masterprefs", Context.MODE_MULTI_PROCESS	);
	  	        
	  	        // Falls back to the empty string when no account name is stored.
	  	        String accntname = sp.getString("accountName", "");
	    		//// Pick the account
	    		MainFragment.credential =GoogleAccountCredential.usingAudience(activity,
	      	            "server:client_id:YOUR_CLIENT_ID.apps.googleusercontent.com");

	    		MainFragment.credential.setSelectedAccountName(accntname);
	    		
		 	        MessageEndpoint.Builder endpointBuilder = new MessageEndpoint.Builder(
		        		            AndroidHttp.newCompatibleTransport(),
		        		            new GsonFactory(), MainFragment.credential);
		 	        messageEndpoint = CloudEndpointUtils.updateBuilder(endpointBuilder).build();  
		        
		      }
		      @Override // AsyncTask func
		      protected Boolean doInBackground(String... params) {
		        String recipient = params[0];
		        String message = params[1];
		        Log.d("T3MASTER", "sending gcm");
		        Log.d("T3MASTER", "recipient: "+recipient);
		        Log.d("T3MASTER", "message: "+message);
		       
		        try {
		         
		          messageEndpoint.sendMessageToTrackeeEmail(message,recipient).execute();
		         
		          return true;
		        } catch (Exception e) {
		          exceptionThrown = e;
		        }
		        return false;
		      }

		      @Override // Post Exec func
		      protected void onPostExecute(Boolean res) {
		        // Both outcomes that reach this point close the waiting dialog: an exception shows
		        // an error naming the endpoint's base URL, and success reports the save.
		        if (exceptionThrown != null) {
		          Log.e("T3MASTER", "Exception when sending Messag", exceptionThrown);
		          showDialog("Failed to send! at the endpoint at "+messageEndpoint.getBaseUrl() +", "+
		                  "check log for details");
		          ((WizActivity)activity).StopWaiting();
		        	
		          
		        } else if (!res) {
		          Log.e("T3MASTER", "Send Failure");
		        } else {
		        		 Log.d("T3MASTER", "Send Success");
				         ((WizActivity)activity).StopWaiting();
				         showDialog("Saved!");
		        }
		      }
		    }

	  /**
	   * The current activity must be a WizActivity, since onPostExecute casts it to one.
	   */
	  public void SendGCM(String addressee, String message){
	 	 new SendMessagesTask(getActivity()).execute(addressee,message);
	  }
	  
	  /**
	   * Saves the whole trackee record on the server; the context it receives must be a
	   * WizActivity, since the failure path casts it to one.
	   */
	  private class UpdateTrackeeTask extends AsyncTask<Trackee, Void, Boolean> {
		    Exception exceptionThrown = null;
		    Context mContext;
		    Trackee toSave;
		    Trackeeendpoint trackeeEndpoint;
			
		      /*
		       * @param context the wizard activity; used for preferences and credentials.
		       */
		      public UpdateTrackeeTask(Context context) {
		        mContext = context;
		        //use android audience
		  	  	GoogleAccountCredential credential = GoogleAccountCredential.usingAudience(context,
				            "server:client_id:YOUR_CLIENT_ID.apps.googleusercontent.com");
				String accountName = context.getSharedPreferences("t3masterprefs", Context.MODE_MULTI_PROCESS	).getString("accountName", "");
		
		    		//// Pick the account
				Log.d("T3MASTER", "AccountName is "+accountName);

		  	    credential.setSelectedAccountName(accountName);
           
		        Trackeeendpoint.Builder endpointBuilder = new Trackeeendpoint.Builder(
		        		            AndroidHttp.newCompatibleTransport(),
		        		            new GsonFactory(), credential);
		        		        trackeeEndpoint = CloudEndpointUtils.updateBuilder(endpointBuilder).build();
		        		      
		      }
		    
			@Override
		    protected Boolean doInBackground( Trackee... params) {
		        
		        try {
		        	Trackee tinsert = params[0];
		        	toSave=tinsert;
		        	
		        	 
		        	 // Any exception from the call is stored for onPostExecute instead of being
		        	 // thrown on the worker thread.
		        	 trackeeEndpoint.saveTrackeeChanges(tinsert	).execute(); 
		        	 return true;
		        } catch (Exception e) {
		          exceptionThrown = e;
		        }
		        return false;
		      }
		      
		      @Override
		      protected void onPostExecute(Boolean res) {
		        if (exceptionThrown != null) {
		          Log.e("T3MASTER", "Exception when saving trackee", exceptionThrown);
		          showDialog("Failed to save data, Please try again later");
		          ((WizActivity)mContext).StopWaiting();
		        } 
		        else{ //post result
		        		// On success the waiting dialog stays open until SendMessagesTask closes
		        		// it, while NextOK lifts the block on moving forward right away.
		        		Log.d("T3MASTER", "Saved! Sending GCM");
		        	 	SendGCM(toSave.getEmail(), "refreshyourself");
		        	 	NextOK();	
		             }
		      }
		  	}

}
