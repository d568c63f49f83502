package com.torrodex.coach.sportstrackingdata.scanfilter

import com.polidea.rxandroidble2.scan.ScanResult

/**
 * An app-side scan filter, applied to each scan result after the scanner reported it.
 */
interface ScanFilter {

    /**
     * True when [scanResult] is a device this filter accepts.
     */
    fun matches2(scanResult: ScanResult): Boolean
}
