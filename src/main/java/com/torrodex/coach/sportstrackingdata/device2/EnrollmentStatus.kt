/*
 * Sealed base of the enrolled, not-enrolled and needs-enrollment statuses, allowing exhaustive
 * when checks.
 */
package com.torrodex.coach.sportstrackingdata.device2

sealed class EnrollmentStatus
