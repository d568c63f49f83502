package com.torrodex.coach.sportstrackingdata.ny

/**
 * A rollout assignment as remote config reports it: a() the parameter key, b() its value, c() the
 * rollout id, d() the template version and e() the variant id.
 */
class RolloutAssignment(
    private val parameterKey: String,
    private val parameterValue: String,
    private val rolloutId: String,
    private val templateVersion: Long,
    private val variantId: String
) {
    /**
     * a() to e() return the constructor values unchanged; the class holds no other state.
     */
    fun a(): String = parameterKey
    fun b(): String = parameterValue
    fun c(): String = rolloutId
    fun d(): Long = templateVersion
    fun e(): String = variantId
}
