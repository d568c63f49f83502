package com.torrodex.ride.data.venture.database.partial

/** Partial venture entity dedicated to state. */
data class LocalVentureStatePartialDto(
    val id: Long,
    val state: String
)
