/*
 * Drops one device's stored connection, disposes its connect subscription and completes at once.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.common.LogHelper
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class DisconnectAction(private val manager: BleConnectorImpl,
                                private val device: BluetoothDevice) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        // The entry is removed first, so lookups by address fail as soon as the disconnect starts.
        // Disposing the subscription then closes the connection and runs its dispose cleanup.
        manager.connectionsByAddress.remove(device.address)
        manager.devicesByAddress[device.address]?.dispose()
        LogHelper.logInfo("BleConnectorImpl", device.address)
        emitter.onComplete()
    }
}
