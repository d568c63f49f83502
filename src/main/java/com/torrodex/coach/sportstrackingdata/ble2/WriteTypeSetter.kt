/*
 * Sets the write type on the characteristic it receives, then completes at once.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothGattCharacteristic
import io.reactivex.Completable
import io.reactivex.functions.Function

internal class WriteTypeSetter(private val writeWithoutResponse: Boolean?) :
    Function<BluetoothGattCharacteristic, Completable> {

    override fun apply(t: BluetoothGattCharacteristic): Completable {
        // Only an explicit true selects no-response writes. Both false and null fall back to the
        // default acknowledged write type.
        t.writeType = if (writeWithoutResponse == true) {
            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        } else {
            BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        }
        return Completable.complete()
    }
}
