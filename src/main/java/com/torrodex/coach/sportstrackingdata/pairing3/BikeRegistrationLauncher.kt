/*
 * Opens bike registration from the pairing-completion fragment with the on-boarding source extra,
 * then finishes the host activity so the user does not return to it with back.
 */
package com.torrodex.coach.sportstrackingdata.pairing3

import android.content.Intent
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.ebike.ui.bikeregistration.BikeRegistrationActivity

class BikeRegistrationLauncher(private val fragment: PairingCompletionFragment) {
    operator fun invoke() {
        // The cast throws if the fragment has no host activity or its host is not a BaseActivity.
        val activity = fragment.activity as BaseActivity
        activity.startActivity(
            Intent(fragment.requireContext(), BikeRegistrationActivity::class.java).apply {
                putExtra(
                    "ARGS_BIKE_REGISTER_SOURCE",
                    "SOURCE_ON_BOARDING"
                )
            }
        )
        activity.finish()
    }
}
