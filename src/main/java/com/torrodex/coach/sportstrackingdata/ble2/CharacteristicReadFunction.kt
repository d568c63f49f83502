package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.f70.o
import com.torrodex.coach.sportstrackingdata.p30.x0
import com.torrodex.coach.sportstrackingdata.p30.y0
import com.torrodex.coach.sportstrackingdata.v60.e
import java.util.UUID

internal class CharacteristicReadFunction(private val characteristicUuid: UUID) :
    e<y0, Any> {

    override fun apply(t: y0): Any {
        return o(x0(t, characteristicUuid))
    }
}
