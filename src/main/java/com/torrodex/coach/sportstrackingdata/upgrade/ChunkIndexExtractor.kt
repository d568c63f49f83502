/*
 * Reads the chunk index out of a device reply given as a pair of command and field map.
 */
package com.torrodex.coach.sportstrackingdata.upgrade

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.firmwareupgrade.UpgradeField
import io.reactivex.functions.Function

internal class ChunkIndexExtractor : Function<Any, Any> {

    override fun apply(upstream: Any): Any {
        @Suppress("UNCHECKED_CAST") val response = upstream as Pair<ConfigCommand, Map<String, Any>>

        // Throws if the field is missing or is not a UInt.
        return response.second[UpgradeField.CHUNK_INDEX.id] as UInt
    }
}
