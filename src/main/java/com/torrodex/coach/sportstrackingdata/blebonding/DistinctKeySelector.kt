package com.torrodex.coach.sportstrackingdata.blebonding

import com.torrodex.coach.sportstrackingdata.bluetooth3.DeviceInfo
import io.reactivex.functions.Function

/**
 * Key used to drop repeated scan results: kind 0 keys by MAC address, any other kind by the
 * device object itself.
 */
internal class DistinctKeySelector(private val kind: Int) : Function<DeviceInfo, Any> {

    /**
     * For kind 0, two results with the same address count as one even when their device objects
     * differ.
     */
    override fun apply(deviceInfo: DeviceInfo): Any = when (kind) {
        0 -> deviceInfo.address
        else -> deviceInfo.device
    }
}
