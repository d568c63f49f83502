/*
 * Queues a physical-layer request for the given PHY on an open connection and exposes the result
 * as a Completable.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Completable
import io.reactivex.functions.Function
import com.torrodex.csp.bluetoothmodules.bleconnector.models.BluetoothPhysicalLayer

internal class PhyRequestMapper(private val phy: BluetoothPhysicalLayer)
    : Function<RxBleConnection, Completable> {

    /**
     * Each item the queued operation emits is passed to MaxDurationMapper(0), and the Completable
     * it returns is what the caller gets.
     */
    override fun apply(connection: RxBleConnection): Completable =
            connection.queue(PhysicalLayerHolder(phy)).flatMapCompletable(MaxDurationMapper(0) as Function<Any, Completable>)
}
