package com.torrodex.coach.sportstrackingdata.validators

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.coach.sportstrackingdata.configvalidation.ConfigResponseValidator
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Checks the response of every command that has one.
 * Completes when the check passes, otherwise signals the BleProtocolException.
 */
internal class CommandResponseValidator(private val commands: List<ConfigCommand>) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            // Commands without a response are skipped, and the first failing response ends the
            // check.
            commands.forEach { command ->
                command.response?.let { ConfigResponseValidator.validateConfigCommandResponse(it) }
            }
            // An empty command list completes here at once.
            emitter.onComplete()
        } catch (exception: BleProtocolException) {
            // tryOnError drops the error if the subscriber has already disposed, instead of
            // passing it to RxJava's global error handler.
            emitter.tryOnError(exception)
        }
    }
}
