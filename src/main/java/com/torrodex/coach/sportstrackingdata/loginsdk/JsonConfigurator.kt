package com.torrodex.coach.sportstrackingdata.loginsdk

import com.torrodex.coach.sportstrackingdata.d90.d

object JsonConfigurator: (d) -> Unit {
  override fun invoke(jsonBuilder: d) {
    // Only these two builder flags change; everything else keeps its defaults.
    jsonBuilder.c = true
    jsonBuilder.h = true
  }
}
