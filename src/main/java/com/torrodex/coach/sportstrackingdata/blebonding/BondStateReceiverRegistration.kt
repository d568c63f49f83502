/*
 * Supplies the subscribe logic for a Completable that finishes only when BondStateReceiver sees
 * the device's bonding end.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Registers a bond state receiver for the device when subscribed
 */
class BondStateReceiverRegistration(
    val context: Context,
    val device: RxBleDevice
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        // The receiver is stored before it is registered, so unregisterBondReceiver can find it
        // when a broadcast ends the bond.
        BleBondingManager.receiver = BondStateReceiver(device, emitter)
        context.registerReceiver(
            BleBondingManager.receiver,
            IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        )
    }
}
