package com.torrodex.coach.sportstrackingdata.blebonding

import com.torrodex.coach.sportstrackingdata.scanning.ScanFilterMatcher
import com.torrodex.coach.sportstrackingdata.z30.f

/**
 * Accepts a result that matches filters and, when excluding is not empty, matches none of
 * excluding.
 */
internal class ScanResultFilter(
        private val filters: List<*>,
        private val excluding: List<*>) : com.torrodex.coach.sportstrackingdata.v60.f<f> {

    /**
     * An empty excluding list skips the second match so that nothing is rejected by it.
     */
    override fun test(scanResult: f) =
            ScanFilterMatcher.matches(filters, scanResult) &&
                    (excluding.isEmpty() || !ScanFilterMatcher.matches(excluding, scanResult))
}
