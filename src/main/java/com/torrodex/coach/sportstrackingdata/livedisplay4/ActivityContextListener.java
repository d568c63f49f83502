/*
 * Runs dependency injection for an InjectedActivity when a context first becomes available. The
 * activity's injected flag makes every later callback do nothing. The activity's generated
 * component must implement ActivityInjector, because the listener casts it and calls inject on it.
 * InjectedActivity registers this listener in its constructor.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.torrodex.ebike.ui.livedisplay.LiveDisplayActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final InjectedActivity activity;

    public ActivityContextListener(InjectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectedActivity injectedActivity = activity;
        if (!injectedActivity.injected) {
            injectedActivity.injected = true;
            ActivityInjector injector = (ActivityInjector) injectedActivity.generatedComponent();
            LiveDisplayActivity liveDisplayActivity = (LiveDisplayActivity) injectedActivity;
            injector.inject();
        }
    }
}
