package com.torrodex.coach.sportstrackingdata.blebonding

import com.torrodex.coach.sportstrackingdata.bluetooth3.BluetoothDeviceWrapper
import com.polidea.rxandroidble2.scan.ScanResult as f
import io.reactivex.functions.Function as e

/**
 * Wraps the device carried by a scan result so scan output is exposed as BluetoothDeviceWrapper.
 */
internal class ScanResultToDeviceMapper : e<f, BluetoothDeviceWrapper> {

    override fun apply(scanResult: f) =
            BluetoothDeviceWrapper(scanResult.bleDevice.bluetoothDevice)
}
