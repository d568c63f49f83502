package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.coach.sportstrackingdata.ui.formatDuration
import com.torrodex.connectedlocker.wifi.ui.activities.WifiPasswordActivity
import com.torrodex.ebike.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit

/**
 * Coroutine that sets the text of the status message.
 */
internal suspend fun WifiPasswordActivity.showEnrollingTitleCoroutine() {
    // Switches to the main dispatcher because the status views may only be touched from the UI
    // thread. The estimate shown is always one minute.
    withContext(Dispatchers.Main) {
        setStatusText(
                getString(R.string.clwifi_network_connect_enrolling_title),
                """${getString(R.string.clwifi_network_connect_dont_disconnect)}
${getString(
                    R.string.clwifi_network_connect_estimated_process_time,
                    formatDuration(1, DurationUnit.MINUTES))}""")
    }
}

/**
 * showEnrollingTitleCoroutine in the form lifecycleScope.launch takes, as the password screen
 * starts it. The second argument is the continuation slot of a compiled suspend lambda and is not
 * needed: launch supplies the coroutine's own.
 */
class ShowEnrollingTitleCoroutine(
    private val activity: WifiPasswordActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.showEnrollingTitleCoroutine()
    }
}
