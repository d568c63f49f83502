package com.torrodex.coach.sportstrackingdata.deviceinfo

import io.reactivex.SingleSource
import io.reactivex.SingleSource as x
import io.reactivex.functions.Function as e

/**
 * Adapts an untyped lambda to e; the cast throws ClassCastException if the lambda returns anything
 * but a SingleSource.
 */
class SoftwareRevisionMapper(val function: (in2: Any?) -> Any?) : e<Any?, x<*>> {
  override fun apply(t: Any): SingleSource<*> {
    return function.invoke(t) as x<*>
  }
}
