/*
 * A wizard step that lists the current trackee's fences in a spinner, draws the selected fence on
 * a small map, and lets the user add, edit or delete fences. The fences come from the shared
 * WizStoreFragment.mTrackee and are loaded into the static adapter MainFragment.adt. The selected
 * fence is passed to other screens through the static TrackeeDetailFragmentC.selectedfence. A
 * delete runs DeleteFenceTask behind a waiting dialog; on success the fence is dropped locally and
 * SendMessagesTask asks the trackee to refresh, retrying every two minutes if the send fails. Each
 * time the step becomes visible, two help dialogs are shown one after the other.
 */
package com.dc.tracker3master;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.dorlazo.messageEndpoint.MessageEndpoint;
import com.dorlazo.trackeeendpoint.Trackeeendpoint;
import com.dorlazo.trackeeendpoint.model.Geofence;
import com.dorlazo.trackeeendpoint.model.Trackee;

import java.util.ArrayList;

import org.priratra.wizardroid.WizardStep;
import org.priratra.wizardroid.persistence.ContextVariable;

public class FormStep6 extends WizardStep{


	/**
	 * Static, so one inflated layout is shared by every instance of this step; onCreateView first
	 * detaches any earlier copy from its old parent.
	 */
	private static View view;   
	
	Button btnUpdate;
	/**
	 * Created along with the fragment, so it posts to the looper of the thread that built it;
	 * SendMessagesTask uses it to schedule retries.
	 */
	Handler handler = new Handler();
	@ContextVariable 
    private boolean canshow;
	private boolean canshow6=false;
	public ListView CheckList;
	/**
	 * Static, so the delete callbacks and RemoveFenceFromList reach the spinner of the most
	 * recently created view.
	 */
	public static Spinner spinny;
	/**
	 * Null until setUpMapIfNeeded finds the map; MarkMap and RemoveFenceFromList both check it
	 * before drawing or clearing.
	 */
	public GoogleMap mMap;
	private Trackee tWorking;
	  @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, 
	      Bundle savedInstanceState) 
	    {
		  // The waiting dialog is rebuilt on every view creation, so ShowWaiting and StopWaiting
		  // depend on onCreateView having run first.
		  wait_dialog = new Dialog(getActivity());
		  wait_dialog.setContentView(R.layout.waiterdialog);
		  wait_dialog.setTitle("Deleting. Please wait...");
		  Log.d("T3MASTER" ,"onCreateView called FormStep6");
		  // A copy of the shared layout that is still attached to an earlier container is removed
		  // from it here.
		  if (view != null) {
		        ViewGroup parent = (ViewGroup) view.getParent();
		        if (parent != null)
		            parent.removeView(view);
		    }
		    try {
				view = inflater.inflate(R.layout.trackeedetailpanec_wiz, container, false);
		    } catch (InflateException e) {  }	
			
			// Runs after inflation, since the map is looked up by the fragment id mapSmall2.
			setUpMapIfNeeded();
			 // The header is filled in only when a trackee is stored; it shows the name returned
			 // by MapFrag.GetRealName, not the raw name.
			 if(WizStoreFragment.mTrackee!=null){
			Log.d("T3MASTER", "Form6, mTrackee name is: "+WizStoreFragment.mTrackee.name);
			((TextView)view.findViewById(R.id.textViewNameT)).setText("Checkins for: " +
							MapFrag.GetRealName(WizStoreFragment.mTrackee.name, getActivity())
						);
			 }
			
			spinny =(Spinner)view.findViewById(R.id.spinnerFence);
			// With no trackee set there are no fences to list.
			ArrayList<Geofence> afences = WizStoreFragment.mTrackee == null ? null
					: (ArrayList<Geofence>)WizStoreFragment.mTrackee.data.getFences();
			// The spinner selects this trackee's first fence, if any; no fence of an earlier
			// trackee stays selected for edit and delete.
			TrackeeDetailFragmentC.selectedfence = null;
			
			// With fences present, the shared adapter is created once if it is missing and then
			// refilled, which drops whatever list it held before; with no fences, no adapter is
			// set here.
			if(afences!=null){
				if(MainFragment.adt==null){
				    MainFragment.adt = new AdapterTrackeeC(getActivity(),
			             android.R.layout.simple_spinner_dropdown_item,
			             new ArrayList<Geofence>());
		
				}
				MainFragment.adt.clear();
				MainFragment.adt.addAll(afences);
				MainFragment.adt.notifyDataSetChanged();
				MainFragment.adt.notifyDataSetInvalidated();
				// The adapter is assigned after it is refilled, so the spinner builds its rows
				// from the new list.
				spinny.setAdapter(MainFragment.adt);
				MainFragment.adt.setDropDownViewResource(
		            android.R.layout.simple_spinner_dropdown_item);
			}
			
			//add, edit & delete fences
			ImageButton newFence = (ImageButton) view.findViewById(R.id.btnNewFence);
			ImageButton editFence = (ImageButton) view.findViewById(R.id.btnEditFence);
			ImageButton delFence = (ImageButton) view.findViewById(R.id.btnDelFence);
			
			
			// Requires a stored trackee: its name goes to the fence wizard through the static
			// NewFenceWizard.nname before the activity starts.
			newFence.setOnClickListener(new View.OnClickListener(){

				public void onClick(View arg0) {
					// add new fence from wizard
					NewFenceWizard.nname=WizStoreFragment.mTrackee.name;
				
					getActivity()
					.startActivity(new Intent(getActivity(), FenceWizActivity.class));
				}
				
			});
			editFence.setOnClickListener(new View.OnClickListener(){

				public void onClick(View arg0) {
					// INVALID_POSITION means nothing is selected, for example when the list is
					// empty; in that case the click does nothing.
					int position = spinny.getSelectedItemPosition();
					if(position!=AdapterView.INVALID_POSITION){
						// If the adapter cannot return the item, the click ends without opening
						// the editor, and the shared selection keeps its earlier value.
						try{
						TrackeeDetailFragmentC.selectedfence	= MainFragment.adt.getItem(position); 
						}catch(Exception e){
							return;
						};
						MountFenceWindow();
						
					}
				}
				
			});
			// The delete acts on TrackeeDetailFragmentC.selectedfence, which the spinner listener
			// below keeps in step with the visible selection.
			delFence.setOnClickListener(new View.OnClickListener(){

				public void onClick(View arg0) {
					showYESNODialog("Are you sure you want to delete this checkin?");
					
				}
				
			});
			
			
			// Each selection records the fence as the shared selection and redraws the map with
			// that fence alone; the marker title is the fence id and the radius is rounded, so
			// 1000.6 m becomes 1001.
			spinny.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
				
					Geofence gf = MainFragment.adt.getItem(position);
					TrackeeDetailFragmentC.selectedfence = gf;
					MarkMap(gf.getLatitude(), gf.getLongitude(), gf.getId(), Math.round(gf.getRadius()), "");
					
				}

				public void onNothingSelected(AdapterView<?> arg0) {
					
				}
				
				
			});
			// Turns off the spinner's own state saving, so a selection index saved from an earlier
			// list is not reapplied to the refilled adapter.
			spinny.setSaveEnabled(false);
		  return view;
	    }
	/**
	 * Opens the fence editor in edit mode for the selected fence; the trackee is passed through
	 * the static TrackeeDetailFragmentC.mTrackee, not through the intent.
	 */
	public void MountFenceWindow(){
			 	Intent intent = new Intent(getActivity(), FenceDetailActivity.class);
			 	intent.putExtra("iswizard", true);
			 	intent.putExtra("iseditmode", true);
			 	TrackeeDetailFragmentC.mTrackee =WizStoreFragment.mTrackee;
			 	
		        startActivity(intent);
		        
	    }
	
	/**
	 * Works like MountFenceWindow but sets iseditmode to false; MakeNew calls it after preparing a
	 * blank fence.
	 */
	public void MountFenceWindowNew(){
		 	Intent intent = new Intent(getActivity(), FenceDetailActivity.class);
		 	intent.putExtra("iswizard", true);
		 	intent.putExtra("iseditmode", false);
		 	TrackeeDetailFragmentC.mTrackee =WizStoreFragment.mTrackee;
		 	
	        startActivity(intent);
	        
}
	/**
	 * On OK the delete starts only if a fence is selected; the waiting dialog shown here is closed
	 * by DeleteFenceTask.onPostExecute.
	 */
	private void showYESNODialog(String message) {
	    Activity c = getActivity();
		
	    new AlertDialog.Builder(c)
	      .setMessage(message)
	      .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int id) {
	        	if(TrackeeDetailFragmentC.selectedfence!=null){
	        		ShowWaiting();
	        		new DeleteFenceTask(getActivity()).execute(TrackeeDetailFragmentC.selectedfence);
		        }  
	        }  })
	        
	       .setNegativeButton("NO", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int id) {
		        	dialog.dismiss();
		        }
		    })
	      .show();
		}
	
	/**
	 * The OK handler is empty, so either button simply closes the dialog.
	 */
	private void showYESNOWiz(String message) {
	    Activity c = getActivity();
		
	    new AlertDialog.Builder(c)
	      .setMessage(message)
	      .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int id) {
	        	
	        }  })
	        
	       .setNegativeButton("NO", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int id) {
		        	dialog.dismiss();
		        }
		    })
	      .show();
		}
	Dialog wait_dialog;
	public void ShowWaiting(){
		wait_dialog.show();
	}
	public void StopWaiting(){
		wait_dialog.dismiss();
	}
	/**
	 * Replaces everything on the map with one marker and one circle at the given point, then
	 * centres the camera there at zoom 12.
	 */
	public void MarkMap(double lat, double longi, String title, long rad,String snip){
		if (mMap == null)
			return;
		mMap.clear();
		
		LatLng useloc = new LatLng(lat, longi);
		
		// The info window is opened right away, so the title and snippet appear without a tap.
		mMap.addMarker(new MarkerOptions().position(useloc).title(title).snippet(snip + " \ntap to navigate")).showInfoWindow();
		//add Circle
		CircleOptions co = new CircleOptions();
		co.center(useloc);
		// CircleOptions takes its radius in metres, so the circle matches the fence radius on the
		// ground.
		co.radius(rad);
		// An alpha of 150 out of 255 keeps the map visible under the filled circle.
		co.fillColor(Color.argb(150,202,225,255));
		mMap.addCircle(co);
		
		mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(useloc, 12f));
		
	}
	/**
	 * Deletes one fence on the server off the UI thread; the UI and the local lists change only
	 * after the delete succeeds.
	 */
	private class DeleteFenceTask extends AsyncTask<Geofence, Void, Boolean> {
		
	    Exception exceptionThrown = null;
	    Context mContext;
	    Geofence toSave;
	    Trackeeendpoint trackeeEndpoint;
		
	      /*
	       * @param context context used for preferences and credentials.
	       */
	      public DeleteFenceTask(Context context) {
	        // Signs in with the account name saved under accountName in the t3masterprefs
	        // preferences, or the empty string if none is saved.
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
	    protected Boolean doInBackground( Geofence... params) {
	        
	        try {
	        	// The fence's email field is used as the trackee id in the server call; the fence
	        	// is kept in toSave so onPostExecute knows what to drop and whom to notify.
	        	Geofence tinsert = params[0];
	        	String trackeeid = tinsert.getEmail();
	        	String fenceid = tinsert.getId();
	        	toSave=tinsert;
	        	 trackeeEndpoint.removeFence(trackeeid, fenceid).execute();
	        
	        	 return true;
	        	
	          
	        } catch (Exception e) {
	          // A failure is stored rather than thrown, and onPostExecute reports it on the UI
	          // thread.
	          exceptionThrown = e;
	        }
	        return false;
	      }
	      
	      @Override
	      protected void onPostExecute(Boolean res) {
	    	  // The waiting dialog is closed on both success and failure.
	    	  StopWaiting();
	        if (exceptionThrown != null) {
	          Log.e("T3MASTER", "Exception when saving trackee", exceptionThrown);
	        	showDialog("Failed to delete. Please try again later");
	          	
	        } 
	        else{ //post result
	        		Log.d("T3MASTER", "Saved! Sending GCM");
	        		showDialog("Deleted!");
	        		
	        		// The refresh message runs on its own task, so the local removal does not wait
	        		// for it.
	        		SendGCM(toSave.getEmail(), "refreshyourself");
	        		RemoveFenceFromList(toSave);
	        		
	             }
	      }
	  	}
	/**
	 * Removes the fence from the shared adapter and from the trackee's own fence list, so neither
	 * shows it again, then clears the map and rebinds the spinner.
	 */
	public void RemoveFenceFromList(Geofence f){
		MainFragment.adt.remove(f);
		ArrayList<Geofence> fen = (ArrayList<Geofence>)WizStoreFragment.mTrackee.data.getFences();
		fen.remove(f);
		if (mMap != null)
			mMap.clear();
		MainFragment.adt.notifyDataSetChanged();
		MainFragment.adt.notifyDataSetInvalidated();
		
		// Setting the adapter to null and then back makes the spinner rebuild its views and
		// selection from the shortened list.
		spinny.setAdapter(null);
		spinny.setAdapter(MainFragment.adt);
		MainFragment.adt.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item);
		ResetSelection();
	}
	/**
	 * When fences remain, the first one is selected so the spinner never points past the end of
	 * the shortened list.
	 */
	public void ResetSelection(){
		// With an empty fence list, no selection is made, the map stays cleared and no fence is
		// selected.
		if(WizStoreFragment.mTrackee.data.getFences().size()>0){
			spinny.setSelection(0);
		} else
			TrackeeDetailFragmentC.selectedfence = null;
	}
		/**
		 * Gets the map from the nested map fragment only once; afterwards, mMap may still be null:
		 * that is logged, and the map calls skip a null map.
		 */
		private void setUpMapIfNeeded() {
			// Do a null check to confirm that we have not already instantiated the map.
			if (mMap == null) {
				// Try to obtain the map from the SupportMapFragment.
				mMap = ((SupportMapFragment) getFragmentManager().findFragmentById(R.id.mapSmall2))
						.getMap();
			}
			if( mMap == null)
			{
				Log.e("T3MASTER", "MAP IS NULL!");
			}
		}
		/**
		 * Prepares a blank fence as the shared selection, with the trackee name in its email
		 * field, a 1000 m radius at 0,0, an empty id and no day or time limits, then opens the
		 * editor in create mode.
		 */
		public void MakeNew(){
			TrackeeDetailFragmentC.selectedfence = new Geofence();
			TrackeeDetailFragmentC.selectedfence.setEmail(WizStoreFragment.mTrackee.name);
			TrackeeDetailFragmentC.selectedfence.setAdvanced(false);
			TrackeeDetailFragmentC.selectedfence.setBetween("");
			TrackeeDetailFragmentC.selectedfence.setDayOfWeek("");
			TrackeeDetailFragmentC.selectedfence.setIsbetween(false);
			TrackeeDetailFragmentC.selectedfence.setIsdayofweek(false);
			TrackeeDetailFragmentC.selectedfence.setRadius(1000f);
			TrackeeDetailFragmentC.selectedfence.setLatitude(0d);
			TrackeeDetailFragmentC.selectedfence.setLongitude(0d);
			TrackeeDetailFragmentC.selectedfence.setId("");
			TrackeeDetailFragmentC.selectedfence.setTransitionType(3);
			
    		MountFenceWindowNew();
			
		}
		  /**
		   * Asks the message endpoint to deliver a text to a trackee; it uses the shared
		   * MainFragment.credential, which must be set before this task is constructed.
		   */
		  public class SendMessagesTask extends AsyncTask<String, Void, Boolean> {
			    
			    Exception exceptionThrown = null;
			    String recipient = "";
			    MessageEndpoint messageEndpoint;
			    String message="";
			    Context activity;
			      /**
			       * @param activity context kept for retrying the send.
			       */
			      public SendMessagesTask(Context activity) {
			        this.activity = activity;
			        
			 	        MessageEndpoint.Builder endpointBuilder = new MessageEndpoint.Builder(
			        		            AndroidHttp.newCompatibleTransport(),
			        		            new GsonFactory(), MainFragment.credential);
			 	        messageEndpoint = CloudEndpointUtils.updateBuilder(endpointBuilder).build();
			        
			      }
			      @Override // AsyncTask func
			      protected Boolean doInBackground(String... params) {
			        // Stored in fields so onPostExecute can schedule a retry with the same
			        // recipient and message.
			        recipient=params[0];
			        message=params[1];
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
			        // Each failed attempt posts exactly one more, so sends repeat every two
			        // minutes until one succeeds; a result of false with no exception is only
			        // logged.
			        if (exceptionThrown != null) {
			          Log.e("T3MASTER", "Exception when sending Messag", exceptionThrown);
			          // retry after two minutes
			          handler.postDelayed(new MyGCMRunnable(recipient,activity, message), 120000);
			        } else if (!res) {
			          Log.e("T3MASTER", "Send Failure");
			        } else {
			          Log.d("T3MASTER", "Send Success");
			        }
			      }
			      /**
			       * Each retry builds a new SendMessagesTask, because an AsyncTask instance can be
			       * executed only once.
			       */
			      private class MyGCMRunnable implements Runnable{
			    	  private final String destination;
			    	  private final Context ctxt;
			    	  private final String msg;
			    	  MyGCMRunnable(String dst, Context ct, String msg){
			    		  destination=dst;
			    		  ctxt=ct;
			    		  this.msg=msg;
			    	  }
			    	  public void run(){
			    		 Log.d("SAM!", "Will retry in 2 min");
			    		  new SendMessagesTask(ctxt).execute(destination, msg);
			    	  }
			    		  
			      }
			    }
		  
		  /**
		   * Starts a single send using the current activity, and any retries reuse that same
		   * context.
		   */
		  public void SendGCM(String addressee, String message){
		 	 
		 	 new SendMessagesTask(getActivity()).execute(addressee,message);
		  }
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
	/**
	 * The second help dialog, opened when OK is pressed on the first; it cannot be cancelled, so
	 * only OK closes it.
	 */
	private void showEditDeleteDialog() {
	    Activity c = getActivity();
	    LayoutInflater inflater = c.getLayoutInflater();
	    
		AlertDialog.Builder builder = new AlertDialog.Builder(c)
			.setTitle("Click on the 'edit' icon to edit an existing fence")
			.setView(inflater.inflate(R.layout.showhow_edelete,null))
			
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int id) {
			          dialog.dismiss();
			        }
			      }).setCancelable(false);
		builder.show();
			
		}
	/**
	 * Called when the wizard shows or hides this step; every time the step becomes visible, the
	 * help dialogs start again.
	 */
	@Override
	public void setMenuVisibility(boolean visible) {
	    super.setMenuVisibility(visible);
	    if (visible) {
	        showNewDialog();
	    }
	}
	/**
	 * The first help dialog; its OK button closes it and opens showEditDeleteDialog, so the two
	 * always appear in that order.
	 */
	private void showNewDialog() {
	    
	    LayoutInflater inflater = getActivity().getLayoutInflater();
	    
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
			.setTitle("Click on the 'plus' icon to add a new fence")
			.setView(inflater.inflate(R.layout.showhow_new,null))
			
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int id) {
			          dialog.dismiss();
			          showEditDeleteDialog();
			        }
			      }).setCancelable(false);
		builder.show();
			
		}
		
	
	 @Override
	 public void onExit(int exitCode) {
	     switch (exitCode){
	         case FormStep6.EXIT_NEXT:
	             canshow6=false;
	             break;
	         case FormStep6.EXIT_PREVIOUS:
	             canshow6=false;
	             break;
	     }
	 }	
}
