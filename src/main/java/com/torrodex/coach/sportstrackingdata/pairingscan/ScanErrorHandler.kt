/*
 * Handles a scan failure by hiding the progress view on the UI thread. It ignores the throwable
 * and leaves the results view as it is.
 */
package com.torrodex.coach.sportstrackingdata.pairingscan

import android.view.View
import com.torrodex.connectedlocker.pairing.ui.scan.PairingScanActivity

class ScanErrorHandler(private val activity: PairingScanActivity) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        activity.runOnUiThread {
            activity.binding.progressView.visibility = View.GONE
        }
    }
}
