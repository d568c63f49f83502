/*
 * Carries one live event snapshot: eight on/off flags for the buttons, boost and lights, plus
 * integer profile, assistance, scaling and error-code fields. As a data class, two snapshots are
 * equal only when every field matches.
 */
package com.torrodex.coach.sportstrackingdata.telemetry

data class LiveEventResponse(
    val buttonOnOff: Boolean,
    val buttonMinus: Boolean,
    val buttonPlus: Boolean,
    val buttonSettings: Boolean,
    val buttonNavHigh: Boolean,
    val buttonNavLow: Boolean,
    val boost: Boolean,
    val lightsOnOff: Boolean,
    val profile: Int,
    val assistanceLevel: Int,
    val currentScaling: Int,
    val batteryError: Int,
    val batteryBitsFieldsErrorCode: Int,
    val mcuError: Int,
    val mcuBitsFieldsErrorCode1: Int,
    val mcuBitsFieldsErrorCode2: Int,
    val mcuBitsFieldsErrorCode3: Int
)
