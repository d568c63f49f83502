/*
 * Runs as the source of an RxJava Completable. On each subscribe it walks the commands in list
 * order and checks request payloads, then response frame payloads, with PayloadValidator. It
 * completes only if no BleProtocolException is thrown.
 */
package com.torrodex.coach.sportstrackingdata.validators

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.coach.sportstrackingdata.configvalidation.PayloadValidator
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Checks every request payload and every response frame payload.
 * Completes when the check passes, otherwise signals the BleProtocolException.
 */
internal class CommandPayloadValidator(private val commands: List<ConfigCommand>) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            // A command without a request or a response, or with null responseFrames, skips that
            // part. The first failure ends the walk before onComplete.
            commands.forEach { command ->
                command.request?.let { PayloadValidator.validate(it.payloads) }
                command.response?.responseFrames?.forEach { PayloadValidator.validate(it.responsePayloads) }
            }
            emitter.onComplete()
        } catch (exception: BleProtocolException) {
            emitter.tryOnError(exception)
        }
    }
}
