/*
 * Context-available callback that runs the activity's one-time injection, using the activity's
 * injected flag as the guard.
 */
package com.torrodex.coach.sportstrackingdata.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.torrodex.ebike.ui.statistic.SelectFavoriteStatActivity;

public final class InjectionListener implements OnContextAvailableListener {
    public final InjectedActivity activity;

    public InjectionListener(InjectedActivity injectedActivity) {
        this.activity = injectedActivity;
    }

    @Override // com.torrodex.coach.sportstrackingdata.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        InjectedActivity injectedActivity = this.activity;
        if (injectedActivity.injected) {
            return;
        }
        // The flag is raised before any lookup, so a repeated callback on the same activity
        // returns early above.
        injectedActivity.injected = true;
        // The object returned by generatedComponent must implement ActivityInjector, or this cast
        // throws ClassCastException.
        ActivityInjector injector = (ActivityInjector) injectedActivity.generatedComponent();
        // Fails fast if the host is not the expected activity.
        SelectFavoriteStatActivity favoriteStatActivity = (SelectFavoriteStatActivity) injectedActivity;
        injector.inject();
    }
}
