package com.torrodex.coach.sportstrackingdata.device2

/**
 * Device identity paired with an untyped data payload.
 */
interface DeviceData : DeviceIdentity {
  val data: Any
}
