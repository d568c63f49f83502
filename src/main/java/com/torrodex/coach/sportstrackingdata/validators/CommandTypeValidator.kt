/*
 * Runs as the source of an RxJava Completable. On each subscribe it builds a RequestTypeModel key
 * for every command, in list order, and looks it up in ConfigCommandMaps.commandTypeMap. It
 * completes only when every command finds an entry.
 */
package com.torrodex.coach.sportstrackingdata.validators

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.coach.sportstrackingdata.ble.ConfigCommandMaps
import com.torrodex.coach.sportstrackingdata.ble.RequestTypeModel
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.BleProtocolError
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Checks that the request/response layout of every command maps to a command type.
 * Completes when the check passes, otherwise signals the BleProtocolException.
 */
internal class CommandTypeValidator(private val commands: List<ConfigCommand>) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            commands.forEach { command ->
                val key = RequestTypeModel(
                    hasRequest = command.request != null,
                    hasResponse = command.response != null,
                    responseType = command.response?.responseType
                )
                // For example, a command with a request and no response looks up (true, false,
                // null). A null result, from either a missing key or a null entry, fails that
                // command and stops the loop before onComplete.
                if (ConfigCommandMaps.commandTypeMap[key] == null) {
                    throw BleProtocolException(
                        BleProtocolError.BL_PROTO_VALIDATOR_ERROR,
                        "ConfigCommand ${command.identifier} has no command type for $key"
                    )
                }
            }
            emitter.onComplete()
        } catch (exception: BleProtocolException) {
            emitter.tryOnError(exception)
        }
    }
}
