/*
 * Same mapper and filter shape as the activities adapter, except that mapping goes through
 * StdActivitiesManager.applyCreateActivity; configCommand must be a function for apply and a
 * ConfigCommand for test.
 */
package com.torrodex.coach.sportstrackingdata.adapters

import io.reactivex.functions.Function
import com.torrodex.coach.sportstrackingdata.ble.matchesAny
import com.torrodex.coach.sportstrackingdata.manager.StdActivitiesManager
import io.reactivex.functions.Predicate
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.Comparator

class ActivitySnapshotMapper(
    val configCommand: Any?,
) : Function<Any?, Any?>, Predicate<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(p1: Any): Any? =
        StdActivitiesManager.applyCreateActivity(p1, configCommand as (Any?) -> Any?)

    /**
     * Returns true when there is no response or no skipFramePattern, otherwise the CONTAIN match
     * result over the frame bytes.
     */
    override fun test(p1: Any): Boolean {
        val command = configCommand as ConfigCommand
        val source = p1 as ByteArray?
        return command.response?.skipFramePattern?.let { it.matchesAny(source!!, Comparator.CONTAIN) }
            ?: true
    }
}
