/*
 * Converts a decoded bike data map into a FirmwareHardwareRevisionResponse holding three hardware
 * and three firmware version numbers. The input must be a Pair whose second element maps field ids
 * to values, and its first element is never read. Any exception thrown here reaches the stream as
 * an error in the RxJava operator that calls apply.
 */
package com.torrodex.coach.sportstrackingdata.devicedata

import com.torrodex.coach.sportstrackingdata.bike6.BikeDataField
import com.torrodex.coach.sportstrackingdata.telemetry.FirmwareHardwareRevisionResponse
import io.reactivex.functions.Function

@Suppress("UNCHECKED_CAST")
class FirmwareHardwareRevisionMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        with (t as Pair<Int, Map<String, Any>>) {
            // Each entry must be a boxed UInt. A missing or differently typed value makes as?
            // yield null, so the conversion throws. toInt keeps the bit pattern, so 4294967295u
            // becomes -1.
            return FirmwareHardwareRevisionResponse(
              hardwareMajor = (this.second[BikeDataField.HARDWARE_MAJOR.id] as? UInt)?.toInt() ?:
                  throw Exception("Failed to build object FirmwareHardwareRevisionResponse"),
              hardwareMinor = (this.second[BikeDataField.HARDWARE_MINOR.id] as? UInt)?.toInt() ?:
                  throw Exception("Failed to build object FirmwareHardwareRevisionResponse"),
              hardwareBugfix = (this.second[BikeDataField.HARDWARE_BUGFIX.id] as? UInt)?.toInt() ?:
                  throw Exception("Failed to build object FirmwareHardwareRevisionResponse"),
              firmwareMajor = (this.second[BikeDataField.FIRMWARE_MAJOR.id] as? UInt)?.toInt() ?:
                  throw Exception("Failed to build object FirmwareHardwareRevisionResponse"),
              firmwareMinor = (this.second[BikeDataField.FIRMWARE_MINOR.id] as? UInt)?.toInt() ?:
                  throw Exception("Failed to build object FirmwareHardwareRevisionResponse"),
              firmwareBugfix = (this.second[BikeDataField.FIRMWARE_BUGFIX.id] as? UInt)?.toInt() ?:
                  throw Exception("Failed to build object FirmwareHardwareRevisionResponse")
            )
        }
    }
}
