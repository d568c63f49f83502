package com.torrodex.coach.sportstrackingdata.device2

import kotlinx.coroutines.flow.Flow

/**
 * Device identity paired with its session flow.
 */
interface DeviceSession : DeviceIdentity {
  val session: Flow<*>
}
