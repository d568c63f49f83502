/*
 * Wraps StdReferencesManager.applyStorageKey for RxJava mapping, filters frames by strict pattern
 * equality, and doubles as a Callbacks.Listener.
 */
package com.torrodex.coach.sportstrackingdata.adapters

import io.reactivex.functions.Function
import com.torrodex.coach.sportstrackingdata.ble.matchesAny
import com.torrodex.coach.sportstrackingdata.manager.StdReferencesManager
import com.torrodex.coach.sportstrackingdata.ns.Callbacks
import com.torrodex.coach.sportstrackingdata.oq.ConfigResult
import io.reactivex.functions.Predicate
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.Comparator

class StorageKeyMapFunction(
    val configCommand: Any?,
) : Function<Any?, Any?>, Callbacks.Listener, Predicate<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(p1: Any): Any? =
        StdReferencesManager.applyStorageKey(p1, configCommand as (Any?) -> Any?)

    /**
     * Only checks the type: any argument that is not a ConfigResult throws ClassCastException, and
     * nothing else happens.
     */
    override fun invoke(p1: Any?) {
        p1 as ConfigResult<*, *>
    }

    /**
     * No response or no skipFrameStrictlyEqual list means true; otherwise the STRICT match over
     * the non-null frame decides.
     */
    override fun test(p1: Any): Boolean {
        val command = configCommand as ConfigCommand
        val bytes = p1 as ByteArray?

        return command.response?.skipFrameStrictlyEqual?.let { it.matchesAny(bytes!!, Comparator.STRICT) }
            ?: true
    }
}
