package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.torrodex.coach.sportstrackingdata.p30.v0
import com.torrodex.coach.sportstrackingdata.p30.w0

class BondedDeviceMapper(
    val checkBondState: Boolean,
    val device: w0,
    val context: Context
) : com.torrodex.coach.sportstrackingdata.v60.e<v0, com.torrodex.coach.sportstrackingdata.s60.m<v0>> {

    override fun apply(connectionResult: v0): com.torrodex.coach.sportstrackingdata.s60.m<v0> {
        // The bond state is read only when checkBondState is true; otherwise the connection result
        // passes straight through.
        return if (checkBondState && device.a().bondState != BluetoothDevice.BOND_BONDED) {
            // Setup bond receiver
            com.torrodex.coach.sportstrackingdata.a70.b(BondStateReceiverRegistration(context, device))
                .c(com.torrodex.coach.sportstrackingdata.e70.z(ConstantCallable(connectionResult)))
        } else {
            // Bonding not required or device already bonded
            com.torrodex.coach.sportstrackingdata.e70.z(ConstantCallable(connectionResult))
        }
    }
}
