/*
 * Connects to a Bluetooth device as a cold flow that emits exactly one ConnectDeviceResult each
 * time it is collected. It connects, saves the address and records the device on the owning
 * ConnectivityRepository, in that order and under one timeout. Failures become result values
 * rather than thrown exceptions.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.connection.ConnectDeviceResult
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.FlowCollector

internal class BluetoothConnectFlow(
    private val owner: ConnectivityRepository,
    private val device: BluetoothDevice,
    private val autoConnect: Boolean,
) : kotlinx.coroutines.flow.Flow<ConnectDeviceResult> {
    override suspend fun collect(collector: FlowCollector<ConnectDeviceResult>) = invoke(collector)

    suspend operator fun invoke(collector: FlowCollector<ConnectDeviceResult>) {
        collector.emit(
            runCatching {
                // The whole sequence shares one timeout; expiry surfaces as TimeoutCancellationException and maps to
                // ConnectDeviceTimeOut.
                withTimeout(ConnectivityRepository.connectTimeout) {
                    owner.bluetoothConnector.connect(device, autoConnect)
                    // This runs only after connect returns without throwing, so a failed
                    // connection leaves the stored address and connectedDevice unchanged.
                    owner.preferenceStore.saveBluetoothDevice(device.address)
                    owner.connectedDevice = device
                    ConnectDeviceResult.ConnectDeviceSuccess(device)
                }
            }.recover {
                // TimeoutCancellationException is itself an Exception, so its branch must come
                // first. Throwables that are not Exceptions, such as Errors, are rethrown.
                when (it) {
                    is TimeoutCancellationException -> ConnectDeviceResult.ConnectDeviceTimeOut
                    is Exception -> ConnectDeviceResult.ConnectDeviceError
                    else -> throw it
                }
            }.getOrThrow()
        )
    }
}
