/*
 * Third wizard page, for optional advanced fence settings. Tapping the OK button hides the lltops
 * row and loads an AdvDialog into frameAdv. On leaving with Next, VerifyFieldsAndSave runs only if
 * that dialog was opened.
 */
package com.dc.tracker3master;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.priratra.wizardroid.WizardStep;

public class FenceStep3 extends WizardStep {
	
	
 /**
  * Stays null until the button is pressed; onExit uses that to decide whether there is anything to
  * save.
  */
 AdvDialog newFragment=null;
 LinearLayout ll;
 FrameLayout fm;
       Button btnOK;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            View v = inflater.inflate(
                    R.layout.fence_step_three, container, false);
            
            fm=(FrameLayout) v.findViewById(R.id.frameAdv);
            ll=(LinearLayout) v.findViewById(R.id.lltops);
            btnOK=(Button)  v.findViewById(R.id.btnYesAdvanced);
            btnOK.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View arg0) 
				{
					 ll.setVisibility(View.GONE);

					  FragmentTransaction ft = getFragmentManager().beginTransaction();

					        fm.setVisibility(View.VISIBLE);
					         // Each press creates a fresh AdvDialog, and replace swaps out any
					         // earlier one, so onExit saves from the latest.
					         newFragment = new AdvDialog();
					        ft.replace(R.id.frameAdv, newFragment);
					        ft.commit();
				}
            	
            });
            return v;
        }
        


        @Override    
        public void onExit(int exitCode) {
          switch (exitCode) {
            case WizardStep.EXIT_NEXT:
              if (newFragment!=null){
            	  newFragment.VerifyFieldsAndSave();
              }
              break;
            case WizardStep.EXIT_PREVIOUS:
              break;
          }
        }
        


    }
