package com.torrodex.coach.sportstrackingdata.device2

import com.torrodex.coach.sportstrackingdata.flow.Flow2

/**
 * Device identity paired with its session flow.
 */
interface DeviceSession : DeviceIdentity {
  val session: Flow2
}
