/*
 * Click handler that opens the bike registration activity from the dashboard and tags the launch
 * with its source.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrodex.ebike.ui.bikeregistration.BikeRegistrationActivity

class BikeRegistrationClickListener(private val fragment: DashboardEquipmentFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity.apply {
            // Throws if the fragment is detached or its host is not an AppCompatActivity.
            this as AppCompatActivity

            startActivity(Intent(fragment.requireContext(), BikeRegistrationActivity::class.java).apply {
                // Key and value are plain string literals, so any rename must also be made
                // wherever this extra is read.
                putExtra("ARGS_BIKE_REGISTER_SOURCE","SOURCE_DASHBOARD")
            })
        }
    }


}
