/*
 * Second page of a fence-creation wizard, where the user picks a map point and radius. Picking a
 * suggestion, an editor action, or a typed newline in the autocomplete box sends the text to
 * GetCoords. GetCoords geocodes it, stores lastlat, lastlongi and lastloc, marks the map and shows
 * a confirm dialog inside the frameMe container. Accepting the point leads to showRad, which hands
 * a RadDialog this fragment through SetListener and enables Next; radio changes then arrive in
 * onCheckedChanged and update lastrad. A long-press on the map sets the point directly. Leaving
 * with Next runs SaveFields, which copies the last point and radius into NewFenceWizard.gf.
 */
package com.dc.tracker3master;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;
import java.util.Locale;

import org.priratra.wizardroid.WizardStep;
import org.priratra.wizardroid.persistence.ContextVariable;

public class FenceStep2 extends WizardStep implements AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener,TextWatcher,GoogleMap.OnMapLongClickListener {
    
	
	/**
	 * Clears the map, then draws one marker with its info window open and a circle of rad metres
	 * around the same point, and centres the camera there at zoom 13. It returns at once while
	 * mMap is null, so callers may use it before the map exists.
	 */
	public void MarkMap(double lat, double longi, String title, float rad, String snip)
	{
        if (mMap==null)
        	return;
        mMap.clear();
        LatLng useloc=new LatLng(lat, longi);
     	Marker m=mMap.addMarker(new MarkerOptions()
        .position(useloc)
        .title(title)
        .snippet(snip));
     	m.showInfoWindow();

       
     	
     	CircleOptions co=new CircleOptions();
     	co.center(useloc);
     	co.radius(rad);
     	// An alpha of 150 out of 255 makes the circle's fill partly transparent.
     	int fillcolor=Color.argb(150,202,225, 255);
     	co.fillColor(fillcolor);
     	mMap.addCircle(co);
     	

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(useloc, 13));

	}
	
	/**
	 * Works like the five-argument MarkMap but uses the caller's zoom. onCheckedChanged uses this
	 * to zoom out as the radius grows.
	 */
	public void MarkMap(double lat, double longi, String title, float rad, String snip,int Zoom)
	{
        if (mMap==null)
        	return;
        mMap.clear();
        LatLng useloc=new LatLng(lat, longi);
     	Marker m=mMap.addMarker(new MarkerOptions()
        .position(useloc)
        .title(title)
        .snippet(snip));
     	m.showInfoWindow();

       
     	
     	CircleOptions co=new CircleOptions();
     	co.center(useloc);
     	co.radius(rad);
     	int fillcolor=Color.argb(150,202,225, 255);
     	co.fillColor(fillcolor);
     	mMap.addCircle(co);
     	

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(useloc, Zoom));

	}
	
	
	
	
	
    /**
     * The field is static, so the layout outlives any one fragment instance. onCreateView detaches
     * it from its old parent before inflating again.
     */
    static View view;
    Geocoder geocoder;
	/**
	 * setUpMapIfNeeded reads these to redraw a point when it sets up the map.
	 */
	double lat,longi;
	/**
	 * These hold the point chosen by search or long-press, and they are what SaveFields writes.
	 */
	@ContextVariable
	double lastlat,lastlongi;
	@ContextVariable
    String lastloc;
	
	private boolean isedit;
	SearchManager searchManager;
	FrameLayout fm;
	LinearLayout lltxt;
    CustomCompleteView autCompView;
    
    private void showYESNODialog(String message) {
        new AlertDialog.Builder(getActivity())
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
        .setNegativeButton("NO!", new DialogInterface.OnClickListener() {
        	@Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        	
        })
        .show().getWindow().getAttributes().gravity = Gravity.TOP;
    }

    /**
     * Makes setMenuVisibility show the tip only the first time this instance becomes visible.
     */
    private boolean ShowOnce=true;
    public void ShowTip()
    {
    	
    	showDialog("Tip: If you can't find the place you are looking for, find something near it then zoom in and long-press on the correct location!");
    	
    }
    /**
     * True from onActivityCreated until onDetach. GetCoords returns early while it is false,
     * because it needs ownerref.
     */
    boolean mReady=false;
    @Override
    public void onDetach() {
        super.onDetach();
        mReady = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mReady = true;
        // Kept so the keyboard helpers and GetCoords can reach a Context. It is reassigned each
        // time an activity is created.
        ownerref = getActivity();
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
                super.setMenuVisibility(visible);
    
        // Only the first call with visible=true shows the tip; ShowOnce is cleared before ShowTip
        // runs.
        if (visible&&ShowOnce) {
            ShowOnce=false;
            ShowTip();
        }
    }

    public Activity ownerref;
 
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped suggestion becomes the search text as it stands. The cast requires the
        // adapter's items to be Strings.
        String str = (String) adapterView.getItemAtPosition(position); 
        GetCoords(str);
    }

    
    /**
     * Shown when Next is refused. NoNext in onCreateView keeps Next refused until showRad calls
     * NextOK.
     */
    @Override
    public void AlertNo()
    {showDialog("Please Complete This Step First!");}
    
    public GoogleMap mMap;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

    	// Next stays disabled on every fresh view until a point has been accepted.
    	NoNext();
    	  // A view that still has a parent cannot be added to a new one, so the cached view is
    	  // removed from its old parent first.
    	  if (view != null) 
    	  {
    	      ViewGroup parent = (ViewGroup) view.getParent();
    	      if (parent != null)
    	          parent.removeView(view);
    	  }
    	  // If inflation throws InflateException, the exception is swallowed and view keeps the
    	  // layout already in the static field.
    	  try 
    	  {
    	       view = inflater.inflate(R.layout.fence_step_two, container, false);
    	  } 
    	  catch (InflateException e) 
    	  {
    	  }
    	  
    	
    	  geocoder = new Geocoder(getActivity(), Locale.getDefault());
    	  // Yes on the confirm dialog accepts the geocoded point and moves on to the radius
    	  // choice.
    	  yesclick =new View.OnClickListener()
      	{

      		@Override
      		public void onClick(View v) 
      		{
      			showRad();
      		}
      		
      	};
      	// No on the confirm dialog swaps a second dialog into frameMe. That dialog either reopens
      	// the search (uyesclick) or accepts the point anyway (unoclick).
      	noclick=new View.OnClickListener()
      	{

      		@Override
      		public void onClick(View v) 
      		{
      			{
      				
      			      android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();


      			        fm.setVisibility(View.VISIBLE);
      			       UnHappyDialog newFragment = new UnHappyDialog();
      			        ft.replace(R.id.frameMe, newFragment);
      			        ft.commit();
      			        
      				        // commit only schedules the transaction, so the handlers can still be
      				        // set on the fragment after it.
      				        newFragment.SetYesHandler(uyesclick);
      				        newFragment.SetNoHandler(unoclick);
      			}
      			
      		}
      		
      	};
      	// Shows the search row again, hides the dialog container, clears the text, and focuses the
      	// box with the keyboard up so the user can search afresh.
      	uyesclick=new View.OnClickListener()
      	{

      		@Override
      		public void onClick(View v) 
      		{
      			lltxt.setVisibility(View.VISIBLE);
      				
      	      	   fm.setVisibility(View.GONE);
      	      	   autCompView.setText("");
      			autCompView.requestFocus();
    			UnHideKeyboard();
      		}
      		
      	};
      	unoclick=new View.OnClickListener()
      	{

      		@Override
      		public void onClick(View v) 
      		{
      			showRad();
      		}
      		
      	};
      	lltxt=(LinearLayout) view.findViewById(R.id.lltxt);
      	fm=(FrameLayout) view.findViewById(R.id.frameMe);
      	
        
          // The map must exist before the listener is set; if getMap returned null, there is none
          // to set.
          setUpMapIfNeeded();
          if (mMap!=null)
          mMap.setOnMapLongClickListener(this);
      	
      	
      	autCompView = (CustomCompleteView) view.findViewById(R.id.autoPlaces);
      	autCompView.setAdapter(new PlacesAutoCompleteAdapter(this.getActivity(), R.layout.list_item));
        autCompView.setHint("Enter address or location...");

        autCompView.setOnItemClickListener(this);
        // Any editor action, such as the keyboard's search or done key, searches the current text.
        // Returning true consumes the event.
        autCompView.setOnEditorActionListener(new TextView.OnEditorActionListener() 
		{

			@Override
			public boolean onEditorAction(TextView arg0, int arg1,
					KeyEvent arg2) 
			{
				   Log.d("T3MASTER","onEditorActiontriggered");
				   String txttosearch=autCompView.getText().toString();
				   GetCoords(txttosearch);
				return true;
			}
			
		});
        // Also watches edits so that a typed newline starts a search (see afterTextChanged).
        autCompView.addTextChangedListener(this);
              
          return view;
    }
    
    /**
     * Fetches the map once from the SupportMapFragment with id mapfence_wz. If the map exists, it
     * redraws the stored lat/longi with radius rad.
     */
    private void setUpMapIfNeeded() {
        if (mMap == null) {
            mMap = ((SupportMapFragment) getFragmentManager().findFragmentById(R.id.mapfence_wz))
                    .getMap();
        }
        
        	if (mMap==null)
        	{
        		Log.e("T3MASTER","MAP IS NULL!");
        	}
        	else if (isedit)
        	{
	        	MarkMap(lat,longi,"",rad,"");
        	}
        	else
        	{
        		// When not editing, a point at exactly 0,0 counts as unset and is not drawn.
        		if (lat!=0||longi!=0)
        		{
        			MarkMap(lat,longi,"",rad,"");
        		}
        	}
    }
    
    /**
     * Needs ownerref, which is set in onActivityCreated. Hides the soft keyboard attached to the
     * search box's window.
     */
    public void HideKeyboard()
    {
    	InputMethodManager imm = (InputMethodManager)
                ownerref.getSystemService(Context.INPUT_METHOD_SERVICE);
		  imm.hideSoftInputFromWindow(autCompView .getWindowToken(), 0);
    }
    public void UnHideKeyboard()
    {
    	InputMethodManager imm = (InputMethodManager)
                ownerref.getSystemService(Context.INPUT_METHOD_SERVICE);
	imm.showSoftInput(autCompView, InputMethodManager.SHOW_IMPLICIT);
    }
    /**
     * Radius drawn around search results and in setUpMapIfNeeded. At 0 the circle has no area. The
     * radius that gets saved is lastrad, not this.
     */
    float rad=0;
    /**
     * Only Next saves; going back leaves NewFenceWizard.gf as it was.
     */
    @Override
    public void onExit(int exitCode) {
      switch (exitCode) {
        case WizardStep.EXIT_NEXT:
          SaveFields();
          break;
        case WizardStep.EXIT_PREVIOUS:
          break;
      }
    }
    
    /**
     * Writes into the shared fence object NewFenceWizard.gf, which FenceStep4 later uploads.
     */
    public void SaveFields()
    {
    	NewFenceWizard.gf.setRadius(lastrad);
    	NewFenceWizard.gf.setLatitude(lastlat);
    	NewFenceWizard.gf.setLongitude(lastlongi);
    }
    /**
     * Radius in metres that SaveFields stores. It is 1000 until a radio button changes it, and
     * showRad sets it back to 1000.
     */
    @ContextVariable
    float lastrad=1000f;
    /**
     * Runs once the point is accepted. It shows RadDialog in frameMe, redraws the point with a
     * 1000 m circle, turns long-press into a no-op and enables Next.
     */
    public void showRad()
    {
		  android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();


		        fm.setVisibility(View.VISIBLE);
		        RadDialog newFragment = new RadDialog();
		        ft.replace(R.id.frameMe, newFragment);
		        ft.commit();
		        
			        newFragment.SetListener(this);
			       
	        	
	          	// 1000 m here is also the radio1 choice, so a radius picked on an earlier visit is
	          	// reset to it.
	          	lastrad=1000;
	          	MarkMap(lastlat,lastlongi,lastloc,1000,"");
	          	// location is confirmed, so long-presses no longer move the marker
	          	if (mMap!=null)
	        	mMap.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener()
	        	{

					@Override
					public void onMapLongClick(LatLng arg0) {
						
					}
	        		
	        	});
			NextOK(); 
    }
	View.OnClickListener yesclick;
	View.OnClickListener noclick;
	View.OnClickListener uyesclick;
	View.OnClickListener unoclick;
	Runnable r;
	Handler handler=new Handler();

	
	/**
	 * Hides the search row and shows HappyDialog in frameMe, wired to yesclick and noclick, so the
	 * user can confirm the geocoded point.
	 */
	public void ShowIsThisOK()
	{
		lltxt.setVisibility(View.GONE);
			  android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
	
	
			        fm.setVisibility(View.VISIBLE);
			        HappyDialog newFragment = new HappyDialog();
			        ft.replace(R.id.frameMe, newFragment);
			        ft.commit();
			        
				        newFragment.SetYesHandler(yesclick);
				        newFragment.SetNoHandler(noclick);
		
			
	}
	/**
	 * Looks up only the first match for loc. If there is no match, state and map stay untouched.
	 * Any exception is logged and reported in a dialog; this includes Geocoder's IOException when
	 * the lookup service is unreachable.
	 */
	public void GetCoords(String loc)
	{  

		  Log.d("T3MASTER","Called GetCoords with: "+loc);
		  if (!mReady)
		  {
		  Log.w("T3MASTER","Why not ready?");
		  return;
		  }
		    Geocoder geocoder= new Geocoder(ownerref, Locale.getDefault());
		  
		    List<Address> addresses;
		    try {
		        addresses = geocoder.getFromLocationName(loc,1);
		        if(addresses.size() > 0) 
		        {
		             double latitude= addresses.get(0).getLatitude();
		             
		            
		             double longitude= addresses.get(0).getLongitude();
		  
		             lastlat=latitude;
		             lastlongi=longitude;
		             lastloc=loc;
		            StringBuilder sb=new StringBuilder();
		             Address addressm=addresses.get(0);
		             for(int i=0; i<=addressm.getMaxAddressLineIndex(); i++) {
		            	 
		            	 sb.append(addressm.getAddressLine(i)).append(", ");
		            	   
		             }
		             sb.append(addressm.getCountryName());
		            
		             String formatloc=sb.toString();
		   
		             // The title shows the formatted address, drawn with radius rad at zoom 15
		             // before any radius has been chosen.
		             MarkMap(latitude,longitude,formatloc,rad,"",15);
		                 autCompView.dismissDropDown();
		                 HideKeyboard();
		                 ShowIsThisOK();
		        }
		    } catch (Exception e) {
		    	
		    	Log.e("T3MASTER",e.toString());
		    	showDialog("Error with internet");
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
	 * Each radio id gets a radius and a zoom that shrinks as the circle grows: 500 m and 1 km use
	 * zoom 14, 5 km uses 12, and 10 km uses 10. Each case stores the radius in lastrad before
	 * redrawing; an unknown id changes nothing.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	  switch (checkedId) {
      case(R.id.radio05):
    	  lastrad=500;
      	MarkMap(lastlat,lastlongi,lastloc, 500,"500m",14);
          break;
      case(R.id.radio1):
    	  lastrad=1000;
    	MarkMap(lastlat,lastlongi,lastloc,1000,"1km",14);
          break;
      case(R.id.radio5):
    	  lastrad=5000;
      	MarkMap(lastlat,lastlongi,lastloc, 5000,"5km",12);
          break;
      case(R.id.radio10):
    	  lastrad=10000;
      	MarkMap(lastlat,lastlongi,lastloc, 10000,"10km",10);
          break; 
      	
	}
	
	}
	private class MyRunnable implements Runnable {
	     private final Context ctxt;


	     MyRunnable(Context ct) {
	         ctxt = ct;
	     }
	     public void run() {
	         Log.d("T3MASTER","PUTTING ADAPTER ON!");
	         autCompView.setAdapter(new PlacesAutoCompleteAdapter(getActivity(), R.layout.list_item));
	       }
	 }

	// a trailing newline means Enter was pressed: strip it and search
	@Override
	public void afterTextChanged(Editable s) 
	{
		// s is the live Editable, so replace removes the newline from the box itself. That edit
		// calls this listener again with shorter text, which no longer ends in '\n' unless two
		// newlines were typed.
		int lengthtxt=s.length();
		if (lengthtxt!=0)
		{
			if (s.charAt(s.length()-1)=='\n')
			{
				 Log.d("T3MASTER","Enter pressed");
				 Log.d("T3MASTER","text is: "+s.toString());
				 s.replace(s.length()-1, s.length(), "");
				 Log.d("T3MASTER","new text is: "+s.toString());
				 // Reads the box after the newline is stripped, so the search text has no trailing
				 // newline.
				 String txttosearch=autCompView.getText().toString();
				 Log.d("T3MASTER","autcomp text is: "+txttosearch);
				   GetCoords(txttosearch);
			}
		}
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) 
	{
		
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) 
	{
		
	}

	/**
	 * Uses the pressed point as the fence centre without geocoding. lastloc becomes "user
	 * defined", and the marker is drawn with a zero radius at zoom 15.
	 */
	@Override
	public void onMapLongClick(LatLng arg0) 
	{
		 lastlat=arg0.latitude;
            lastlongi=arg0.longitude;
            lastloc="user defined";
            MarkMap(lastlat,lastlongi,"User-Defined",0f,"",15);
		
	}
   
}
