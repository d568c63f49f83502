package com.torrodex.coach.sportstrackingdata.filter

import com.torrodex.coach.sportstrackingdata.scanfilter.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult

class ScanResultFilter: ScanFilter {

    private val defaultResult = false

    override fun matches2(scanResult: ScanResult): Boolean {
        // advertised data for id 2840; a first byte of 1 marks a match
        val data = scanResult.scanRecord.getManufacturerSpecificData(2840)
        if (data != null) {
            val manufacturerProductId = data[0].toInt()
            return manufacturerProductId == 1
        }
        return defaultResult
    }

    /**
     * The same check on a platform scan result's advertisement record.
     */
    override fun matches(scanResult: android.bluetooth.le.ScanResult): Boolean {
        val data = scanResult.scanRecord?.getManufacturerSpecificData(2840)
        return if (data != null) data[0].toInt() == 1 else defaultResult
    }
}
