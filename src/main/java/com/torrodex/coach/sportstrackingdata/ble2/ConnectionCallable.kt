package com.torrodex.coach.sportstrackingdata.ble2

import com.polidea.rxandroidble2.RxBleConnection as ConnectionResult
import java.util.concurrent.Callable

/**
 * Simple callable that returns a connection result
 */
internal class ConnectionCallable(private val connection: ConnectionResult) : Callable<ConnectionResult> {
    override fun call(): ConnectionResult = connection
}
