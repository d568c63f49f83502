/*
 * Singleton enrollment status for a device that is already enrolled.
 */
package com.torrodex.coach.sportstrackingdata.device2

object EnrolledStatus : EnrollmentStatus()
