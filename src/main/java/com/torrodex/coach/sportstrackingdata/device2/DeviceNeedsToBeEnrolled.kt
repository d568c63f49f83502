/*
 * Status that enrollment is needed, optionally carrying a csr string, null by default.
 */
package com.torrodex.coach.sportstrackingdata.device2

data class DeviceNeedsToBeEnrolled(val csr: String? = null): EnrollmentStatus()
