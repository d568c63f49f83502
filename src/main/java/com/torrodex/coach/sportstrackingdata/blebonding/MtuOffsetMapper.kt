/*
 * Converts a negotiated MTU into a usable payload size, subtracting the overhead only when asked
 * to.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.bluetooth5.deviceName
import com.torrodex.coach.sportstrackingdata.common.LogHelper
import io.reactivex.functions.Function

internal class MtuOffsetMapper(private val device: BluetoothDevice, private val subtractOverhead: Boolean) : Function<Int, Int> {

    override fun apply(mtu: Int): Int {
        LogHelper.logInfo("BleConnectorImpl", device.deviceName)
        return if (subtractOverhead) {
            // The three bytes are the ATT opcode and handle, so an MTU of 23 leaves 20 bytes of
            // data.
            mtu - 3
        } else {
            mtu
        }
    }
}
