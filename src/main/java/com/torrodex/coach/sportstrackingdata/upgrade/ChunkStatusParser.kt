/*
 * Turns a device reply into a ChunkStatus by matching its CHUNK_STATUS field against the ids in
 * ChunkStatus.VALUES.
 */
package com.torrodex.coach.sportstrackingdata.upgrade

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.firmwareupgrade.ChunkStatus
import com.torrodex.coach.sportstrackingdata.firmwareupgrade.UpgradeField
import io.reactivex.functions.Function

internal class ChunkStatusParser : Function<Any, Any> {
    override fun apply(upstream: Any): Any {
        @Suppress("UNCHECKED_CAST") val response = upstream as Pair<ConfigCommand, Map<String, Any>>

        val chunkStatus = response.second[UpgradeField.CHUNK_STATUS.id] as Int
        // An unknown id errors the stream instead of returning null, and if ids repeat the first
        // match wins.
        return ChunkStatus.VALUES.firstOrNull { it.id == chunkStatus }
            ?: throw Exception("Failed to convert data into ChunkTransmissionStatus")
    }
}
