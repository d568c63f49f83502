/*
 * Performs one-time injection of the activity it holds when the context becomes available, using
 * the component that the activity creates on demand.
 */
package com.torrodex.coach.sportstrackingdata.ignorebattery;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.torrodex.ebike.ui.ignorebatteryoptimizations.IgnoreBatteryOptimizationsActivity;

public final class IgnoreBatteryActivityInjectListener implements OnContextAvailableListener {
    public final BaseIgnoreBatteryActivity activity;

    public IgnoreBatteryActivityInjectListener(BaseIgnoreBatteryActivity ignoreBatteryActivity) {
        this.activity = ignoreBatteryActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseIgnoreBatteryActivity baseIgnoreBatteryActivity = this.activity;
        // The flag lives on the activity, so repeated context callbacks inject only once.
        if (!baseIgnoreBatteryActivity.injected) {
            baseIgnoreBatteryActivity.injected = true;
            // generatedComponent creates the component manager here if onCreate has not done so
            // yet.
            ActivityInjector injector = (ActivityInjector) baseIgnoreBatteryActivity.generatedComponent();
            // Ensures the activity is the expected concrete type before injecting
            IgnoreBatteryOptimizationsActivity injectedActivity = (IgnoreBatteryOptimizationsActivity) baseIgnoreBatteryActivity;
            injector.injectActivity();
        }
    }
}
