/*
 * Adapts an untyped lambda to an RxJava Function, casting its result to Int.
 */
package com.torrodex.coach.sportstrackingdata.deviceinfo

import io.reactivex.functions.Function

class BatteryLevelValueMapper(val function: (in2: Any?) -> Any?) : Function<Any?, Int> {
  override fun apply(t: Any): Int {
    return function.invoke(t) as Int
  }
}
