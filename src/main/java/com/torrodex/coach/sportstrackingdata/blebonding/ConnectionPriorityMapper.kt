/*
 * Maps an open connection to a Completable that requests the given connection priority.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Completable
import io.reactivex.functions.Function
import com.torrodex.csp.bluetoothmodules.bleconnector.models.BluetoothGattPriority
import java.util.concurrent.TimeUnit

internal class ConnectionPriorityMapper(private val priority: BluetoothGattPriority)
    : Function<RxBleConnection, Completable> {

    /**
     * The zero delay passed with the request means the Completable adds no wait of its own once
     * the request is issued.
     */
    override fun apply(connection: RxBleConnection) =
            connection.requestConnectionPriority(priority.value, 0L, TimeUnit.MILLISECONDS)
}
