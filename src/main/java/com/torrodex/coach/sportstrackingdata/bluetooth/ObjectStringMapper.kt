package com.torrodex.coach.sportstrackingdata.bluetooth

import com.torrodex.coach.sportstrackingdata.functions.Function5

/**
 * Passes the input through with no cast, so any type is accepted.
 */
internal class ObjectStringMapper(private val function: ObjectStringFunction) : Function5 {
    override fun apply(value: Any) = function(value)
}
