/*
 * Configures a Firebase Remote Config settings builder with a minimum fetch interval of ten
 * minutes (600 seconds); instance gives one shared configurer.
 */
package com.torrodex.coach.sportstrackingdata.config2

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.time.Duration.Companion.minutes

class RemoteConfigDefaults : (FirebaseRemoteConfigSettings.Builder) -> Unit {
  @Suppress("MagicNumber")
  override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
    builder.minimumFetchIntervalInSeconds = 10.minutes.inWholeSeconds
  }
  companion object {
    @JvmField
    val instance = RemoteConfigDefaults()
  }
}
