package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.c70.c
import com.torrodex.coach.sportstrackingdata.p30.n0
import com.torrodex.coach.sportstrackingdata.p30.v0
import com.torrodex.coach.sportstrackingdata.q30.n
import com.torrodex.coach.sportstrackingdata.v60.e
import java.util.UUID

internal class ConnectionUuidPairFunction(private val mode: Int) : e<Any, Any> {

    /**
     * Mode 0 flattens an array into a pair
     */
    override fun apply(t: Any): Any = when (mode) {
        0 -> {
            val array = t as Array<Any>
            Pair(array[0] as v0, array[1] as UUID)
        }
        else -> {
            t as n0.b
            c(n(1))
        }
    }
}
