/*
 * Wraps StdActivitiesManager.applyActivities as an RxJava mapper and also serves as a frame
 * filter. The one configCommand field is cast to a function in apply but to ConfigCommand in test,
 * so each instance fits only the role matching the value it was built with; the other cast throws
 * ClassCastException.
 */
package com.torrodex.coach.sportstrackingdata.adapters

import io.reactivex.functions.Function
import com.torrodex.coach.sportstrackingdata.ble.matchesAny
import com.torrodex.coach.sportstrackingdata.manager.StdActivitiesManager
import io.reactivex.functions.Predicate
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.Comparator

/**
 * Maps a value through the held function, or filters frames that contain one of the
 * held command's skip patterns.
 */
class ActivitiesRequestMapper(
    val configCommand: Any?,
) : Function<Any?, Any?>,
    Predicate<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(p1: Any): Any? =
        StdActivitiesManager.applyActivities(p1, configCommand as (Any?) -> Any?)

    /**
     * Frames pass when no response or skip pattern is set; a null frame with a pattern present
     * throws at bytes!!.
     */
    override fun test(p1: Any): Boolean {
        val command = configCommand as ConfigCommand
        val bytes = p1 as ByteArray?

        return command.response?.skipFramePattern?.let { it.matchesAny(bytes!!, Comparator.CONTAIN) }
            ?: true
    }
}
