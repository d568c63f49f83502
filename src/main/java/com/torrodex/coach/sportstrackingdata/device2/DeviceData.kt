package com.torrodex.coach.sportstrackingdata.device2

import kotlinx.coroutines.flow.Flow

/**
 * Device identity paired with an untyped data payload.
 */
interface DeviceData : DeviceIdentity {
  val data: Any

  /** The enrollment status the device reports about itself. */
  fun statusFlow(): Flow<EnrollmentStatus>
}
