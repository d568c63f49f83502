/*
 * Makes JSON decoding tolerant: unknown keys are ignored, and unusable input values fall back to
 * property defaults.
 */
package com.torrodex.coach.sportstrackingdata.loginsdk

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurator: (JsonBuilder) -> Unit {
  override fun invoke(jsonBuilder: JsonBuilder) {
    jsonBuilder.ignoreUnknownKeys = true
    jsonBuilder.coerceInputValues = true
  }
}
