package com.torrodex.coach.sportstrackingdata.kx

/**
 * The value form of a rollout assignment ([k]): equal when every field is equal.
 */
data class b(
    override val rolloutId: String,
    override val parameterKey: String,
    override val parameterValue: String,
    override val variantId: String,
    override val templateVersion: Long
) : k()
