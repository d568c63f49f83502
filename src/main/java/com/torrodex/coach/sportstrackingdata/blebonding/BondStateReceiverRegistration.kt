package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter
import com.torrodex.coach.sportstrackingdata.p30.w0

/**
 * Registers a bond state receiver for the device when subscribed
 */
class BondStateReceiverRegistration(
    val context: Context,
    val device: w0
) : com.torrodex.coach.sportstrackingdata.s60.e {

    /**
     * Overwrites any receiver already stored, so only the latest one can be unregistered through
     * BleBondingManager.
     */
    override fun a(emitter: com.torrodex.coach.sportstrackingdata.a70.b.a) {
        BleBondingManager.receiver = BondStateReceiver(device, emitter)
        context.registerReceiver(
            BleBondingManager.receiver,
            IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        )
    }
}
