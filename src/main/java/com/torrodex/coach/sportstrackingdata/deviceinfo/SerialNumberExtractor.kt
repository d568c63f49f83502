/*
 * Returns the serial-number bytes from the map held in a response Pair's second slot; a missing
 * key fails the cast.
 */
package com.torrodex.coach.sportstrackingdata.deviceinfo

import com.torrodex.coach.sportstrackingdata.deviceinfo2.DeviceInfoCharacteristic

object SerialNumberExtractor : (Any?) -> Any? {
  override fun invoke(p1: Any?): ByteArray {
    return ((p1 as Pair<*, *>).second as Map<*, *>)[DeviceInfoCharacteristic.SERIAL_NUMBER.id] as ByteArray
  }
}
