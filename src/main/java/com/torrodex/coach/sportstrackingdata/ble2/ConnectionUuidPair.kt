package com.torrodex.coach.sportstrackingdata.ble2

import com.polidea.rxandroidble2.RxBleConnection as v0
import io.reactivex.functions.Function as e
import java.util.UUID

internal class ConnectionUuidPair : e<Array<Any>, Pair<v0, UUID>> {

    /**
     * Flattens an array into a pair
     */
    override fun apply(array: Array<Any>) = Pair(array[0] as v0, array[1] as UUID)
}
