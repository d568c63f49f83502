/*
 * Sets the live display's background for the saved bike, choosing first by brand and then by
 * display type.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import kotlinx.coroutines.flow.first
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.livedisplay.LiveDisplayFragment

class BikeBackgroundCoroutine(private val fragment: LiveDisplayFragment) {
    suspend operator fun invoke() {
        // Reads only the first emitted bike value; later preference changes are not followed.
        val bike = fragment.viewModel.preferencesManager.bikeItemFlow().first()
        val backgroundResId = bike?.let {
            when (it.brand) {
                "Rockrider" -> when (it.displayType) {
                    "EB100" -> 2131230901
                    "ERGO900" -> 2131230902
                    "ERGO920" -> R.drawable.bg_live_display_connecting_ergo920
                    else -> null
                }

                "VAN RYSEL" -> when (it.displayType) {
                    "ERGO920" -> R.drawable.bg_live_display_connecting_ergo920_gravel
                    else -> null
                }

                else -> null
            }
        }

        // A null bike or an unmatched brand or display type, e.g. VAN RYSEL with EB100, leaves the
        // current background unchanged.
        backgroundResId?.let { fragment.binding.backgroundView.setBackgroundResource(it) }
    }
}
