/*
 * Logs each library connection state together with the device name and maps it one-to-one onto the
 * matching ConnectionEvent.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.bluetooth5.deviceName
import com.torrodex.coach.sportstrackingdata.common.LogHelper
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import io.reactivex.functions.Function
import com.torrodex.csp.bluetoothmodules.bleconnector.models.ConnectionEvent

internal class StateToEventMapper(private val device: BluetoothDevice) : Function<RxBleConnectionState, ConnectionEvent> {

    override fun apply(state: RxBleConnectionState) =
            state.also {
                // Logging happens before mapping, so every state is logged, including repeats that
                // are later filtered out downstream.
                LogHelper.logInfo("BleConnectorImpl", "${device.deviceName} ${state.name}")
            }.let {
                // The when has no else branch and must cover every library state, so a new state
                // added to that enum would stop this from compiling.
                when (state) {
                    RxBleConnectionState.CONNECTING -> ConnectionEvent.CONNECTING
                    RxBleConnectionState.CONNECTED -> ConnectionEvent.CONNECTED
                    RxBleConnectionState.DISCONNECTING -> ConnectionEvent.DISCONNECTING
                    RxBleConnectionState.DISCONNECTED -> ConnectionEvent.DISCONNECTED
                }
            }
}
