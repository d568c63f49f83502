package com.torrodex.coach.sportstrackingdata.bluetooth

import com.torrodex.coach.sportstrackingdata.functions.Function5

/**
 * Casts its input to String; any other type throws ClassCastException.
 */
internal class TrimPaddingMapper2(private val function: TrimPaddingFunction4) : Function5 {
    override fun apply(value: Any) = function(value as String)
}
