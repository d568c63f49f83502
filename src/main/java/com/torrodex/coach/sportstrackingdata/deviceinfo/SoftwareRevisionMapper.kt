package com.torrodex.coach.sportstrackingdata.deviceinfo

import com.torrodex.coach.sportstrackingdata.s60.x
import com.torrodex.coach.sportstrackingdata.v60.e

/**
 * Adapts an untyped lambda to e; the cast throws ClassCastException if the lambda returns anything
 * but an x.
 */
class SoftwareRevisionMapper(val function: (in2: Any?) -> Any?) : e<Any?, x<*>> {
  override fun apply(t: Any?): x<*> {
    return function.invoke(t) as x<*>
  }
}
