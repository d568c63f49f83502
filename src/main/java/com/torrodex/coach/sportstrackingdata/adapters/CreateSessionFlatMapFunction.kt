/*
 * Wraps StdCoachingManager.applyCreateSession for RxJava mapping and filters frames by strict
 * equality with listed patterns rather than by containment.
 */
package com.torrodex.coach.sportstrackingdata.adapters

import io.reactivex.functions.Function
import com.torrodex.coach.sportstrackingdata.ble.matchesAny
import com.torrodex.coach.sportstrackingdata.manager.StdCoachingManager
import io.reactivex.functions.Predicate
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.Comparator

class CreateSessionFlatMapFunction(val configCommand: Any?) : Function<Any?, Any?>,
    Predicate<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(p1: Any): Any? =
        StdCoachingManager.applyCreateSession(p1, configCommand as (Any?) -> Any?)

    /**
     * The result is matchesAny under Comparator.STRICT against skipFrameStrictlyEqual; with no
     * response or no list it is true, and p1 must be non-null once a list exists.
     */
    override fun test(p1: Any): Boolean {
        val command = configCommand as ConfigCommand
        val bytes = p1 as ByteArray?

        return command.response?.skipFrameStrictlyEqual?.let { it.matchesAny(bytes!!, Comparator.STRICT) }
            ?: true
    }
}
