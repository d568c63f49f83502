/*
 * Sets the networks screen's title to the enrolling text and its subtitle to a don't-disconnect
 * warning above an estimated time, all read from string resources.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiNetworksActivity
import com.torrodex.coach.sportstrackingdata.ui.formatDuration
import com.torrodex.ebike.R
import kotlin.time.DurationUnit

internal class ShowEnrollingMessage(private val activity: WifiNetworksActivity) {
    operator fun invoke() {
        val title = activity.getString(R.string.clwifi_network_connect_enrolling_title)
        val dontDisconnect = activity.getString(R.string.clwifi_network_connect_dont_disconnect)
        // The estimate is fixed at one minute, formatted by formatDuration into the resource's
        // placeholder.
        val estimatedTime = activity.getString(
            R.string.clwifi_network_connect_estimated_process_time,
            formatDuration(1, DurationUnit.MINUTES),
        )
        activity.setTitleAndSubtitle(title, "$dontDisconnect\n$estimatedTime")
    }
}
