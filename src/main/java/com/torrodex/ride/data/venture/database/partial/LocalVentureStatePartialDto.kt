package com.torrodex.ride.data.venture.database.partial

/** Partial venture entity dedicated to state. */
data class LocalVentureStatePartialDto(
    val id: Long,
    val state: String
) {
    companion object {
        /** Builds the dto from a row read back from the table, whose state column the insert always fills. */
        operator fun invoke(id: Long, state: String?) = LocalVentureStatePartialDto(id, state!!)
    }
}
