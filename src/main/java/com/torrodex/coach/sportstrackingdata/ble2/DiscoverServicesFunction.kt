package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.f70.l
import com.torrodex.coach.sportstrackingdata.f70.s
import com.torrodex.coach.sportstrackingdata.p30.v0
import com.torrodex.coach.sportstrackingdata.v60.e

internal class DiscoverServicesFunction(
    private val transactionManager: BleTransactionManager,
    private val configCommand: ConfigCommand
) : e<v0, Any> {

    override fun apply(t: v0): Any {
        // Discover services, check them, then map discovery errors
        val discoveredServices = t.f()
        val checked = l(discoveredServices, ServiceCheckFunction(transactionManager, configCommand, t))
        return s(checked, DiscoverErrorMapper())
    }
}
