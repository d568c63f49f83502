package com.torrodex.coach.sportstrackingdata.validators

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.coach.sportstrackingdata.configvalidation.ConfigCommandValidator
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Checks the command list as a whole: every command has an identifier and no two share one.
 * Completes when the check passes, otherwise signals the BleProtocolException.
 */
internal class ArrayCommandValidator(private val commands: List<ConfigCommand>) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            ConfigCommandValidator.validateConfigCommands(commands)
            emitter.onComplete()
        } catch (exception: BleProtocolException) {
            // tryOnError, not onError: if the subscriber is already disposed, the error is dropped
            // instead of going to RxJavaPlugins' global handler.
            emitter.tryOnError(exception)
        }
    }
}
