package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiSettingsActivity

/**
 * A runnable that sets the state of the switch control at [position].
 */
class SetSwitchStateRunnable(
    private val activity: WifiSettingsActivity
) : Runnable {

    /** The position to modify. */
    private val position: Int = 0

    override fun run() {
        // position is always 0, so this always turns the first switch on.
        activity.binding.switchesLayout.switchControl.setState(position, true)
    }
}
