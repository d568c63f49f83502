/*
 * Gives each chunk outcome an integer id; VALUES keeps one shared array from values(), which would
 * otherwise make a new array on every call.
 */
package com.torrodex.coach.sportstrackingdata.firmwareupgrade

enum class ChunkStatus(internal val id: Int) {
    CHUNK_OK(0),
    CHUNK_CRC_COMPARISON_FAILED(1);

    companion object {
        @JvmField
        val VALUES = values()
    }
}
