package com.torrodex.coach.sportstrackingdata.device2

import com.torrodex.coach.sportstrackingdata.csr.CLCSRCapableDeviceEnrollment
import kotlinx.coroutines.flow.Flow

/**
 * Device identity paired with its session flow.
 */
interface DeviceSession : DeviceIdentity {
  val session: Flow<*>

  /**
   * Writes the enrollment configuration to the device: one Progress per item written, then
   * Success or Failure, then completes.
   */
  fun csrEnrollment(): Flow<CLCSRCapableDeviceEnrollment>
}
