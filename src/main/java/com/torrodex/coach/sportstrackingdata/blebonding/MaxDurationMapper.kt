/*
 * Rx mapping function whose result depends on kind: 0 turns any input into an already completed
 * Completable, and any other kind reads the MAX_DURATION entry from a field map.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import com.torrodex.coach.sportstrackingdata.bike6.BikeDataField
import io.reactivex.Completable
import io.reactivex.functions.Function

class MaxDurationMapper(val kind: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        when (kind) {
            0 -> {
                val bonded = t as Int?
                return Completable.complete()


            }

            else -> {
                // Expects a Pair whose second element is a map keyed by field id.
                val pair = t as Pair<*, *>

                val activeModes = pair.second as Map<*, *>
                val any = activeModes[BikeDataField.MAX_DURATION.id]


                val result = any as UInt
                return result
            }
        }
    }
}
