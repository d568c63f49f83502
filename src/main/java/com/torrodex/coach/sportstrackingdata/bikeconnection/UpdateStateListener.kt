/*
 * Receives the outcome of an update prompt for the dashboard fragment. A finish hides all four
 * device action views and clears updateStarted, while a failure only logs and clears the flag.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection

import android.view.View
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.coach.sportstrackingdata.updateprompt.UpdatePromptListener
import com.torrodex.coach.sportstrackingdata.me.UpdateDismissal
import com.torrodex.coach.sportstrackingdata.errors.UpdateException

class UpdateStateListener(private val fragment: DashboardEquipmentFragment) : UpdatePromptListener {

    override fun onFinished(state: UpdateDismissal) {
        Logger.i("on finished state : $state")

        fragment.run {
            // All four views end up hidden after a finish, whatever the dismissal state is,
            // because the state is only logged.
            binding.connectDeviceButton.visibility = View.GONE
            binding.updateAvailableButton.visibility = View.GONE
            binding.registerDeviceButton.visibility = View.GONE
            binding.connectScanningProgress.visibility = View.GONE
            updateStarted = false
        }
    }

    override fun onFailed(e: UpdateException, supportRequest: Boolean) {
        Logger.d("on failed state : $e, support request ? $supportRequest")
        // On failure the views stay as they were, and only the flag is reset.
        fragment.updateStarted = false
    }
}
