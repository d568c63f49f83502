package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.bleutils.deviceName
import com.torrodex.coach.sportstrackingdata.common.LogHelper
import com.torrodex.coach.sportstrackingdata.p30.v0
import com.torrodex.coach.sportstrackingdata.v60.e
import com.torrodex.csp.bluetoothmodules.bleconnector.models.ConnectionEvent

/**
 * Logs each state change and maps it one to one onto ConnectionEvent.
 */
internal class StateToEventMapper(private val device: BluetoothDevice) : e<v0.a, ConnectionEvent> {

    override fun apply(state: v0.a) =
            state.also {
                LogHelper.logInfo("BleConnectorImpl", "${device.deviceName} ${state.name}")
            }.let {
                // The when must stay exhaustive; a new state value would stop this from compiling
                // until it is mapped.
                when (state) {
                    v0.a.CONNECTING -> ConnectionEvent.CONNECTING
                    v0.a.CONNECTED -> ConnectionEvent.CONNECTED
                    v0.a.DISCONNECTING -> ConnectionEvent.DISCONNECTING
                    v0.a.DISCONNECTED -> ConnectionEvent.DISCONNECTED
                }
            }
}
