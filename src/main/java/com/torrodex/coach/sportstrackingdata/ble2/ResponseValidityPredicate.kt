/*
 * Predicate over response bytes that returns TransactionManagerImpl.isResponseMismatch for the
 * fixed command. Under a filter, only bytes reported as a mismatch pass.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.functions.Predicate

internal class ResponseValidityPredicate(
    private val transactionManager: TransactionManagerImpl,
    private val configCommand: ConfigCommand
) : Predicate<ByteArray> {

    override fun test(t: ByteArray): Boolean {
        return transactionManager.isResponseMismatch(configCommand, t)
    }
}
