/*
 * Builds a LiveEventResponse from one decoded bike data map: eight Boolean entries, six unsigned
 * entries and three signed entries. The map is the second element of the input Pair, and its first
 * element is never read. Every field is required, so one absent or mistyped entry fails the whole
 * conversion with an Exception. An RxJava operator calling apply delivers that Exception as an
 * error.
 */
package com.torrodex.coach.sportstrackingdata.devicedata

import com.torrodex.coach.sportstrackingdata.bike6.BikeDataField
import com.torrodex.coach.sportstrackingdata.telemetry.LiveEventResponse
import io.reactivex.functions.Function

@Suppress("UNCHECKED_CAST")
class LiveEventMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Only the Pair type is checked here. If the second element is not a Map, the first lookup
        // throws ClassCastException.
        with (t as Pair<Int, Map<String, Any>>) {
            // The eight flags must be stored as Boolean, and the next six entries as UInt
            // converted with toInt, so a value above 2147483647u wraps negative. The three MCU
            // bit-field entries are read as signed Int, so a UInt stored there makes as? return
            // null and the conversion throws.
            return LiveEventResponse(
              buttonOnOff = this.second[BikeDataField.BUTTON_ON_OFF.id] as? Boolean ?:
                  throw Exception("Failed to build object LiveEventResponse"),
              buttonMinus = this.second[BikeDataField.BUTTON_MINUS.id] as? Boolean ?:
                  throw Exception("Failed to build object LiveEventResponse"),
              buttonPlus = this.second[BikeDataField.BUTTON_PLUS.id] as? Boolean ?:
                  throw Exception("Failed to build object LiveEventResponse"),
              buttonSettings = this.second[BikeDataField.BUTTON_SETTINGS.id] as? Boolean ?:
                  throw Exception("Failed to build object LiveEventResponse"),
              buttonNavHigh = this.second[BikeDataField.BUTTON_NAV_HIGH.id] as? Boolean ?:
                  throw Exception("Failed to build object LiveEventResponse"),
              buttonNavLow = this.second[BikeDataField.BUTTON_NAV_LOW.id] as? Boolean ?:
                  throw Exception("Failed to build object LiveEventResponse"),
              boost = this.second[BikeDataField.BOOST.id] as? Boolean ?:
                  throw Exception("Failed to build object LiveEventResponse"),
              lightsOnOff = this.second[BikeDataField.LIGHTS_ON_OFF.id] as? Boolean ?:
                  throw Exception("Failed to build object LiveEventResponse"),
              profile = (this.second[BikeDataField.PROFILE.id] as? UInt)?.toInt() ?:
                  throw Exception("Failed to build object LiveEventResponse"),
              assistanceLevel = (this.second[BikeDataField.ASSISTANCE_LEVEL.id] as? UInt)?.toInt() ?:
                  throw Exception("Failed to build object LiveEventResponse"),
              currentScaling = (this.second[BikeDataField.CURRENT_SCALING.id] as? UInt)?.toInt() ?:
                  throw Exception("Failed to build object LiveEventResponse"),
              batteryError = (this.second[BikeDataField.BATTERY_ERROR.id] as? UInt)?.toInt() ?:
                  throw Exception("Failed to build object LiveEventResponse"),
              batteryBitsFieldsErrorCode = (this.second[BikeDataField.BATTERY_BITS_FIELDS_ERROR_CODE.id] as? UInt)?.toInt() ?:
                  throw Exception("Failed to build object LiveEventResponse"),
              mcuError = (this.second[BikeDataField.MCU_ERROR.id] as? UInt)?.toInt() ?:
                  throw Exception("Failed to build object LiveEventResponse"),
              mcuBitsFieldsErrorCode1 = this.second[BikeDataField.MCU_BITS_FIELDS_ERROR_CODE_1.id] as? Int ?:
                  throw Exception("Failed to build object LiveEventResponse"),
              mcuBitsFieldsErrorCode2 = this.second[BikeDataField.MCU_BITS_FIELDS_ERROR_CODE_2.id] as? Int ?:
                  throw Exception("Failed to build object LiveEventResponse"),
              mcuBitsFieldsErrorCode3 = this.second[BikeDataField.MCU_BITS_FIELDS_ERROR_CODE_3.id] as? Int ?:
                  throw Exception("Failed to build object LiveEventResponse")
            )
        }
    }
}
