/*
 * Routes the dashboard's navigation menu selections. Each known menu id either changes what the
 * dashboard activity shows or opens another screen. The boolean result is true only for the three
 * entries that change the dashboard's content.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.torrodex.coach.sportstrackingdata.host.ActivityHost;
import com.torrodex.coach.sportstrackingdata.settings.DashboardFragment;
import com.torrodex.coach.sportstrackingdata.ventures.VenturesFragment;
import com.torrodex.ebike.R;
import com.torrodex.ebike.ui.bikedetail.view.BikeDetailsActivity;
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity;

public final class DashboardActivityRef implements ActivityHost.Callback {

  /**
   * Every branch below acts through this activity, whether it swaps fragments or starts another
   * screen.
   */
  public final DashboardActivity activity;

  public DashboardActivityRef(DashboardActivity dashboardActivity) {
    this.activity = dashboardActivity;
  }

  /**
   * Home, rides and tours replace the dashboard's fragment; the bike entry opens the bike details
   * screen and leaves the selection where it was.
   */
  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == R.id.dashboard) {
      activity.replaceFragment(new DashboardFragment());
      return true;
    }
    if (itemId == R.id.ventures) {
      activity.replaceFragment(new VenturesFragment());
      return true;
    }
    if (itemId == R.id.tours) {
      // The tours entry builds no fragment here; it hands off to the activity's own main-fragment
      // routine.
      activity.showMainFragment();
      return true;
    }
    if (itemId == R.id.bike) {
      activity.startActivity(new Intent(activity, BikeDetailsActivity.class));
    }
    // Reached by the bike entry after its activity starts and by any unknown id, so neither one is
    // reported as handled.
    return false;
  }
}
