/*
 * Shared writer state: writes go to a DefaultLogWriter until dataWriter is replaced. initialized
 * starts false, and compareAndSet on it lets only one caller switch it on.
 */
package com.torrodex.coach.sportstrackingdata.webviewrum

import com.torrodex.coach.sportstrackingdata.feature.CoreFeature
import com.torrodex.coach.sportstrackingdata.noop.DefaultLogWriter
import com.torrodex.coach.sportstrackingdata.persistence.ElementWriter
import java.util.concurrent.atomic.AtomicBoolean

internal class RumWriterState(
    val coreFeature: CoreFeature
) {
    var dataWriter: ElementWriter<Any> = DefaultLogWriter()
    val initialized: AtomicBoolean = AtomicBoolean(false)
}
