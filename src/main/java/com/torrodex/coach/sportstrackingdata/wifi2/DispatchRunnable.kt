package com.torrodex.coach.sportstrackingdata.wifi2

import androidx.core.view.isVisible
import com.torrodex.connectedlocker.wifi.ui.activities.WifiSettingsActivity
import com.torrodex.coach.sportstrackingdata.settings.WifiSettingsScreen

/**
 * Runnable whose behaviour depends on [kind]: `0` hides the progress bar of a
 * [WifiSettingsActivity], any other value updates a [WifiSettingsScreen].
 */
class DispatchRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Throws ClassCastException when kind is 0 but target is not a
                // WifiSettingsActivity.
                val activity = target as WifiSettingsActivity
                activity.binding.progress.isVisible = false
            }
            else -> {
                // Any non-zero kind requires target to be a WifiSettingsScreen, or the cast
                // throws.
                val screen = target as WifiSettingsScreen
                screen.update()
            }
        }
    }
}
