package com.torrodex.coach.sportstrackingdata.connection

import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.coach.sportstrackingdata.entities.activities.StdLocation
import java.time.ZonedDateTime
import kotlin.time.Duration

data class LocalVentureEntity(
    val id: Long,
    val name: String,
    val durationInMovement: Duration,
    val totalDuration: Duration,
    val state: ActivityState,
    val bikeName: String,
    val bikeBrand: String,
    val startZonedDateTime: ZonedDateTime,
    val dataStream: Map<Long, Map<Short, Double>>,
    val dataSummary: Map<Short, Double>,
    val dataLocation: Map<Long, StdLocation>
) {
    /** Same as [id], under the name the activity list reads. */
    val ventureId: Long get() = id

    /** Same as [name], under the name the activity list reads. */
    val ventureName: String get() = name
}
