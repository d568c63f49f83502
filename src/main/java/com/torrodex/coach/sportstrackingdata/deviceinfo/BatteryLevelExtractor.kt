/*
 * Takes the map in a response Pair's second slot and returns its battery-level entry as an Int.
 */
package com.torrodex.coach.sportstrackingdata.deviceinfo

import com.torrodex.coach.sportstrackingdata.deviceinfo2.DeviceInfoCharacteristic

object BatteryLevelExtractor : (Any?) -> Any? {
  override fun invoke(p1: Any?): Int {
    return ((p1 as Pair<*, *>).second as Map<*, *>)[DeviceInfoCharacteristic.BATTERY_LEVEL.id] as Int
  }
}
