package com.torrodex.coach.sportstrackingdata.deviceinfo

import com.torrodex.coach.sportstrackingdata.s60.x
import com.torrodex.coach.sportstrackingdata.v60.e

/**
 * Wraps an untyped lambda as e; a result that is not an x fails the cast.
 */
class FirmwareRevisionMapper(val function: (in2: Any?) -> Any?) : e<Any?, x<*>> {
  override fun apply(t: Any?): x<*> {
    return function.invoke(t) as x<*>
  }
}
