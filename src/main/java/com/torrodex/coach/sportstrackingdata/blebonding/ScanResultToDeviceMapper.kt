/*
 * Wraps the Android device behind each scan result in a BluetoothDeviceWrapper.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import com.torrodex.coach.sportstrackingdata.bluetooth3.BluetoothDeviceWrapper
import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.functions.Function

internal class ScanResultToDeviceMapper : Function<ScanResult, BluetoothDeviceWrapper> {

    /**
     * A new wrapper is built for every result, even for repeated results from the same device.
     */
    override fun apply(scanResult: ScanResult) =
            BluetoothDeviceWrapper(scanResult.bleDevice.bluetoothDevice)
}
