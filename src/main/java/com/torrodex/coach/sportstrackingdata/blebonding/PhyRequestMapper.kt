package com.torrodex.coach.sportstrackingdata.blebonding

import com.torrodex.coach.sportstrackingdata.e70.x
import com.torrodex.coach.sportstrackingdata.p30.v0
import com.torrodex.coach.sportstrackingdata.v60.e
import com.torrodex.csp.bluetoothmodules.bleconnector.models.BluetoothPhysicalLayer

/**
 * Requests the given physical layer on a connection and passes the result through
 * MaxDurationMapper(0).
 */
internal class PhyRequestMapper(private val phy: BluetoothPhysicalLayer)
    : e<v0, Any> {

    override fun apply(connection: v0) =
            x(connection.b(PhysicalLayerHolder(phy)), MaxDurationMapper(0))
}
