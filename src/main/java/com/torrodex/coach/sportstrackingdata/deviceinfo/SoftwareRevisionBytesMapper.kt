/*
 * Adapts an untyped lambda to an RxJava Function; any result other than a ByteArray fails the
 * cast.
 */
package com.torrodex.coach.sportstrackingdata.deviceinfo

import io.reactivex.functions.Function

class SoftwareRevisionBytesMapper(val function: (in2: Any?) -> Any?) : Function<Any?, ByteArray> {
  override fun apply(t: Any): ByteArray {
    return function.invoke(t) as ByteArray
  }
}
