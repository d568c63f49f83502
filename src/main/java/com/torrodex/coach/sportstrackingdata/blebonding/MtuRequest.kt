package com.torrodex.coach.sportstrackingdata.blebonding

import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Asks the device for the largest ATT MTU; emits the MTU that was negotiated.
 */
internal class MtuRequest : Function<RxBleConnection, Single<Int>> {

    /**
     * The emitted value can be below GATT_MTU_MAXIMUM when the device supports less.
     */
    override fun apply(connection: RxBleConnection): Single<Int> =
        connection.requestMtu(RxBleConnection.GATT_MTU_MAXIMUM)
}
