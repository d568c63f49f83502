package com.torrodex.coach.sportstrackingdata.deviceinfo

import io.reactivex.SingleSource
import io.reactivex.SingleSource as x
import io.reactivex.functions.Function
import io.reactivex.functions.Function as e

/**
 * Wraps an untyped lambda as Function; a result that is not a SingleSource fails the cast.
 */
class FirmwareRevisionMapper(val function: (in2: Any?) -> Any?) : e<Any?, x<*>> {
  override fun apply(t: Any): SingleSource<*> {
    return function.invoke(t) as x<*>
  }
}
