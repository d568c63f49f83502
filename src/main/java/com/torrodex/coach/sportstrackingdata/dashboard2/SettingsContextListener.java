/*
 * Injects the settings activity's dependencies once, when its context is available. The activity's
 * flag blocks repeats. The component returned by generatedComponent() is cast to the settings
 * injector, and inject() is then called on it.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.torrodex.ebike.unsorted.activities.dashboard.SettingsActivity;

public final class SettingsContextListener implements OnContextAvailableListener {

  public final InjectableSettingsActivity activity;

  public SettingsContextListener(InjectableSettingsActivity injectableSettingsActivity) {
    this.activity = injectableSettingsActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    InjectableSettingsActivity activity = this.activity;
    if (activity.injected) {
      return;
    }
    // Marked before injection, so any later callback returns early, even after a failed inject().
    activity.injected = true;
    // If onCreate has not created the component manager yet, this call does.
    SettingsInjector injector = (SettingsInjector) activity.generatedComponent();
    // Fails fast when the host is not a SettingsActivity.
    SettingsActivity settingsActivity = (SettingsActivity) activity;
    injector.inject();
  }
}
