package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiNetworksActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Suspending entry point that runs the networks UI refresh on the main thread.
 */
internal class NetworksRefreshCoroutine(
    private val activity: WifiNetworksActivity,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The form lifecycleScope.launch takes, as the screen starts it. The second argument is the
     * continuation slot of a compiled suspend lambda and is not needed: launch supplies its own.
     */
    constructor(activity: WifiNetworksActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // UI work has to run on the main thread
        withContext(Dispatchers.Main) {
            NetworksUiRefresh(activity)()
        }
    }
}
