package com.torrodex.coach.sportstrackingdata.deviceinfo

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Wraps an untyped lambda as Function; a result that is not a SingleSource fails the cast.
 */
class FirmwareRevisionMapper(val function: (in2: Any?) -> Any?) : Function<Any?, SingleSource<*>> {
  override fun apply(t: Any): SingleSource<*> {
    return function.invoke(t) as SingleSource<*>
  }
}
