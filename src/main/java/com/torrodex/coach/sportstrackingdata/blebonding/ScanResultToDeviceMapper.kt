package com.torrodex.coach.sportstrackingdata.blebonding

import com.torrodex.coach.sportstrackingdata.bluetooth3.BluetoothDeviceWrapper
import com.torrodex.coach.sportstrackingdata.v60.e
import com.torrodex.coach.sportstrackingdata.z30.f

/**
 * Wraps the device carried by a scan result so scan output is exposed as BluetoothDeviceWrapper.
 */
internal class ScanResultToDeviceMapper : e<f, BluetoothDeviceWrapper> {

    override fun apply(scanResult: f) =
            BluetoothDeviceWrapper(scanResult.a.a())
}
