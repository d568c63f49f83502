package com.torrodex.coach.sportstrackingdata.activitylist

import com.torrodex.coach.sportstrackingdata.entities.activities.StdActivitySnapshot

internal sealed interface ActivityItem {
    /**
     * Remote wraps a snapshot as is; Local holds fields already formatted as strings for display.
     */
    data class RemoteActivityItem(val snapshot: StdActivitySnapshot) : ActivityItem
    data class LocalActivityItem(
        val id: Long,
        val title: String,
        val createdAt: String,
        val ascent: Int,
        val distance: String,
        val duration: String,
        val averageSpeed: String
    ) : ActivityItem {
        val activityId: Long get() = id

        companion object {
            /**
             * Builds the item of a recorded venture from its summary: name, start date, ascent
             * in metres and the formatted distance, duration and speed.
             */
            operator fun invoke(
                ventureId: Long,
                ventureName: String,
                startTime: String,
                positiveElevationGain: Int,
                distance: String,
                duration: String,
                speed: String
            ) = LocalActivityItem(ventureId, ventureName, startTime, positiveElevationGain, distance, duration, speed)
        }
    }
}
