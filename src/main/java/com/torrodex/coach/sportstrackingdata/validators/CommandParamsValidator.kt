package com.torrodex.coach.sportstrackingdata.validators

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.coach.sportstrackingdata.configvalidation.ConfigFrameValidator
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Checks every response frame of every command (identifiers, payload positions, length payloads).
 * Completes when the check passes, otherwise signals the BleProtocolException.
 */
internal class CommandParamsValidator(private val commands: List<ConfigCommand>) : CompletableOnSubscribe {

    /**
     * Runs when subscribed, so each new subscriber repeats the whole check.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        try {
            // Stops at the first failing frame. A command with no response, or a response with no
            // frames, is skipped.
            commands.forEach { command ->
                command.response?.responseFrames?.forEach { ConfigFrameValidator.validate(it) }
            }
            // Reached only when every frame passed; an empty command list completes at once.
            emitter.onComplete()
        } catch (exception: BleProtocolException) {
            // tryOnError drops the error if the subscriber has already disposed, instead of
            // passing it to RxJava's global error handler.
            emitter.tryOnError(exception)
        }
    }
}
