package com.torrodex.coach.sportstrackingdata.listener

import android.view.View
import com.torrodex.connectedlocker.ota.ui.update.UpdateActivity

/**
 * Click handler that starts an update from the screen.
 */
class UpdateButtonListener(private val activity: UpdateActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The flag and the starting state are set first, and the shared callback then runs only if
        // one is registered.
        activity.updateLaunched = true
        activity.showStarting()
        UpdateActivity.onLaunchCallback?.invoke()
    }
}
