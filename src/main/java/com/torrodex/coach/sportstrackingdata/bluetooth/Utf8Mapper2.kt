package com.torrodex.coach.sportstrackingdata.bluetooth

import com.torrodex.coach.sportstrackingdata.functions.Function5

/**
 * Casts its input to ByteArray; any other type throws ClassCastException.
 */
internal class Utf8Mapper2(private val function: Utf8Decoder3) : Function5 {
    override fun apply(value: Any) = function(value as ByteArray)
}
