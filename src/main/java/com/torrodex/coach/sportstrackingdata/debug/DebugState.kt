/*
 * Holds two debug feature flags, both false by default, with a toString naming each flag and its
 * value.
 */
package com.torrodex.coach.sportstrackingdata.debug

data class DebugState(
    val isImportGpxAvailable: Boolean = false,
    val isEnrollmentAvailable: Boolean = false
) {
    override fun toString(): String =
        "DebugState(isImportGpxAvailable=$isImportGpxAvailable, isEnrollmentAvailable=$isEnrollmentAvailable)"
}
