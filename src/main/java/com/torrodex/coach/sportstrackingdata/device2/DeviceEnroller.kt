/*
 * Extends device name and uuid identity with reset and user enrollment calls.
 */
package com.torrodex.coach.sportstrackingdata.device2

interface DeviceEnroller : DeviceIdentity {
  fun reset()
  fun enroll(userId : String, deviceId: String)
}
