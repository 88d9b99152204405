/*
 * Hosts the detail screen of one trackee as three action bar tabs: ALERTS, FENCES and APPS. Each
 * tab swaps a fresh fragment into trackee_detail_container, passing the item_id from the launching
 * intent. Unsaved edits are tracked through static flags shared with other classes. isChanged
 * blocks moving to FENCES or APPS and makes Back and Up ask before discarding, while dontgo blocks
 * every tab switch. Discarding restores TrackeeDetailFragment.mTrackee from its backup, bTrackee.
 * The save and discard menu items are held in static fields only after onCreateOptionsMenu has
 * run.
 */
package com.dc.tracker3master;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

/**
 * An activity showing the details of a single trackee in tabs
 * (alerts, fences and apps).
 */
public class TrackeeDetailActivity extends FragmentActivity implements ActionBar.TabListener {

    /**
     * Bundle key for the selected tab index, written in onSaveInstanceState and read in
     * onRestoreInstanceState.
     */
    private static final String STATE_SELECTED_NAVIGATION_ITEM = "selected_navigation_item";

    public static ActionBar actionBar;

    public static boolean SAVELOAD=false;

    /**
     * Gates Back, Up and the FENCES and APPS tabs. GeneralDiscard clears it.
     */
    public static boolean isChanged=false;
    /**
     * While this is true, onTabSelected only shows a warning and leaves the current fragment in
     * place.
     */
    public static boolean dontgo = false;

    ActionBar.Tab lastTab;

    private Menu menu = null;

    /**
     * Null until onCreateOptionsMenu runs, and enableSave and disableSave dereference them
     * directly.
     */
    public static MenuItem saveButton;
    public static MenuItem discardButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Only delegates, so the support base class can pass results on to the fragment that
        // started the request.
        super.onActivityResult(requestCode, resultCode, result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trackee_detail);

        // Show the Up button in the action bar.
        actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Set up the action bar to show tabs.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // For each of the sections in the app, add a tab to the action bar.
        actionBar.addTab(actionBar.newTab().setText("ALERTS")
                .setTabListener(this));
        // The order in which tabs are added fixes their indexes: onResume selects index 1, which
        // is FENCES.
        actionBar.addTab(actionBar.newTab().setText("FENCES")
            .setTabListener(this));

        actionBar.addTab(actionBar.newTab().setText("APPS")
                .setTabListener(this));
    }

    private void GeneralDiscard(){
        //Discard!
        TrackeeDetailFragment.mTrackee.data = TrackeeDetailFragment.bTrackee.data.clone();
        TrackeeDetailFragment.mTrackee.name = TrackeeDetailFragment.bTrackee.name;
        AppManFrag.isChanges=false;
        dontgo = false;
        isChanged = false;
    }

    /**
     * OK goes up to the trackee list and drops the edits. The negative button keeps the edits and
     * reminds the user to save.
     */
    private void showYESNODialog(String message) {

        new AlertDialog.Builder(this)
                .setMessage(message).setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        NavUtils.navigateUpTo(TrackeeDetailActivity.this,
                                new Intent(TrackeeDetailActivity.this, TrackeeListActivity.class));
                        GeneralDiscard();
                    }
                }).setNegativeButton("NO!",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Toast.makeText(TrackeeDetailActivity.this, "Click Update to save!", Toast.LENGTH_LONG).show();
                    }
                }).show();
    }

    /**
     * Routes Save and Discard through onOptionsItemSelected with the stored menu items, so they
     * take the same path as tapping those items.
     */
    private void showSAVEDISCARDDialog() {

        new AlertDialog.Builder(this)
                .setMessage("Save Changes?").setPositiveButton("Save",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        onOptionsItemSelected(saveButton);
                    }
                }).setNegativeButton("Discard",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        onOptionsItemSelected(discardButton);
                    }
                }).show();
    }


    @Override
    public void onBackPressed() {
        // When there are unsaved edits, Back asks first instead of closing the screen.
        if(isChanged){
            showYESNODialog("There are unsaved changes. Discard?");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Log.d("T3MASTER", "onoptionseletcted - detail activity");

        boolean retval = false;
        // Save and discard only log here and leave retval false. Up returns true whatever the
        // dialog later decides.
        switch (item.getItemId()) {

            case R.id.action_fence_save:
                Log.d("T3MASTER", "save - detail activity");
                break;

            case R.id.action_fence_discard:
                Log.d("T3MASTER", "discard - detail activity");

                break;
            case android.R.id.home:
                if(isChanged){
                    showYESNODialog("There are unsaved changes. Discard?");
                } else NavUtils.navigateUpTo(this, new Intent(this, TrackeeListActivity.class));

                return true;
            default:
                retval = super.onOptionsItemSelected(item);
                break;
        }
        return retval;
    }

    /**
     * One-button notice that onTabSelected uses to refuse a tab switch.
     */
    private void showDialog(String message) {
        Log.d("T3MASTER","Showing Dialog, message: "+message);

        new AlertDialog.Builder(this)
                .setMessage(message).setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // The list activity sets startFence so that this screen opens on the fences tab. Clearing
        // it first makes the jump happen only once.
        if(TrackeeListActivity.startFence){
            TrackeeListActivity.startFence=false;
            final ActionBar actionBar = getActionBar();
            ActionBar.Tab t = actionBar.getTabAt(1);
            actionBar.selectTab(t);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restore the previously serialized current tab position.
        if (savedInstanceState.containsKey(STATE_SELECTED_NAVIGATION_ITEM)) {
            // The tabs already exist at this point, because onCreate adds them before the saved
            // state is restored.
            getActionBar().setSelectedNavigationItem(
                    savedInstanceState.getInt(STATE_SELECTED_NAVIGATION_ITEM));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Serialize the current tab position.
        outState.putInt(STATE_SELECTED_NAVIGATION_ITEM, getActionBar()
                .getSelectedNavigationIndex());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        this.menu = menu;

        getMenuInflater().inflate(R.menu.fencemenu, menu);

        saveButton = menu.findItem(R.id.action_fence_save);
        // Both items stay hidden until enableSave is called.
        saveButton.setVisible(false);
        discardButton = menu.findItem(R.id.action_fence_discard);
        discardButton.setVisible(false);
        return true;
    }

    public static void disableSave() {

        saveButton.setVisible(false);
        discardButton.setVisible(false);
    }

    public static void enableSave() {

        saveButton.setVisible(true);
        discardButton.setVisible(true);
    }

    /**
     * Opens FenceDetailActivity with iseditmode true, whereas MountFenceWindowNew passes false.
     */
    public void MountFenceWindow() {
        Intent fenceDetailIntent = new Intent(this, FenceDetailActivity.class);
        fenceDetailIntent.putExtra("iseditmode",true);
        startActivity(fenceDetailIntent);
    }

    public void MountFenceWindowNew() {
        Intent fenceDetailIntent = new Intent(this, FenceDetailActivity.class);
        fenceDetailIntent.putExtra("iseditmode",false);
        startActivity(fenceDetailIntent);
    }

    /**
     * Rebuilds the alerts fragment the same way the ALERTS tab does, replacing whatever the
     * container holds.
     */
    public void ReDraw(){
        Bundle arguments = new Bundle();

        arguments.putString("item_id", getIntent().getStringExtra("item_id"));
        TrackeeDetailFragment fragment = new TrackeeDetailFragment();
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.trackee_detail_container, fragment).commit();
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

        if(!dontgo) {
            // Show the fragment belonging to the selected tab.
            if (tab.getText().toString().contentEquals("ALERTS")) {
                // Unlike the other tabs, ALERTS shows the warning but still swaps in its fragment.
                if (isChanged) showDialog("Please save or discard changes first");
                final Bundle arguments = new Bundle();
                arguments.putString("item_id", getIntent().getStringExtra("item_id"));
                TrackeeDetailFragment fragment = new TrackeeDetailFragment();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().replace(R.id.trackee_detail_container, fragment).commit();

            } else if (tab.getText().toString().contentEquals("FENCES")) {

                // FENCES and APPS refuse the switch while edits are pending, so the container
                // keeps its current fragment.
                if (isChanged)
                    showDialog("Please save or discard changes first");
                else {
                    final Bundle arguments = new Bundle();
                    arguments.putString("item_id", getIntent().getStringExtra("item_id"));
                    TrackeeDetailFragmentC fragment = new TrackeeDetailFragmentC();
                    fragment.setArguments(arguments);
                    getSupportFragmentManager().beginTransaction().replace(R.id.trackee_detail_container, fragment).commit();
                }
            } else {
                if (isChanged)
                    showDialog("Please save or discard changes first");
                else {
                    final Bundle arguments = new Bundle();
                    arguments.putString("item_id", getIntent().getStringExtra("item_id"));
                    AppManFrag fragment = new AppManFrag();
                    fragment.setArguments(arguments);
                    getSupportFragmentManager().beginTransaction().replace(R.id.trackee_detail_container, fragment).commit();
                }
            }

        } else {
            // dontgo blocks every tab, ALERTS included.
            showDialog("Please save or discard changes first");

        }
    }

    /**
     * Nothing happens on unselect or reselect, because onTabSelected replaces the fragment on each
     * switch.
     */
    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }
}
