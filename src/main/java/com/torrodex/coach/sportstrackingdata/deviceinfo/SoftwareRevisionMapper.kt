package com.torrodex.coach.sportstrackingdata.deviceinfo

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Adapts an untyped lambda to Function; the cast throws ClassCastException if the lambda returns anything
 * but a SingleSource.
 */
class SoftwareRevisionMapper(val function: (in2: Any?) -> Any?) : Function<Any?, SingleSource<*>> {
  override fun apply(t: Any): SingleSource<*> {
    return function.invoke(t) as SingleSource<*>
  }
}
