package com.torrodex.coach.sportstrackingdata.kx

/**
 * A rollout assignment as Crashlytics keeps it for its reports: which rollout and variant a
 * remote-config parameter value comes from.
 */
abstract class k {
    /**
     * Subclasses decide equality; b compares all five fields.
     */
    abstract val rolloutId: String
    abstract val parameterKey: String
    abstract val parameterValue: String
    abstract val variantId: String
    abstract val templateVersion: Long
}
