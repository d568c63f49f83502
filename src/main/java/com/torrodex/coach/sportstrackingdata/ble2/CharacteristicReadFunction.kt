/*
 * Looks up one characteristic, whose UUID is fixed at construction, in the services found on a
 * connection, so a stream of discovered services can flatMap into it.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import com.polidea.rxandroidble2.RxBleDeviceServices
import io.reactivex.functions.Function
import java.util.UUID
import android.bluetooth.BluetoothGattCharacteristic
import io.reactivex.Single

internal class CharacteristicReadFunction(private val characteristicUuid: UUID) :
    Function<RxBleDeviceServices, Single<BluetoothGattCharacteristic>> {

    override fun apply(t: RxBleDeviceServices): Single<BluetoothGattCharacteristic> {
        return t.getCharacteristic(characteristicUuid)
    }
}
