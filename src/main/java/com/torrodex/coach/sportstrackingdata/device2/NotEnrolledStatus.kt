/*
 * Plain class, so separate instances differ under ==; match it with is.
 */
package com.torrodex.coach.sportstrackingdata.device2

class NotEnrolledStatus : EnrollmentStatus()
