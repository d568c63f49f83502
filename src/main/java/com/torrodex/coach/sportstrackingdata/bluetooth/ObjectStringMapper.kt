/*
 * Wraps an ObjectStringFunction as an RxJava Function, returning its result for each value.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth

import io.reactivex.functions.Function

internal class ObjectStringMapper(private val function: ObjectStringFunction) : Function<Any, Any> {
    override fun apply(value: Any) = function(value)
}
