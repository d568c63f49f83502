/*
 * Serves as a Completable source. Each subscription walks the commands in list order and stops at
 * the first one holding a payload with a blank identifier, signalling
 * BL_PROTO_PAYLOAD_NO_IDENTIFIER with that command's identifier. If no such payload exists, it
 * completes.
 */
package com.torrodex.coach.sportstrackingdata.validators

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.BleProtocolError
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Checks that every request and response payload has an identifier.
 * Completes when the check passes, otherwise signals the BleProtocolException.
 */
internal class CommandIdValidator(private val commands: List<ConfigCommand>) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            // Each command's request payloads come first, then the payloads of all its response
            // frames. A missing request or response adds none.
            commands.forEach { command ->
                val payloads = command.request?.payloads.orEmpty() +
                        command.response?.responseFrames.orEmpty().flatMap { it.responsePayloads }
                // isBlank also rejects whitespace-only identifiers, so an identifier of three
                // spaces counts as missing.
                payloads.firstOrNull { it.identifier.isBlank() }?.let {
                    throw BleProtocolException(
                        BleProtocolError.BL_PROTO_PAYLOAD_NO_IDENTIFIER,
                        "ConfigCommand ${command.identifier} has a payload without identifier"
                    )
                }
            }
            emitter.onComplete()
        } catch (exception: BleProtocolException) {
            emitter.tryOnError(exception)
        }
    }
}
