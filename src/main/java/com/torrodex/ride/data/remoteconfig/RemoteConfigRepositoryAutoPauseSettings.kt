/*
 * Reads the auto-pause settings from remote config on the IO dispatcher and turns them into a
 * SessionState, giving null when either threshold is absent.
 */
package com.torrodex.ride.data.remoteconfig

import com.torrodex.coach.sportstrackingdata.remoteconfig.RemoteConfigRepository
import com.torrodex.coach.sportstrackingdata.autopause.SessionState
import com.torrodex.coach.sportstrackingdata.units.KilometresPerHour.Companion.kilometresPerHour
import com.torrodex.ride.domain.autopause.model.AutoPauseSettingsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun RemoteConfigRepository.getAutoPauseSettings(): SessionState? = withContext(Dispatchers.IO) {
    // The JSON text stored under the production key is parsed into the DTO through the reified
    // fromJson helper, so malformed JSON surfaces as a Gson exception.
    val remoteConfig = fromJson<AutoPauseSettingsDto>(getString("autopause_settings_prod"))

    // Both thresholds must be configured, otherwise auto-pause settings are absent
    remoteConfig.durationThreshold?.let {
        // The duration is read as whole seconds and the speed as km/h; for example, 5 and 3 give a
        // five-second idle time below 3 km/h.
        remoteConfig.speedThreshold?.let { speed ->
            SessionState(
                secondsToBeIdleForPause = it.toDuration(DurationUnit.SECONDS),
                kmhSpeedToBeIdle = speed.kilometresPerHour
            )
        }
    }
}
