/*
 * Returns the software-revision bytes from the map held in a response Pair's second slot; a
 * missing key fails the cast.
 */
package com.torrodex.coach.sportstrackingdata.deviceinfo

import com.torrodex.coach.sportstrackingdata.deviceinfo2.DeviceInfoCharacteristic

object SoftwareRevisionExtractor : (Any?) -> Any? {
  override fun invoke(p1: Any?): ByteArray {
    return ((p1 as Pair<*, *>).second as Map<*, *>)[DeviceInfoCharacteristic.SOFTWARE_REVISION.id] as ByteArray
  }
}
