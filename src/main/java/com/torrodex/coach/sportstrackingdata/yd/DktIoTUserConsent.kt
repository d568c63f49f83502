package com.torrodex.coach.sportstrackingdata.yd

/**
 * hasUserConsent is nullable, so null stays distinct from an explicit false.
 */
data class DktIoTUserConsent(
    val userId: String,
    val hasUserConsent: Boolean?
)
