package com.torrodex.coach.sportstrackingdata.chunkstream

import com.torrodex.coach.sportstrackingdata.model.ChunkInfo
import io.reactivex.functions.Predicate

/**
 * Picks the chunks of an upgrade that still have to be uploaded: those the device did not already
 * take before the resume index.
 */
internal class ChunkStreamFunction : Predicate<ChunkInfo> {
    /**
     * Chunks with resumed true are dropped, and only the rest go on to upload.
     */
    override fun test(t: ChunkInfo): Boolean = !t.resumed
}
