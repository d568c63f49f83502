/*
 * Accepts a scan result when the device's name contains any entry of the configured NameList. The
 * other filter modes are rejected by throwing.
 */
package com.torrodex.coach.sportstrackingdata.scanfilter

import android.bluetooth.le.ScanResult

class ScanNameFilter(mode: ScanFilterMode.NameList) : ScanFilter {
    /**
     * The constructor accepts only NameList, so this field always holds a NameList. Its type is
     * the sealed base, so the when must still list every mode.
     */
    private val mode: ScanFilterMode = mode

    override fun matches(scanResult: ScanResult): Boolean {
        // A result without a device gives a null name here.
        val name = scanResult.device?.name
        return when (mode) {
            is ScanFilterMode.NameList -> {
                val names = mode.names
                // An empty list, or a missing or empty name, gives false rather than an exception.
                if (names.isNullOrEmpty() || name.isNullOrEmpty()) {
                    false
                } else {
                    // The match is by case-sensitive substring: the name "Bike-42" matches the
                    // entry "Bike" but not "bike".
                    names.any { item -> name.contains(item) }
                }
            }
            // The other modes are not handled by this filter
            is ScanFilterMode.ServiceFilter -> throw NullPointerException()
            is ScanFilterMode.AddressFilter -> throw NullPointerException()
            is ScanFilterMode.ManufacturerFilter -> throw NullPointerException()
        }
    }
}
