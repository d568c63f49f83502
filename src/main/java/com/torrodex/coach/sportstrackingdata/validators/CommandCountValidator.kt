/*
 * Serves as a Completable source. Each subscription checks the command list, completing when it
 * holds one or more commands and signalling BL_PROTO_VALIDATOR_ERROR when it is empty.
 */
package com.torrodex.coach.sportstrackingdata.validators

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.BleProtocolError
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Checks that the protocol describes at least one command.
 * Completes when the check passes, otherwise signals the BleProtocolException.
 */
internal class CommandCountValidator(private val commands: List<ConfigCommand>) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            if (commands.isEmpty()) {
                throw BleProtocolException(BleProtocolError.BL_PROTO_VALIDATOR_ERROR, "Protocol contains no ConfigCommand")
            }
            emitter.onComplete()
        } catch (exception: BleProtocolException) {
            // tryOnError returns false without calling the global RxJava error handler when the
            // subscriber has already disposed, where onError would.
            emitter.tryOnError(exception)
        }
    }
}
