package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.polidea.rxandroidble2.RxBleConnection as v0
import io.reactivex.functions.Function as e

internal class DiscoverServicesFunction(
    private val transactionManager: BleTransactionManager,
    private val configCommand: ConfigCommand
) : e<v0, io.reactivex.Single<v0>> {

    override fun apply(t: v0): io.reactivex.Single<v0> {
        // Discover services, check them, then map discovery errors
        val discoveredServices = t.discoverServices()
        val checked = discoveredServices.flatMap(ServiceCheckFunction(transactionManager, configCommand, t))
        return checked.onErrorResumeNext(DiscoverErrorMapper())
    }
}
