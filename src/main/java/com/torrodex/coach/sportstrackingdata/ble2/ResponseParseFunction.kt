/*
 * Maps each response byte array to a Maybe of a string and map pair. It does this by calling
 * TransactionManagerImpl.parseResponse with the command and the skip settings that were fixed at
 * construction.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.transaction.SkipInvalidResponsesParameters
import io.reactivex.functions.Function
import io.reactivex.Maybe

internal class ResponseParseFunction(
    private val transactionManager: TransactionManagerImpl,
    private val configCommand: ConfigCommand,
    private val skipInvalidResponses: SkipInvalidResponsesParameters
) : Function<ByteArray, Maybe<Pair<String, Map<String, Any>>>> {

    override fun apply(data: ByteArray): Maybe<Pair<String, Map<String, Any>>> {
        return transactionManager.parseResponse(data, configCommand, skipInvalidResponses)
    }
}
