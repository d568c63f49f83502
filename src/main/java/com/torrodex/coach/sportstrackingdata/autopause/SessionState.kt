package com.torrodex.coach.sportstrackingdata.autopause

import com.torrodex.coach.sportstrackingdata.units.KilometresPerHour
import kotlin.time.Duration

/**
 * Auto-pause settings from Remote Config (autopause_settings_prod): the venture pauses itself once
 * the speed stays at or below [kmhSpeedToBeIdle] for [secondsToBeIdleForPause].
 */
data class SessionState(
    val secondsToBeIdleForPause: Duration,
    val kmhSpeedToBeIdle: KilometresPerHour,
) {
    /** How long the speed must stay low before the venture is auto-paused. */
    val delay: Duration get() = secondsToBeIdleForPause

    /** Speed at or below which the bike counts as standing still. */
    val minSpeed: KilometresPerHour get() = kmhSpeedToBeIdle

    /** Speed above which an auto-paused venture runs again. */
    val threshold: KilometresPerHour get() = kmhSpeedToBeIdle
}
