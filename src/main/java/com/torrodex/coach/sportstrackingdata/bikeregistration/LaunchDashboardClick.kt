/*
 * Click handler that starts DashboardActivity, using the registration fragment's host activity as
 * the launching context.
 */
package com.torrodex.coach.sportstrackingdata.bikeregistration

import android.content.Context
import android.content.Intent
import android.view.View
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity

class LaunchDashboardClick(val fragment: BikeRegistrationFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // The cast throws if the fragment is detached, so the activity is null, or if its host is
        // not a BaseActivity.
        val context: Context = fragment.activity as BaseActivity
        context.startActivity(Intent(context, DashboardActivity::class.java))
    }
}
