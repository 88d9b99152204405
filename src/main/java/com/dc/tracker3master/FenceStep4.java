/*
 * Final wizard page, which uploads the fence held in NewFenceWizard.gf. The save button shows the
 * activity's waiting indicator and runs AddFenceTask, which sends the fence to the trackee
 * endpoint on a background thread. On success the page enables Next and sends a "refreshyourself"
 * message to the fence's email through SendMessagesTask. It then adds the fence to a trackee's
 * fence list and spinner and finishes the activity. A failed message send is retried a minute
 * later through MyGCMRunnable, and again after each later failure.
 */
package com.dc.tracker3master;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.dorlazo.messageEndpoint.MessageEndpoint;
import com.dorlazo.trackeeendpoint.Trackeeendpoint;
import com.dorlazo.trackeeendpoint.model.Geofence;

import java.util.ArrayList;

import org.priratra.wizardroid.WizardStep;

public class FenceStep4 extends WizardStep {
	
	 Dialog wait_dialog;
	 boolean isShowing=false;
          @Override
          public void setMenuVisibility(final boolean visible) {
                      super.setMenuVisibility(visible);
          
                    // A save still running from an earlier visit keeps the waiting indicator up
                    // when this page shows again, once it is attached.
                    if (visible && FenceWizStoreFragment.isWaiting && getActivity() != null)
                    {
                    	((FenceWizActivity) getActivity()).ShowWaiting();
                    }
          }
          /**
           * Appends the fence to the shared adapter MainFragment.adt, creating the adapter if it
           * is absent, and to WizStoreFragment.mTrackee's fence list, creating that list if it is
           * null. It then rebinds FormStep6.spinny, selects the new item and finishes the
           * activity. Any unset static it touches makes it throw, and onPostExecute catches that.
           */
          public void AddToList(Geofence f)
          {
        	    if (MainFragment.adt==null)
        	    {
        	    	MainFragment.adt= new AdapterTrackeeC(getActivity(), android.R.layout.simple_spinner_dropdown_item,new ArrayList<Geofence>());
        	 
        	    }
        	    
        	    
        	    {
        	    	MainFragment.adt.add(f);
        	    	
          	    	if (WizStoreFragment.mTrackee.data.getFences()==null)
                	{
                		WizStoreFragment.mTrackee.data.setFences(new ArrayList<Geofence>());
                	}
          	    	WizStoreFragment.mTrackee.data.getFences().add(f);
        	    	
        	    	
        	    	
            	    MainFragment.adt.notifyDataSetChanged();
            	    MainFragment.adt.notifyDataSetInvalidated();
        	    }
        	   
        	   
        	   Spinner spinref=FormStep6.spinny;
               // Rebinding makes the spinner read the updated adapter; getCount()-1 is then the
               // index of the fence just added.
               spinref.setAdapter(null);
               spinref.setAdapter(MainFragment.adt);
        	    spinref.setSelection(spinref.getCount()-1);
        	   getActivity().finish();
          }
          
          
         
          /**
           * Does the same for the trackee detail screen: it adds to
           * TrackeeDetailFragmentC.mTrackee's fences and selects the last entry in that screen's
           * spinner. Unlike AddToList it does not create MainFragment.adt, so that adapter must
           * already exist.
           */
          public void AddToList2(Geofence f)
          {
	    	if (TrackeeDetailFragmentC.mTrackee.data.getFences()==null)
          	{
          		TrackeeDetailFragmentC.mTrackee.data.setFences(new ArrayList<Geofence>());
          	}
	    	TrackeeDetailFragmentC.mTrackee.data.getFences().add(f);
	    	
    	    	
    	    	
	    	MainFragment.adt.notifyDataSetChanged();
	    	MainFragment.adt.notifyDataSetInvalidated();
	    	
	    	Spinner spinref=TrackeeDetailFragmentC.spinny;
	    	spinref.setAdapter(null);
	    	spinref.setAdapter(MainFragment.adt);
	    	spinref.setSelection(spinref.getCount()-1);
          	getActivity().finish();
        	   
		
		}

          /**
           * Next stays refused, through NoNext in onCreateView, until a save succeeds and
           * onPostExecute calls NextOK.
           */
          @Override
          public void AlertNo()
          {showDialog("Please Save First! Or press back to abort");}
          
          private void showDialog(String message) {
        	     Log.d("T3MASTER","Showing Dialog, message: "+message);
        	     new AlertDialog.Builder(getActivity())
        	     .setMessage(message)
        	     .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

        	         @Override
        	         public void onClick(DialogInterface dialog, int which) {
        	             dialog.dismiss();
        	         }
        	     }).show();
        	 }
          
          @Override
          public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
              View v = inflater.inflate(
                      R.layout.fence_step_four, container, false);

           NoNext();
           wait_dialog = new Dialog(getActivity());
     		wait_dialog.setContentView(R.layout.waiterdialog);
     		wait_dialog.setTitle("Saving. Please wait...");
     		
            
    		Button btnSave=(Button) v.findViewById(R.id.btnSave);
    		btnSave.setOnClickListener(new View.OnClickListener()
    		{

    			@Override
    			public void onClick(View arg0) 
    			{
    				  ((FenceWizActivity) getActivity()).ShowWaiting();
                    	

				      	     // The fence uploaded is the shared object that earlier steps filled,
				      	     // for example SaveFields on step two.
				      	     new AddFenceTask(getActivity()).execute(NewFenceWizard.gf);
    			}
    			
    		});
    		
    		
              return v;
          }
        
          @Override    
          public void onExit(int exitCode) {
            switch (exitCode) {
              case WizardStep.EXIT_NEXT:
                break;
              case WizardStep.EXIT_PREVIOUS:
                break;
            }
          }
          
          /**
           * Posted by SendMessagesTask after a failed send. When it runs, it starts a new send
           * with the same recipient and message, so ctxt must be an Activity.
           */
          private class MyGCMRunnable implements Runnable {
        	    String rec;
        	    String msg;
        	    private final Context ctxt;


        	    MyGCMRunnable(String recip,String msg,Context ct) {
        	        ctxt = ct;
        	        rec=recip;
        	        this.msg=msg;
        	    }
        	    public void run() {
        	        Log.d("DIRK!","Will retry in 1 min");
        	        new SendMessagesTask((Activity)ctxt).execute(rec,msg);
        	    }
        	}
          public void SendGCM(String addressee,String message)
	  {
                 new SendMessagesTask(getActivity()).execute(addressee,message);
	  }
          /**
           * Uploads one fence in doInBackground. The constructor builds an authorised endpoint
           * client from the account name stored in the "t3masterprefs" preferences, or an empty
           * name if none was saved. onPostExecute casts mContext to FenceWizActivity.
           */
          private class AddFenceTask extends AsyncTask<Geofence, Void, Boolean> {

        		Geofence toSave;
        		Exception exceptionThrown = null;
        		Context mContext;
        		Trackeeendpoint trackeeEndpoint ;
        		  public AddFenceTask(Context context)
        	      {
        			  super();
        			  mContext=context;
        				GoogleAccountCredential credential =GoogleAccountCredential.usingAudience(context, "server:client_id:YOUR_CLIENT_ID.apps.googleusercontent.com");
        				SharedPreferences mainprefs=context.getSharedPreferences("t3masterprefs", Context.MODE_MULTI_PROCESS);
        				String accountName=mainprefs.getString("accountName", "");
        				Log.d("T3MASTER","AccountName is "+accountName);
        				credential.setSelectedAccountName(accountName);
        				  Trackeeendpoint.Builder endpointBuilder = new Trackeeendpoint.Builder(
        				          AndroidHttp.newCompatibleTransport(),
        				          new GsonFactory(),credential);
        				  trackeeEndpoint = CloudEndpointUtils.updateBuilder(
        				      endpointBuilder).build();
        	      }
        		@Override
        		protected Boolean doInBackground(Geofence... params) {

        			try
        			{
        				Geofence tinsert=params[0];
        				toSave=tinsert;
        				// execute() makes the network call synchronously on the background thread.
        				// Any failure is kept in exceptionThrown, which onPostExecute checks
        				// instead of res.
        				trackeeEndpoint.addFence(tinsert).execute();
        				return true;
        				
        			}
        			catch (Exception e)
        			{
        				exceptionThrown=e;
        				return false;
        			}
        		}
        		   private void showDialog(String message) {
        			     Log.d("T3MASTER","Showing Dialog, message: "+message);
        			     new AlertDialog.Builder(getActivity())
        			     .setMessage(message)
        			     .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

        			         @Override
        			         public void onClick(DialogInterface dialog, int which) {
        			             dialog.dismiss();
        			         }
        			     }).show();
        			 }
        		/**
        		 * Runs on the UI thread and always stops the waiting indicator first. A failure
        		 * whose text contains "Duplicate Fence name" gets its own message; any other
        		 * failure gets a generic one.
        		 */
        		@Override
        		protected void onPostExecute(Boolean res) 
        		{
        			((FenceWizActivity) mContext).StopWaiting();
        			if (exceptionThrown != null) {
        				
        				String msg="Failed to save data, Please try again later";
        				if (exceptionThrown.toString().contains("Duplicate Fence name"))
        				{
        					msg="You already have a fence with this name!";
        				}
        				
        				
        		        Log.e("T3MASTER", "Exception when saving trackee", exceptionThrown);
           			showDialog(msg);
        			} 
        			else 
        			{
        				Log.d("T3MASTER","Saved! Sending GCM");
	        			showDialog("Saved!");
	        			// The fence now exists on the server, so the wizard may advance.
	        			NextOK();
		        			  // The saved fence's email address receives the refresh message.
		        			  SendGCM(toSave.getEmail(),"refreshyourself");
		      				          
		        	    // fall back to the trackee detail list when the wizard list is unavailable
		      			 try
		      			 {
			        	  AddToList(toSave);
		      			} catch (Exception e)
		      			{
		      				
		      				try
		      				{
		      					
		      					// Records the new fence as the detail screen's selected fence
		      					// before adding it to that screen's list.
		      					TrackeeDetailFragmentC.selectedfence=toSave;
		      					AddToList2(toSave);	
		      				}
		      				catch (Exception e1)
		      				{
		      					// If both list updates throw, the activity still finishes.
		      					getActivity().finish();
		      				}
		      			}
		      			
		      			
        			}
        		}
        	}
          /**
           * Sends one message to a trackee by email through a message endpoint client built with
           * MainFragment.credential. params must be (recipient, message) in that order.
           */
          public class SendMessagesTask extends AsyncTask<String, Void, Boolean> {

  		 	Exception exceptionThrown = null;
  		    
			String recipient;
			String message;
  		  /**
  		   * A Handler built in a field initialiser binds to the constructing thread's looper. The
  		   * shown code constructs this task from onPostExecute or from a posted runnable, so the
  		   * retry runs on the UI thread.
  		   */
  		  Handler handler=new Handler();
  		  Activity activity;
  		  public SendMessagesTask(Activity activity)
  	      {
  			 	this.activity=activity;
  				  MessageEndpoint.Builder endpointBuilder = new MessageEndpoint.Builder(
  				          AndroidHttp.newCompatibleTransport(),
  				          new GsonFactory(),MainFragment.credential);
  				 messageEndpoint = CloudEndpointUtils.updateBuilder(
  				      endpointBuilder).build();
  	      }
        		MessageEndpoint messageEndpoint ;

  			@Override
  			protected Boolean doInBackground(String... params) 
  			{
  				recipient=params[0];
  				message=params[1];
  				Log.d("T3MASTER","sending gcm");
  				Log.d("T3MASTER","recipient: "+recipient);
  				Log.d("T3MASTER","message: "+message);
  				try
  				{
  					
  					messageEndpoint.sendMessageToTrackeeEmail(message, recipient).execute();
  					return true;
  					
  				}
  				catch (Exception e)
  				{
  					exceptionThrown=e;
  					return false;
  				}
  			}
  			

  			@Override
  			protected void onPostExecute(Boolean res) 
  			{
  				// Any exception schedules the same recipient and message again 60000 ms (one
  				// minute) later. A send that completes only logs the result.
  				if (exceptionThrown != null) {
  					
  					
  			        Log.e("T3MASTER", "Exception when sending Messag", exceptionThrown);
  			        long delay=60000;
  			        handler.postDelayed(new MyGCMRunnable(recipient,message,activity), delay );
  			       
  				} 
  				else 
  				{
  					if (!res)
  					{
  						Log.e("T3MASTER","Send Failure");
  					}
  					else
  						{
  						Log.d("T3MASTER","Send Success");
  						
  						}
  				}
  			}
  		}
      }
