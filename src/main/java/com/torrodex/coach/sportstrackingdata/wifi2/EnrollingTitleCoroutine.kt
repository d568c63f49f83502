/*
 * Shows the enrollment status on the Wi-Fi settings screen. It is written as a suspend function
 * that takes a coroutine scope, so it can be handed over directly as a coroutine body. It switches
 * to the main dispatcher, builds a title and a two-part detail text from string resources, and
 * passes both to the activity's setStatusText.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.coach.sportstrackingdata.ui.formatDuration
import com.torrodex.connectedlocker.wifi.ui.activities.WifiSettingsActivity
import com.torrodex.ebike.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit

class EnrollingTitleCoroutine(
    val activity: WifiSettingsActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The status text is updated on the main thread.
        withContext(Dispatchers.Main) {
            val string = activity.getString(R.string.clwifi_network_connect_enrolling_title)
            val string2 = activity.getString(R.string.clwifi_network_connect_dont_disconnect)
            // The detail text is string2, then a line break, then the estimated-process-time
            // string filled with formatDuration(1, MINUTES) as its argument.
            activity.setStatusText(
                string,
                "$string2\n${
                    activity.getString(
                        R.string.clwifi_network_connect_estimated_process_time,
                        formatDuration(1, DurationUnit.MINUTES),
                    )
                }"
            )
        }
    }

}
