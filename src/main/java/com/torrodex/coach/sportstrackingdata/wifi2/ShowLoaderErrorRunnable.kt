package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.coach.sportstrackingdata.component.ClosableScreenView
import com.torrodex.coach.sportstrackingdata.settings.WifiSettingsScreen
import com.torrodex.connectedlocker.wifi.ui.activities.WifiSettingsActivity

/**
 * Runnable whose behaviour depends on [kind]: `0` stops the animation of a [WifiSettingsActivity]
 * and shows a loading error, any other value forces an update of a [WifiSettingsScreen].
 */
class ShowLoaderErrorRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as WifiSettingsActivity
                // Stops the animation before the error dialog appears over it.
                activity.setAnimating(false)
                showLoaderError(
                    activity,
                    ErrorScreenState(
                        ClosableScreenView(),
                        activity::retryAndShowProgress,
                        activity::exit,
                        null
                    )
                )
            }
            else -> {
                val screen = target as WifiSettingsScreen
                // Sets forceUpdate before update so that the refresh is not skipped.
                screen.forceUpdate = true
                screen.update()
            }
        }
    }
}
