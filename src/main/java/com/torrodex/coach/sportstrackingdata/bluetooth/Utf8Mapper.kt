package com.torrodex.coach.sportstrackingdata.bluetooth

import com.torrodex.coach.sportstrackingdata.functions.Function5

/**
 * Casts its input to ByteArray, so any other type throws ClassCastException.
 */
internal class Utf8Mapper(private val function: Utf8Decoder2) : Function5 {
    override fun apply(value: Any) = function(value as ByteArray)
}
