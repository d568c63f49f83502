/*
 * Turns a two-element array holding an RxBleConnection and then a UUID into a typed pair; any
 * other order or type fails a cast.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import com.polidea.rxandroidble2.RxBleConnection
import java.util.UUID
import io.reactivex.functions.Function

class ConnectionUuidMapper :
    Function<Array<Any>, Pair<RxBleConnection, UUID>> {

    override fun apply(t: Array<Any>): Pair<RxBleConnection, UUID> {
        val t1 = t[0] as RxBleConnection
        val t2 = t[1] as UUID
        return Pair(t1, t2)
    }

}
