/*
 * A contract for opening a connection to a Bluetooth device, exposed as an Observable stream.
 */
package com.torrodex.coach.sportstrackingdata.devicedata

import android.bluetooth.BluetoothDevice
import io.reactivex.Observable

interface DeviceConnector {
  fun connect(device: BluetoothDevice): Observable<out Any?>
}
