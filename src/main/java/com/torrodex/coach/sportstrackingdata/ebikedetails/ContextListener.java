/*
 * Runs activity injection the first time the activity's context becomes available, by asking the
 * activity's generated component to run its ready callback.
 */
package com.torrodex.coach.sportstrackingdata.ebikedetails;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.torrodex.ebike.ui.venturedetail.VentureDetailsActivity;

public final class ContextListener implements OnContextAvailableListener {
    public final HiltActivity ui_activity;

    public ContextListener(HiltActivity activity) {
        ui_activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag on the activity makes this run at most once, even if the context
        // becomes available more than once.
        if (ui_activity.injected)
            return; ui_activity.injected = true;

        // Throws ClassCastException if the generated component does not implement
        // ActivityCallback.
        ActivityCallback callback = (ActivityCallback) ui_activity.generatedComponent();
        VentureDetailsActivity activity = (VentureDetailsActivity) ui_activity;
        callback.onReady();
    }

}
