package com.torrodex.coach.sportstrackingdata.chunktransfer

import kotlin.math.min
import io.reactivex.functions.Function

/**
 * Calculates payload size based on device mtu.
 */
internal class PayloadSizeMapper : Function<Int, Int>
{
    /**
     * Caps the MTU at 255 and removes 7 bytes of overhead, e.g. MTU 23 gives 16 and MTU 512 gives
     * 248.
     */
    override fun apply( mtu: Int ): Int = min( mtu, 255 ) - 7

}
