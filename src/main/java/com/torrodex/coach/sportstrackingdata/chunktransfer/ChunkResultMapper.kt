package com.torrodex.coach.sportstrackingdata.chunktransfer

import com.torrodex.coach.sportstrackingdata.model.ByteRange
import com.torrodex.coach.sportstrackingdata.model.ChunkInfo
import io.reactivex.functions.Function

/**
 * Turns the result of a chunk's upload into the part of the file still to send. Made with the
 * chunk, it gives the range from the chunk's end to the end of the file; made without one, the
 * result already is such a range and passes on as it is.
 */
internal class ChunkResultMapper(private val chunk: ChunkInfo? = null) : Function<Any, ByteRange> {
    /**
     * With a chunk, t is ignored: a chunk ending at 4096 of a 10000-byte file gives the range 4096
     * to 10000. Without one, a t that is not a ByteRange throws ClassCastException.
     */
    override fun apply(t: Any): ByteRange =
        chunk?.let { ByteRange(it.end, it.rawLength) } ?: t as ByteRange
}
