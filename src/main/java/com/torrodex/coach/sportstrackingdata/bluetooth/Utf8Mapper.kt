/*
 * RxJava Function decoding each ByteArray value through Utf8Decoder2; other types throw
 * ClassCastException.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth

import io.reactivex.functions.Function

internal class Utf8Mapper(private val function: Utf8Decoder2) : Function<Any, Any> {
    override fun apply(value: Any) = function(value as ByteArray)
}
