package com.torrodex.coach.sportstrackingdata.loginsdk

import kotlinx.serialization.json.JsonBuilder as d

object JsonConfigurator: (d) -> Unit {
  override fun invoke(jsonBuilder: d) {
    // Only these two builder flags change; everything else keeps its defaults.
    jsonBuilder.ignoreUnknownKeys = true
    jsonBuilder.coerceInputValues = true
  }
}
