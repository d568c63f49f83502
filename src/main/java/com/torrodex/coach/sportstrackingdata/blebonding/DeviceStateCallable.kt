/*
 * Reads the device's connection state only when called, so a deferred stream sees the state at
 * subscription time.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import java.util.concurrent.Callable

internal class DeviceStateCallable(private val bleDevice: RxBleDevice) : Callable<RxBleConnection.RxBleConnectionState> {

    override fun call() =
            bleDevice.connectionState
}
