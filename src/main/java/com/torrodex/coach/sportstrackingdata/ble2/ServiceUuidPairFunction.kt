/*
 * Zip combiner that turns the zipped array into a pair.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.functions.Function
import java.util.UUID

internal class ServiceUuidPairFunction : Function<Array<Any>, Pair<RxBleConnection, UUID>> {

    /**
     * Flatten array into a pair
     */
    override fun apply(array: Array<Any>) = Pair(array[0] as RxBleConnection, array[1] as UUID)
}
