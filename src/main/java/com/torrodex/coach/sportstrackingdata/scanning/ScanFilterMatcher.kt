package com.torrodex.coach.sportstrackingdata.scanning

import com.polidea.rxandroidble2.scan.ScanResult
import com.torrodex.coach.sportstrackingdata.scanfilter.ScanFilter

/**
 * Applies a list of app scan filters to one scan result.
 */
object ScanFilterMatcher {

    /**
     * True when [filters] is empty or at least one of them accepts [scanResult].
     */
    @JvmStatic
    fun matches(filters: List<*>, scanResult: ScanResult): Boolean =
        filters.isEmpty() || filters.any { (it as ScanFilter).matches2(scanResult) }
}
