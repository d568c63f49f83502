/*
 * Disconnects the repository's current Bluetooth device and emits one DisconnectDeviceResult to
 * the given collector. With no current device it emits DisconnectDeviceIdle and stops. Otherwise
 * it disconnects, clears the stored address and clears connectedDevice under one shared timeout,
 * and maps timeouts and other exceptions to result values.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth2

import com.torrodex.coach.sportstrackingdata.connection.DisconnectDeviceResult
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.FlowCollector

internal class BluetoothDeviceFlow(
    private val owner: ConnectivityRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<DisconnectDeviceResult>) {
        val device = owner.getCurrentDevice()
        if (device == null) {
            collector.emit(DisconnectDeviceResult.DisconnectDeviceIdle)
            return
        }
        collector.emit(
            runCatching {
                withTimeout(ConnectivityRepository.connectTimeout) {
                    owner.bluetoothConnector.disconnect(device)
                    owner.preferenceStore.clearBluetoothDevice()
                    owner.connectedDevice = null
                    DisconnectDeviceResult.DisconnectDeviceSuccess
                }
            }.recover {
                // The timeout branch comes before Exception because TimeoutCancellationException
                // is a subclass of it. Throwables that are not Exceptions propagate.
                when (it) {
                    is TimeoutCancellationException -> DisconnectDeviceResult.DisconnectDeviceTimeOut
                    is Exception -> DisconnectDeviceResult.DisconnectDeviceError
                    else -> throw it
                }
            }.getOrThrow()
        )
    }
}
