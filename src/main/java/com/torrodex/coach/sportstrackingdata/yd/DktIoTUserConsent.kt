package com.torrodex.coach.sportstrackingdata.yd

/**
 * hasUserConsent is nullable, so null stays distinct from an explicit false.
 */
data class DktIoTUserConsent(
    val userId: String,
    val hasUserConsent: Boolean?
) {
    /** The consent answer under the name the OTA check reads (null: no answer yet). */
    val consented: Boolean? get() = hasUserConsent
}
