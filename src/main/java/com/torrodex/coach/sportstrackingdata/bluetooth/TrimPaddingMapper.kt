/*
 * RxJava Function applying TrimPaddingFunction3 to each value; any non-String value throws
 * ClassCastException.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth

import io.reactivex.functions.Function

internal class TrimPaddingMapper(private val function: TrimPaddingFunction3) : Function<Any, Any> {
    override fun apply(value: Any) = function(value as String)
}
