package com.torrodex.coach.sportstrackingdata.activitylist

import com.torrodex.coach.sportstrackingdata.entities.activities.StdActivitySnapshot

internal sealed interface ActivityItem {
    /**
     * Remote wraps a snapshot as is; Local holds fields already formatted as strings for display.
     */
    data class Remote(val stdActivitySnapshot: StdActivitySnapshot) : ActivityItem
    data class Local(
        val id: Long,
        val title: String,
        val createdAt: String,
        val ascent: Int,
        val distance: String,
        val duration: String,
        val averageSpeed: String
    ) : ActivityItem
}
