package com.torrodex.coach.sportstrackingdata.scanfilter

import android.bluetooth.le.ScanResult

interface ScanFilter {
    /**
     * Each implementation decides on one ScanResult at a time.
     */
    fun matches(scanResult: ScanResult): Boolean

    /**
     * The same decision for a result of the RxAndroidBle scanner, which the connector scans with.
     * By default the result is handed to [matches] as a platform result carrying the device, RSSI
     * and time stamp (no advertisement record); filters that read the record override this.
     */
    fun matches2(scanResult: com.polidea.rxandroidble2.scan.ScanResult): Boolean = matches(
        ScanResult(scanResult.bleDevice.bluetoothDevice, null, scanResult.rssi, scanResult.timestampNanos)
    )
}
