package com.torrodex.coach.sportstrackingdata.deviceinfo

import com.torrodex.coach.sportstrackingdata.v60.e

/**
 * Throws ClassCastException unless the wrapped function returns a ByteArray.
 */
class HardwareRevisionBytesMapper(val function: (in2: Any?) -> Any?) : e<Any?, ByteArray> {
  override fun apply(t: Any?): ByteArray {
    return function.invoke(t) as ByteArray
  }
}
