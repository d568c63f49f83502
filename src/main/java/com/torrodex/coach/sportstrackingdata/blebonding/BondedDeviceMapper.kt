/*
 * Maps a new connection to an Observable that emits it. When checkBondState is set and the device
 * is not yet bonded, the connection is held back until bonding ends, and a cancelled bond surfaces
 * as BondCancelException instead of the connection.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function

class BondedDeviceMapper(
    val checkBondState: Boolean,
    val device: RxBleDevice,
    val context: Context
) : Function<RxBleConnection, Observable<RxBleConnection>> {

    override fun apply(connectionResult: RxBleConnection): Observable<RxBleConnection> {
        // The bond state is read once per connection, when apply runs.
        return if (checkBondState && device.bluetoothDevice.bondState != BluetoothDevice.BOND_BONDED) {
            // Setup bond receiver
            Completable.create(BondStateReceiverRegistration(context, device))
                .andThen(Observable.fromCallable(ConstantCallable(connectionResult)))
        } else {
            // Bonding not required or device already bonded
            Observable.fromCallable(ConstantCallable(connectionResult))
        }
    }
}
