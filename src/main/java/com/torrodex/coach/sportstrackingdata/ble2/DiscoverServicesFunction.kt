/*
 * Runs service discovery on a connection and checks the result in ServiceCheckFunction, which gets
 * the command and that same connection.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.functions.Function

internal class DiscoverServicesFunction(
    private val transactionManager: BleTransactionManager,
    private val configCommand: ConfigCommand
) : Function<RxBleConnection, io.reactivex.Single<RxBleConnection>> {

    override fun apply(t: RxBleConnection): io.reactivex.Single<RxBleConnection> {
        // Discover services, check them, then map discovery errors
        val discoveredServices = t.discoverServices()
        val checked = discoveredServices.flatMap(ServiceCheckFunction(transactionManager, configCommand, t))
        // This step comes last, so DiscoverErrorMapper also handles failures raised inside the
        // check step, not only those from discovery.
        return checked.onErrorResumeNext(DiscoverErrorMapper())
    }
}
