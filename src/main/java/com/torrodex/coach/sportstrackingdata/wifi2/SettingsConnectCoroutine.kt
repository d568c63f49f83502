package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspending entry point that leaves the caller's dispatcher and refreshes the settings screen on
 * the main thread.
 */
internal class SettingsConnectCoroutine(
    private val activity: WifiSettingsActivity,
) {
    suspend operator fun invoke() {
        // UI work has to run on the main thread
        withContext(Dispatchers.Main) {
            SettingsRefreshCoroutine(activity)()
        }
    }
}
