/*
 * Injects the dashboard activity's dependencies once, when its context becomes available. A flag
 * on the activity stops later calls from injecting again. The activity's component is cast to the
 * dashboard injector and inject() is called on it.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity;

public final class DashboardContextListener implements OnContextAvailableListener {

  public final InjectableDashboardActivity activity;

  public DashboardContextListener(InjectableDashboardActivity injectableDashboardActivity) {
    this.activity = injectableDashboardActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    InjectableDashboardActivity activity = this.activity;
    if (activity.injected) {
      return;
    }
    // The flag is set before inject() runs, so a repeat callback returns early even if injection
    // threw.
    activity.injected = true;
    // This builds the activity's component manager if onCreate has not built it yet.
    DashboardInjector injector = (DashboardInjector) activity.generatedComponent();
    // Fails fast when the host is not a DashboardActivity.
    DashboardActivity dashboardActivity = (DashboardActivity) activity;
    injector.inject();
  }
}
