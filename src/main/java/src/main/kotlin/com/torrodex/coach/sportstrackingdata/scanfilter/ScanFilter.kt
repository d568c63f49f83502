package com.torrodex.coach.sportstrackingdata.scanfilter

import com.torrodex.coach.sportstrackingdata.scan.ScanResult

interface ScanFilter {
    /**
     * Each implementation decides on one ScanResult at a time.
     */
    fun matches(scanResult: ScanResult): Boolean
}
