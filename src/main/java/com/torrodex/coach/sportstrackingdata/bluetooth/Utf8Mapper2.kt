/*
 * RxJava Function decoding each ByteArray value through Utf8Decoder3; other types throw
 * ClassCastException.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth

import io.reactivex.functions.Function

internal class Utf8Mapper2(private val function: Utf8Decoder3) : Function<Any, Any> {
    override fun apply(value: Any) = function(value as ByteArray)
}
