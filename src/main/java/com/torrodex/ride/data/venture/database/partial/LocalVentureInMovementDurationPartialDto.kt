package com.torrodex.ride.data.venture.database.partial

/** Partial localVenture entity. */
data class LocalVentureInMovementDurationPartialDto(
    val id: Long,
    val durationInMovementMillis: Long,
)
