/*
 * Turns the connection events of a device awaited from the owner repository into
 * DeviceConnectionState values for the caller's collector, or emits NoDevice once when awaitDevice
 * returns null. The owner supplies both the device and the bleConnector that streams its events.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.coach.sportstrackingdata.connection.DeviceConnectionState
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.csp.bluetoothmodules.bleconnector.models.ConnectionEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class ConnectionStateCollector(private val owner: ConnectivityRepository) {

    suspend operator fun invoke(collector: FlowCollector<DeviceConnectionState>) {
        // States follow the connector's events until that flow completes or fails, and event
        // values other than the four mapped below emit nothing.
        owner.awaitDevice()?.let { openDevice: BluetoothDevice ->
            owner.bleConnector.observeConnection(openDevice)
                .catch { throwable ->
                    Logger.instance.e(throwable, "Error while observing current state")
                    // A failure is logged and reported as Disconnected, and catch then ends the
                    // stream, so no later state follows for this call.
                    collector.emit(DeviceConnectionState.Disconnected)
                }.collect { connectionEvent: ConnectionEvent ->
                    when (connectionEvent) {
                        ConnectionEvent.CONNECTING -> collector.emit(
                            DeviceConnectionState.Connecting
                        )

                        ConnectionEvent.CONNECTED -> collector.emit(
                            DeviceConnectionState.ConnectedDevice
                        )

                        ConnectionEvent.DISCONNECTING -> collector.emit(
                            DeviceConnectionState.Disconnecting
                        )

                        ConnectionEvent.DISCONNECTED -> collector.emit(
                            DeviceConnectionState.Disconnected
                        )

                        else -> Unit
                    }
                }
        } ?: collector.emit(DeviceConnectionState.NoDevice) // no device available to observe
    }
}
