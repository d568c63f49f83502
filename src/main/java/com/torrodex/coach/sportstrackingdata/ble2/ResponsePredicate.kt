/*
 * Keeps only the response bytes that the transaction manager reports as matching the given
 * command. Unlike the ACK predicates, it is not also a result listener.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.functions.Predicate
import java.io.IOException

/**
 * Predicate instance for checking response matches
 */
internal class ResponsePredicate(
    private val responseHandler: TransactionManagerImpl,
    private val configCommand: ConfigCommand
) : Predicate<ByteArray> {
    @Throws(IOException::class)
    override fun test(response: ByteArray): Boolean {
        return responseHandler.isResponseMatch(configCommand, response)
    }
}
