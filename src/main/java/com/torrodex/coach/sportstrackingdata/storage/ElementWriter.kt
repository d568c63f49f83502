package com.torrodex.coach.sportstrackingdata.storage

import com.torrodex.coach.sportstrackingdata.core.ByteSink

/**
 * Writes one typed element into a [ByteSink].
 */
interface ElementWriter<T> {
    /**
     * @return true if [element] was written to [writer].
     */
    fun write(writer: ByteSink, element: T): Boolean
}
