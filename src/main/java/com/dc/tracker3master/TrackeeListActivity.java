package com.dc.tracker3master;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;

/**
 * An activity representing a list of Trackees. When the layout contains a
 * detail container, the list and the item details are shown side-by-side;
 * otherwise selecting an item starts a {@link TrackeeDetailActivity}.
 * <p>
 * The list of items is a {@link TrackeeListFragment} and the item details
 * (if present) is a {@link TrackeeDetailFragment}.
 * <p>
 * This activity also implements the required
 * {@link TrackeeListFragment.Callbacks} interface to listen for item selections.
 */
public class TrackeeListActivity extends FragmentActivity
        implements TrackeeListFragment.Callbacks {

    /**
     * Whether or not the activity is in two-pane mode.
     */
    private boolean mTwoPane;
	/**
	 * Set from the launching intent's "managecheckins" extra on every create. Being static, the
	 * value outlives this activity and is shared by every instance.
	 */
	public static boolean startFence = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trackee_list);

        // Show the Up button in the action bar.
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // Two-pane mode is decided only by whether the inflated layout has the detail container.
        // The flag is never reset, so it holds for the life of this instance.
        if (findViewById(R.id.trackee_detail_container) != null) {
            // If the detail container view is present, the
            // activity is in two-pane mode.
            mTwoPane = true;

            // In two-pane mode, list items should be given the
            // 'activated' state when touched.
            ((TrackeeListFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.trackee_list))
                    .setActivateOnItemClick(true);
        }

        // A missing extra reads as false. The intent is cleared right after, so later calls to
        // getIntent() in this activity do not see this extra again.
        startFence = getIntent().getBooleanExtra("managecheckins", false);
	    setIntent(null);

    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        
            case android.R.id.home:
                // The Up button navigates back to the main activity.
                Intent intent = new Intent(this, MainActivity.class);

                // CLEAR_TOP finishes the activities above an existing MainActivity instead of
                // stacking a new one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                NavUtils.navigateUpTo(this, intent);
                return true;
        }
        // Items not handled here fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Callback method from {@link TrackeeListFragment.Callbacks}
     * indicating that the item with the given ID was selected.
     */
    @Override
    public void onItemSelected(String id) {
        // Both branches pass the id under the "item_id" key, so the detail fragment and the detail
        // activity must read that same key.
        if (mTwoPane) {
            // In two-pane mode, show the detail view in this activity by
            // replacing the detail fragment using a fragment transaction.
            Bundle arguments = new Bundle();
            arguments.putString("item_id", id);
            TrackeeDetailFragment fragment = new TrackeeDetailFragment();
            fragment.setArguments(arguments);
            // replace() swaps out any detail fragment already in the container, so only the latest
            // selection is shown.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.trackee_detail_container, fragment)
                    .commit();

        } else {
            // In single-pane mode, simply start the detail activity
            // for the selected item ID.
            Intent detailIntent = new Intent(this, TrackeeDetailActivity.class);
            detailIntent.putExtra("item_id", id);
            startActivity(detailIntent);
        }
    }
}
