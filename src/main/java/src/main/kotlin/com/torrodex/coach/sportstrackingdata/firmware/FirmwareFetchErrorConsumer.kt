/*
 * Handles the error path of the version read in FirmwareVersionReader by logging the device with
 * the error, then forwarding the error to the caller's callback.
 */
package com.torrodex.coach.sportstrackingdata.firmware

import android.bluetooth.BluetoothDevice
import io.reactivex.functions.Consumer
import com.torrodex.connectedlocker.common.utils.CLLogger

class FirmwareFetchErrorConsumer<T>(private val device: BluetoothDevice,private val onError: (Throwable) -> Unit)
    : Consumer<T> {
    override fun accept(t: T) {
        // A value that is not a Throwable fails here with a ClassCastException.
        val error = t as Throwable
        CLLogger.log(
            CLLogger.Domain(CLLogger.ModuleName.OTAEBIKE, CLLogger.DomainName.UPDATE),
            msg = "unable to fetch updated firmware version for ",
            objects = listOf(device, error))
        onError(error)
    }
}
