package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiNetworksActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspending entry point that shows the enrolling message on the main thread.
 */
internal class NetworksConnectCoroutine(
    private val activity: WifiNetworksActivity,
) {
    suspend operator fun invoke() {
        // UI work has to run on the main thread
        withContext(Dispatchers.Main) {
            ShowEnrollingMessage(activity)()
        }
    }
}
