package com.torrodex.coach.sportstrackingdata.filter

import com.torrodex.coach.sportstrackingdata.scanfilter.ScanFilter
import com.torrodex.coach.sportstrackingdata.z30.f

class ScanResultFilter: ScanFilter {

    private val defaultResult = false

    override fun matches2(scanResult: f): Boolean {
        // advertised data for id 2840; a first byte of 1 marks a match
        val data = scanResult.e.b(2840)
        if (data != null) {
            val manufacturerProductId = data[0].toInt()
            return manufacturerProductId == 1
        }
        return defaultResult
    }
}
