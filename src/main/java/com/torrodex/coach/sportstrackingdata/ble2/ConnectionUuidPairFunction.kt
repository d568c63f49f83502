/*
 * Chooses one of two mappings by the mode fixed at construction: mode 0 turns an array into a
 * connection and UUID pair, and any other mode turns an adapter state into a failed Maybe.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import io.reactivex.Maybe
import com.polidea.rxandroidble2.RxBleAdapterStateObservable
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.exceptions.BleScanException
import io.reactivex.functions.Function
import java.util.UUID

internal class ConnectionUuidPairFunction(private val mode: Int) : Function<Any, Any> {

    /**
     * Mode 0 flattens an array into a pair
     */
    override fun apply(t: Any): Any = when (mode) {
        0 -> {
            // The casts are unchecked, so a non-array input or wrong element types throw
            // ClassCastException here.
            val array = t as Array<Any>
            Pair(array[0] as RxBleConnection, array[1] as UUID)
        }
        else -> {
            t as RxBleAdapterStateObservable.BleAdapterState
            Maybe.error<Any>(BleScanException(1))
        }
    }
}
