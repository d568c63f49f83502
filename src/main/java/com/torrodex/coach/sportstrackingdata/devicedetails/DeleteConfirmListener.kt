/*
 * Reacts to the delete dialog by hiding the details content, showing the deleting layout and its
 * progress bar, and launching DeviceStateCollector.
 */
package com.torrodex.coach.sportstrackingdata.devicedetails

import android.content.DialogInterface
import android.view.View
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.torrodex.connectedlocker.pairing.ui.details.DeviceDetailsActivity
import com.torrodex.connectedlocker.pairing.ui.details.DeviceDetailsActivity.DeviceStateCollector

internal class DeleteConfirmListener(private val activity: DeviceDetailsActivity) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Any other button is ignored and leaves the screen unchanged.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.binding.contentLayout.visibility = View.GONE
            activity.binding.deletingLayout.visibility = View.VISIBLE
            activity.binding.progressBar.show()
            // The coroutine runs in the activity's lifecycleScope, so it is cancelled when the
            // activity is destroyed.
            activity.lifecycleScope.launch(block = DeviceStateCollector(activity, null))
        }
    }
}
