/*
 * Keeps a scan result only if it matches the include filters and does not match the exclusion
 * filters.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import com.torrodex.coach.sportstrackingdata.scanning.ScanFilterMatcher
import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.functions.Predicate

internal class ScanResultFilter(
        private val filters: List<*>,
        private val excluding: List<*>) : Predicate<ScanResult> {

    /**
     * An empty exclusion list skips the second match, so the include filters alone decide.
     */
    override fun test(scanResult: ScanResult) =
            ScanFilterMatcher.matches(filters, scanResult) &&
                    (excluding.isEmpty() || !ScanFilterMatcher.matches(excluding, scanResult))
}
