/*
 * Runs auto-pause detection for one value of the user's setting: while on, each speed tick sets
 * the ongoing venture to AUTO_PAUSED or RUNNING.
 */
package com.torrodex.coach.sportstrackingdata.sync

import kotlinx.coroutines.coroutineScope
import kotlin.time.Duration
import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.ride.data.remoteconfig.getAutoPauseSettings

class AutoPauseSettingsLoader(
    val owner: AutoPauseMonitor,
    val threshold: Duration,
) {

    suspend fun onEnabledChanged(
        enabled: Boolean,
    ) {
        if (enabled) {
            val settings = owner.remoteConfigRepository.getAutoPauseSettings()
            // Unparseable settings are logged and reported as non-fatal; no detection runs.
            if (settings == null) {
                timber.log.Timber.w("Can't parse remote config auto pause settings!")
                owner.logNonFatalExceptionUseCase.logNonFatal(IllegalStateException("Can't parse remote config auto pause settings!"))
            } else {
                // Shared ticks never complete, so this suspends until collectLatest in invoke
                // cancels it.
                coroutineScope {
                    val elapsedClock = owner.elapsedClock(this)
                    owner.observeSpeedTicks(this, elapsedClock).collect { tick ->
                        if (tick.elapsedDuration >= threshold) {
                            // Ticks stamped below threshold are skipped; a speed equal to minSpeed
                            // pauses.
                            owner.setOngoingLocalVentureStateUseCase(if (tick.speed <= settings.minSpeed) ActivityState.AUTO_PAUSED else ActivityState.RUNNING)
                        }
                    }
                }
            }
        }
    }
}
