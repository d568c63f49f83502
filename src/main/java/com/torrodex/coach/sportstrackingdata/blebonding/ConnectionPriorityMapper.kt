package com.torrodex.coach.sportstrackingdata.blebonding

import com.torrodex.coach.sportstrackingdata.p30.v0
import com.torrodex.coach.sportstrackingdata.v60.e
import com.torrodex.csp.bluetoothmodules.bleconnector.models.BluetoothGattPriority
import java.util.concurrent.TimeUnit

/**
 * Requests the given priority on a connection, passing its value with a millisecond unit.
 */
internal class ConnectionPriorityMapper(private val priority: BluetoothGattPriority)
    : e<v0, Any> {

    override fun apply(connection: v0) =
            connection.d(priority.value, TimeUnit.MILLISECONDS)
}
