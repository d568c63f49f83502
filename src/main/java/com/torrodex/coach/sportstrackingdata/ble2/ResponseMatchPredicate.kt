/*
 * Filters response bytes for a command: test is true when
 * TransactionManagerImpl.isResponseMismatch reports a mismatch. The class also implements Listener
 * for ConfigResult.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.config.ConfigResult
import com.torrodex.coach.sportstrackingdata.events.listener.Listener
import io.reactivex.functions.Predicate

internal class ResponseMatchPredicate(
    private val receiver: Any,
    private val argument: Any
) : Predicate<ByteArray>, Listener<ConfigResult> {

    override fun invoke(t: ConfigResult) {
    }

    override fun test(t: ByteArray): Boolean {
        // receiver and argument are typed Any, so objects of the wrong type fail with
        // ClassCastException only when test runs.
        val transactionManager = receiver as TransactionManagerImpl
        val configCommand = argument as ConfigCommand
        return transactionManager.isResponseMismatch(configCommand, t)
    }
}
