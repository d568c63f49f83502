/*
 * Reacts to a ConnectionResult. A Disconnected result shows an alert saying no bike is paired,
 * with a single close button, and a Connected result starts the ride on the dashboard. Every other
 * result is ignored.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2

import android.app.AlertDialog
import com.torrodex.coach.sportstrackingdata.dashboard.ConnectionResult
import com.torrodex.ebike.R
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity

internal class ReviewEventHandler(
    private val activity: DashboardActivity
) : (ConnectionResult) -> Unit {

    override fun invoke(result: ConnectionResult) {
        when (result) {
            is ConnectionResult.Disconnected -> {
                // A new dialog is built on each Disconnected result, so repeated results stack
                // repeated dialogs.
                AlertDialog.Builder(activity)
                    .setTitle(R.string.ride_no_paired_bike_title)
                    .setMessage(R.string.ride_no_paired_bike_message)
                    .setPositiveButton(R.string.button_close, DismissDialogListener())
                    .create()
                    .show()
            }

            is ConnectionResult.Connected -> {
                activity.startRide()
            }

            else -> {}
        }
    }

}
