package com.torrodex.coach.sportstrackingdata.config2

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as RemoteConfigSettings
import kotlin.time.Duration.Companion.minutes

class RemoteConfigDefaults : (RemoteConfigSettings.Builder) -> Unit {
  @Suppress("MagicNumber")
  override fun invoke(builder: RemoteConfigSettings.Builder) {
    // Sets the minimum fetch interval to 600 seconds.
    builder.minimumFetchIntervalInSeconds = 10.minutes.inWholeSeconds
  }
  companion object {
    @JvmField
    val instance = RemoteConfigDefaults()
  }
}
