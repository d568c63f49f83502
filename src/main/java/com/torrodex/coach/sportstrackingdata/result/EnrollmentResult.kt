package com.torrodex.coach.sportstrackingdata.result

/**
 * Outcome of the final connection test of an enrolled thing: its name, the id of its permanent
 * certificate, and the error met, if any.
 */
data class EnrollmentResult(
    val thingName: String,
    val certificateId: String?,
    val error: Throwable?,
)
