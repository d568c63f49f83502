/*
 * Connects the activity's context-available callback to injection, using the activity's injected
 * flag as a one-time guard.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context is available
public final class InjectorAttachListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public InjectorAttachListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity bikeDetailsActivity = this.activity;
        // The flag lives on the activity, so even a second listener instance injects only once.
        // The component must implement ActivityInjector, or the cast fails.
        if (!bikeDetailsActivity.injected) {
            bikeDetailsActivity.injected = true;
            Object component = bikeDetailsActivity.generatedComponent();
            ((ActivityInjector) component).inject();
        }
    }
}
