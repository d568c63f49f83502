package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothGattCharacteristic
import com.torrodex.coach.sportstrackingdata.a70.c
import com.torrodex.coach.sportstrackingdata.v60.e

internal class WriteTypeSetter(private val writeWithoutResponse: Boolean?) :
    e<BluetoothGattCharacteristic, Any> {

    override fun apply(t: BluetoothGattCharacteristic): Any {
        t.writeType = if (writeWithoutResponse == true) {
            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        } else {
            BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        }
        return c.a
    }
}
