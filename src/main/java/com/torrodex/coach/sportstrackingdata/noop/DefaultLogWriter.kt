package com.torrodex.coach.sportstrackingdata.noop

import com.torrodex.coach.sportstrackingdata.core.ByteSink
import com.torrodex.coach.sportstrackingdata.storage.ElementWriter

/**
 * The writer a feature holds until its real one is set: it writes nothing and reports every
 * element as not written.
 */
class DefaultLogWriter<T> : ElementWriter<T> {
    /**
     * Always false, so every element is reported as not written and the sink is never touched.
     */
    override fun write(writer: ByteSink, element: T): Boolean = false
}
