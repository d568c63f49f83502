/*
 * Name and uuid that the device data, enroller and session interfaces share.
 */
package com.torrodex.coach.sportstrackingdata.device2

interface DeviceIdentity {
  val name: String
  val uuid: String
}
