package com.torrodex.coach.sportstrackingdata.deviceinfo

import io.reactivex.functions.Function as e

/**
 * Throws ClassCastException unless the wrapped function returns a ByteArray.
 */
class FirmwareRevisionBytesMapper(val function: (in2: Any?) -> Any?) : e<Any?, ByteArray> {
  override fun apply(t: Any): ByteArray {
    return function.invoke(t) as ByteArray
  }
}
