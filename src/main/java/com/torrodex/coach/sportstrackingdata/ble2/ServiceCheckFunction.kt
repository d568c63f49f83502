/*
 * Checks the services discovered on a connection against a command's request and response service
 * and characteristic UUIDs. The connection is passed on only if both pairs are present. UUID
 * strings are lowercased and parsed, and each pair is matched by scanning every characteristic of
 * every service. A failed check ends the stream with a command-not-found protocol exception.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import io.reactivex.functions.Function
import io.reactivex.Single
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDeviceServices
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.BleTransactionError
import java.util.UUID

/**
 * Function that validates discovered services against command requirements
 */
internal class ServiceCheckFunction(
    private val bleManager: BleTransactionManager,
    private val configCommand: ConfigCommand,
    private val connection: RxBleConnection
) : Function<RxBleDeviceServices, Single<RxBleConnection>> {
    
    override fun apply(services: RxBleDeviceServices): Single<RxBleConnection> {
        // A malformed UUID string makes fromString throw, which fails apply before any check runs.
        val rSrvUuid = configCommand.request?.service?.lowercase()?.let { UUID.fromString(it) }
        val rChrUuid = configCommand.request?.characteristic?.lowercase()?.let { UUID.fromString(it) }
        
        val rsp = configCommand.response
        val rNotifySrvUuid = rsp?.service?.lowercase()?.let { UUID.fromString(it) }
        val rNotifyChrUuid = rsp?.characteristic?.lowercase()?.let { UUID.fromString(it) }
        
        // A missing UUID counts as already matched
        var rSrvMatched = rSrvUuid == null
        // The response pair counts as already found only when both of its UUIDs are missing. If
        // just one is given, the scan must find a service and characteristic equal to both values,
        // a missing one included.
        var rNotifySrvMatched = rNotifySrvUuid == null && rNotifyChrUuid == null
        
        // The scan never stops early, and a flag stays true once it is set.
        services.bluetoothGattServices.forEach { svc ->
            svc.characteristics.forEach { chr ->
                if (svc.uuid == rSrvUuid && chr.uuid == rChrUuid) {
                    rSrvMatched = true
                }
                
                if ((svc.uuid == rNotifySrvUuid) && (chr.uuid == rNotifyChrUuid)) {
                    rNotifySrvMatched = true
                }
            }
        }
        
        // For example, if the request pair is found but the response pair is not, the flags are
        // true and false, so the check fails and an error is returned.
        val serviceCheckPass = rSrvMatched && rNotifySrvMatched
        
        return if (!serviceCheckPass) {
            Single.error(
                BleProtocolException(BleTransactionError.BLE_TR_COMMAND_NOT_FOUND, "Service or characteristic not found for connection")
            )
        } else {
            // On success the same connection that was passed in is emitted.
            Single.fromCallable<RxBleConnection>(ConnectionCallable(connection))
        }
    }
}
