package com.torrodex.coach.sportstrackingdata.bikeconnection

import android.view.View
import com.torrodex.coach.sportstrackingdata.bikedetail.BikeDetailFragment
import com.torrodex.ebike.R
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity

/**
 * Switches to the bike tab and its detail screen from an equipment card click.
 */
class BikeTabClickListener(
    private val featureFragment: DashboardEquipmentFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Throws ClassCastException if the fragment is hosted outside DashboardActivity or already
        // detached.
        val activity = featureFragment.activity as DashboardActivity
        // The bottom navigation tab is switched before the detail screen is shown.
        activity.binding.bottomNavigation.selectedItemId = R.id.bike
        activity.showFragment(targetScreenFragment = BikeDetailFragment())
    }
}
