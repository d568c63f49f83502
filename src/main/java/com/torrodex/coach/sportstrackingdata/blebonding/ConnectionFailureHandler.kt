package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.bluetooth5.deviceName
import com.torrodex.coach.sportstrackingdata.common.LogHelper
import io.reactivex.CompletableEmitter
import io.reactivex.functions.Consumer

/**
 * Reports a connection error to the emitter unless callback.isDisposed is true, in which case the
 * error is only logged.
 */
internal class ConnectionFailureHandler(
        private val device: BluetoothDevice, private val callback: CompletableEmitter) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        LogHelper.logInfo("BleConnectorImpl", "${device.deviceName}: ${error.message}")
        if (!callback.isDisposed)
            callback.onError(error)
    }
}
