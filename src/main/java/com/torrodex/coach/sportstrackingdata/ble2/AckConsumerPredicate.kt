/*
 * Lets a reactive stream keep only the response bytes that the transaction manager says match the
 * stored command. It also serves as a result listener whose callback ignores every notification.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.config.ConfigResult
import com.torrodex.coach.sportstrackingdata.event.EventSource.Listener
import io.reactivex.functions.Predicate
import java.io.IOException

/**
 * Predicate for consuming ACK responses that match the command
 */
internal class AckConsumerPredicate(
    private val responseHandler: TransactionManagerImpl,
    private val configCommand: ConfigCommand
) : Predicate<ByteArray>, Listener<ConfigResult> {

    override fun invoke(result: ConfigResult) {
        // Nothing to do on notification
    }
    
    @Throws(IOException::class)
    override fun test(response: ByteArray): Boolean {
        // The transaction manager makes the whole match decision, and a true result lets the
        // response through the filter.
        return responseHandler.isResponseMatch(configCommand, response)
    }
}
