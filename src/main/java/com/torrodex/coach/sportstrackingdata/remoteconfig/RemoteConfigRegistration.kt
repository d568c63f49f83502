package com.torrodex.coach.sportstrackingdata.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.Callable

/**
 * Hands [settings] (the minimum fetch interval) to the Remote Config client. The application
 * component runs it on the client's own executor while it sets the client up.
 */
class RemoteConfigRegistration(
    private val remoteConfigClient: FirebaseRemoteConfig,
    private val settings: FirebaseRemoteConfigSettings
) : Callable<Void?> {

    override fun call(): Void? {
        // The returned task is not awaited, so call returns before the settings are applied.
        remoteConfigClient.setConfigSettingsAsync(settings)
        // A Void? callable has null as its only value to return.
        return null
    }
}
