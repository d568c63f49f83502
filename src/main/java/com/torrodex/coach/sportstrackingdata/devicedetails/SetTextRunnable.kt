/*
 * Puts the given text into the device info detail field and hides the loading view, so the text
 * takes the loader's place.
 */
package com.torrodex.coach.sportstrackingdata.devicedetails

import android.view.View
import com.torrodex.connectedlocker.pairing.ui.details.DeviceDetailsActivity

class SetTextRunnable(private val activity: DeviceDetailsActivity, private val text: String) :
    Runnable {

    override fun run() {
        activity.binding.deviceInfo.detailText.text = text
        activity.binding.loadingView.visibility = View.GONE
    }
}
