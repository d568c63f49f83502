package com.torrodex.coach.sportstrackingdata.loginsdk

import com.torrodex.coach.sportstrackingdata.config.BuildConfigValues

/**
 * Supplies the API key and the SDK version as parameters of the login HTTP client.
 */
object ApiKeyProvider: () -> org.koin.core.parameter.ParametersHolder {
  /**
   * Values are returned positionally: index 0 is the API key and index 1 is the SDK version,
   * matching how the client factory reads them.
   */
  override fun invoke(): org.koin.core.parameter.ParametersHolder {
    val configKey: String = BuildConfigValues.aiaBffApiKey
    return org.koin.core.parameter.parametersOf(configKey, "5.0.0")
  }
}
