package com.torrodex.coach.sportstrackingdata.dashboard2;

import com.torrodex.coach.sportstrackingdata.host.ActivityHost;
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity;

/**
 * Keeps a reference to the dashboard activity for host callbacks.
 */
public final class DashboardActivityRef implements ActivityHost.Callback {

  public final DashboardActivity activity;

  public DashboardActivityRef(DashboardActivity dashboardActivity) {
    this.activity = dashboardActivity;
  }
}
