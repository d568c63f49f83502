package com.torrodex.coach.sportstrackingdata.ble2

import com.polidea.rxandroidble2.RxBleConnection
import java.util.concurrent.Callable

/**
 * Simple callable that returns a connection result
 */
internal class ConnectionCallable(private val connection: RxBleConnection) : Callable<RxBleConnection> {
    override fun call(): RxBleConnection = connection
}
