/*
 * Shows a confirmation dialog for deleting the device, built with DeviceDetailsController from
 * string resources. Only the positive button is given a click listener.
 */
package com.torrodex.coach.sportstrackingdata.devicedetails

import android.view.View
import com.torrodex.coach.sportstrackingdata.devicedetails2.DeviceDetailsController
import com.torrodex.connectedlocker.pairing.ui.details.DeviceDetailsActivity
import com.torrodex.ebike.R

class DeleteClickListener(private val activity: DeviceDetailsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val builder = DeviceDetailsController(activity)
            .setTitle(activity.getString(R.string.clpairing_deviceDetails_deleteTitle))
        // The message is written straight into the builder's parameters
        builder.params.message = activity.getString(R.string.clpairing_deviceDetails_deleteDescription)
        builder.setNegativeButton(activity.getString(R.string.clcommon_buttons_cancel))
        // Confirming hands off to DeleteConfirmListener, which swaps the content for the deleting
        // layout and progress bar and starts DeviceStateCollector.
        builder.setPositiveButton(
            activity.getString(R.string.clpairing_deviceDetails_delete),
            DeleteConfirmListener(activity),
        )
        builder.create().show()
    }
}
