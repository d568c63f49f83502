/*
 * Fills the scan results screen from the view model's deviceFlow, adding each device not yet
 * listed to the activity's scanAdapter. The progress view is swapped for the results list either
 * on the first device or when a 2 s timer fires, whichever comes first. The activity's scanStarted
 * flag makes that swap happen only once. The timer fires on its own thread, so it posts its view
 * changes through runOnUiThread.
 */
package com.torrodex.coach.sportstrackingdata.pairingscan

import android.view.View
import com.torrodex.coach.sportstrackingdata.instructions.BluetoothDeviceInfo
import com.torrodex.connectedlocker.pairing.ui.scan.PairingScanActivity
import kotlinx.coroutines.flow.collectLatest
import java.util.Timer
import java.util.TimerTask

class ScanCollectorCoroutine(private val activity: PairingScanActivity) {

    /**
     * Suspends for as long as deviceFlow keeps emitting and the calling coroutine is active.
     */
    suspend fun run() {
        // Show the results list after 2 s even when no device has been found yet
        Timer().schedule(
            object : TimerTask() {
                override fun run() {
                    activity.runOnUiThread {
                        // This is checked again because a device may already have switched the
                        // views before the timer fired.
                        if (!activity.scanStarted) {
                            activity.scanStarted = true
                            activity.binding.progressView.visibility = View.GONE
                            activity.binding.resultsView.visibility = View.VISIBLE
                        }
                    }
                }
            },
            2000
        )

        // collectLatest would cancel an unfinished block when a newer device arrives, but this
        // block never suspends, so each device is handled to the end.
        activity.viewModel.deviceFlow
            .collectLatest { device ->

                if (!activity.scanStarted) {
                    activity.scanStarted = true
                    activity.binding.progressView.visibility = View.GONE
                    activity.binding.resultsView.visibility = View.VISIBLE
                }

                // A new collector gets earlier scans' devices replayed, so one already listed is
                // not added again.
                if (activity.scanAdapter.devices.none { it.uuid == device.address }) {
                    // A device counts as listed when an entry's uuid equals its address.
                    activity.scanAdapter.addToList(
                        BluetoothDeviceInfo(device)
                    )
                }
            }
    }
}
