/*
 * Timer task that leaves the pairing flow according to the pairing fragment's source: for
 * onboarding, it opens DashboardActivity and finishes the current activity; for dashboard, it only
 * finishes the current activity.
 */
package com.torrodex.coach.sportstrackingdata.bikeregistration

import android.content.Intent
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import java.util.TimerTask

class ReturnToSourceTask(val fragment: LegacyPairingFragment):TimerTask() {
    override fun run() {
        val source = fragment.source
        // Any other source string makes run() do nothing.
        when (source) {
            "SOURCE_ON_BOARDING" ->
            {
                // Safe cast: does nothing if the fragment is detached (activity null) or hosted
                // outside a BaseActivity.
                val activity = fragment.activity as? BaseActivity ?: return
                activity.startActivity(Intent(activity, DashboardActivity::class.java))
                // Finishing after startActivity removes the current activity from the stack, so
                // pressing back from the dashboard does not return to it.
                activity.finish()
            }
            "SOURCE_DASHBOARD" -> {
                fragment.activity?.finish()
            }
        }
    }
}
