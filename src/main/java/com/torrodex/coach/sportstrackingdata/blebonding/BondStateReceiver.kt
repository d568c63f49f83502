/*
 * Listens to bond-state broadcasts for one device and finishes the pending Completable when
 * bonding ends. A change from BONDING to BONDED completes it, and a change from BONDING to NONE
 * fails it with BondCancelException. In both cases the receiver first unregisters itself through
 * BleBondingManager. Other transitions are ignored, and the receiver stays registered.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.CompletableEmitter

class BondStateReceiver(
    val device: RxBleDevice,
    emitter: CompletableEmitter
) : BroadcastReceiver() {

    val emitter: CompletableEmitter = emitter

    override fun onReceive(context: Context, intent: Intent) {
        val bondingDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)!!
        // The broadcast is system-wide, so events for other devices are skipped.
        if (bondingDevice.address != device.bluetoothDevice.address) {
            return
        }
        val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
        val previousState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE)
        when {
            previousState == BluetoothDevice.BOND_BONDING && bondState == BluetoothDevice.BOND_BONDED -> {
                BleBondingManager.unregisterBondReceiver(context)
                val completableEmitter = emitter
                if (!completableEmitter.isDisposed) {
                    completableEmitter.onComplete()
                }
            }

            previousState == BluetoothDevice.BOND_BONDING && bondState == BluetoothDevice.BOND_NONE -> {
                BleBondingManager.unregisterBondReceiver(context)
                val completableEmitter = emitter
                // Skipping a disposed emitter matters most for onError, which RxJava would
                // otherwise route to the global error handler.
                if (!completableEmitter.isDisposed) {
                    completableEmitter.onError(BleBondingManager.BondCancelException())
                }
            }

            else -> { /* do nothing */ }
        }

    }
}
