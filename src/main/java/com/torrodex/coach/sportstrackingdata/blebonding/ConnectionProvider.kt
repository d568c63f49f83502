/*
 * Looks up the connection stored for one MAC address in the manager's shared map and fails with a
 * no-connection-found protocol error when none is stored.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.polidea.rxandroidble2.RxBleConnection
import com.torrodex.csp.bluetoothmodules.bleconnector.utils.BleConnectorError
import java.util.concurrent.Callable

internal class ConnectionProvider(private val manager: BleConnectorImpl, private val macAddress: String) : Callable<RxBleConnection> {

    /**
     * The map is read on every call, so a connection removed by a disconnect shows up as missing
     * on the next lookup.
     */
    override fun call() = manager.connectionsByAddress[macAddress]
            ?: throw BleProtocolException(BleConnectorError.BLE_CO_NO_CONNECTION_FOUND, "No RxBleConnection found for device $macAddress")
}
