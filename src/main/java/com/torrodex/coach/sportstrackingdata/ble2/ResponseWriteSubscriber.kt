/*
 * Joins a Listener and a Predicate over two untyped values. invoke hands argument, cast to
 * ResponseCommand, to ConfigResult.onResponse. test asks TransactionManagerImpl.isResponseMatch
 * whether the bytes fit argument, cast to ConfigCommand.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.config.ConfigResult
import com.torrodex.coach.sportstrackingdata.events.listener.Listener
import com.torrodex.coach.sportstrackingdata.response.ResponseCommand
import io.reactivex.functions.Predicate

internal class ResponseWriteSubscriber(
    private val receiver: Any,
    private val argument: Any
) : Predicate<ByteArray>, Listener<ConfigResult> {

    override fun invoke(t: ConfigResult) {
        val responseCommand = argument as ResponseCommand
        // The result object is notified with the command exactly as it was stored at construction.
        t.onResponse(responseCommand)
        responseCommand.code
    }

    override fun test(t: ByteArray): Boolean {
        val transactionManager = receiver as TransactionManagerImpl
        val configCommand = argument as ConfigCommand
        // Unlike the mismatch predicates, this returns true when the manager reports a match.
        return transactionManager.isResponseMatch(configCommand, t)
    }
}
