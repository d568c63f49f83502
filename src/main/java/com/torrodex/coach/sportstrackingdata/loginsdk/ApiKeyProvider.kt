package com.torrodex.coach.sportstrackingdata.loginsdk

import com.torrodex.coach.sportstrackingdata.config.BuildConfigValues

/**
 * Supplies the API key and the SDK version as parameters of the login HTTP client.
 */
object ApiKeyProvider: () -> com.torrodex.coach.sportstrackingdata.ne0.a {
  /**
   * Values are returned positionally: index 0 is the API key and index 1 is the SDK version,
   * matching how the client factory reads them.
   */
  override fun invoke(): com.torrodex.coach.sportstrackingdata.ne0.a {
    val configKey: String = BuildConfigValues.aiaBffApiKey
    return com.torrodex.coach.sportstrackingdata.lp.a.a(configKey, "5.0.0")
  }
}
