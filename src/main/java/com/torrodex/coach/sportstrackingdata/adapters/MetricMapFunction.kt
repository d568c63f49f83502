/*
 * Wraps StdReferencesManager.applyMetric for RxJava mapping; the kind field picks how target is
 * read in test, either as a ConfigCommand holding skip patterns or as a CharacteristicKey.
 */
package com.torrodex.coach.sportstrackingdata.adapters

import io.reactivex.functions.Function
import com.torrodex.coach.sportstrackingdata.ble.matchesAny
import com.torrodex.coach.sportstrackingdata.manager.StdReferencesManager
import com.torrodex.coach.sportstrackingdata.t30.BleConstants
import io.reactivex.functions.Predicate
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.y30.CharacteristicKey
import com.torrodex.coach.sportstrackingdata.y30.CharacteristicValue
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.Comparator

/**
 * Predicate whose check depends on [kind]: 1 filters frames by the command's skip patterns,
 * any other value compares the tested value with [target].
 */
class MetricMapFunction(
    val target: Any?,
    val kind: Int,
) : Function<Any?, Any?>,
    Predicate<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(p1: Any): Any? = StdReferencesManager.applyMetric(p1, target as (Any?) -> Any?)

    /**
     * With kind 1 a frame passes when no response or skipFramePattern is set, otherwise the
     * CONTAIN match decides.
     */
    override fun test(p1: Any): Boolean {
        return when (kind) {
            1 -> {
                val command = target as ConfigCommand
                val bytes = p1 as ByteArray?
                command.response?.skipFramePattern?.let { it.matchesAny(bytes!!, Comparator.CONTAIN) }
                    ?: true
            }

            else -> {
                // Any kind other than 1, including 0 or negative values, lands here and requires
                // target to be a CharacteristicKey and p1 a CharacteristicValue.
                val key = target as CharacteristicKey
                val value = p1 as CharacteristicValue
                val uuid = BleConstants.DEFAULT_UUID
                // The result comes from CharacteristicValue.equals given a CharacteristicKey
                // argument.
                value.equals(key)
            }
        }
    }
}
