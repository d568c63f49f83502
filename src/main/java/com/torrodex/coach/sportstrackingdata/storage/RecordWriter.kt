package com.torrodex.coach.sportstrackingdata.storage

import com.torrodex.coach.sportstrackingdata.core.ByteSink

/**
 * Writes one element into a [ByteSink].
 */
interface RecordWriter {
    /**
     * @return true if the element was written to [writer].
     */
    fun write(writer: ByteSink, element: Any): Boolean
}
