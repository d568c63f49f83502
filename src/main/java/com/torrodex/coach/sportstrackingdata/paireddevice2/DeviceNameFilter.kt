/*
 * A scan filter that accepts results whose device name fully matches a regular expression.
 */
package com.torrodex.coach.sportstrackingdata.paireddevice2

import com.torrodex.coach.sportstrackingdata.scanfilter.ScanFilter
import android.bluetooth.le.ScanResult

import java.util.regex.Pattern

/**
 * Обеспечивает фильтрацию по имени устройства.
 */
class DeviceNameFilter(private val pattern: Pattern) : ScanFilter {

    override fun matches(scanResult: ScanResult): Boolean {
        val deviceName = scanResult.device.name
        // A null name is rejected. matches() needs the whole name to fit, so the pattern HR
        // accepts HR but not HR-12.
        return if (deviceName != null) pattern.matcher(deviceName).matches() else false
    }
}
