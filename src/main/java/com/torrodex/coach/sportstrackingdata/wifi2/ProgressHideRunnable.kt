/*
 * Runs one of two actions on the held object, chosen by the index fixed at construction.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiNetworksActivity
import io.didomi.sdk.m8

// The index selects which action runs on the held object.
class ProgressHideRunnable(
    val index: Int,
    val jObject: Any,
) : Runnable {
    override fun run() {
        when (index) {
            // Index 0 casts the held object to the networks activity and hides its loading view (8
            // is View.GONE). Any other index casts the object to m8 and passes it to m8.g.
            0 -> {
                (jObject as WifiNetworksActivity).binding.loadingView.setVisibility(8)
            }

            else -> {
                m8.g((jObject as m8))
            }
        }
    }

}
