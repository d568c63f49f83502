package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.transaction.SkipInvalidResponsesParameters
import io.reactivex.functions.Function as e

internal class ResponseParseFunction(
    private val transactionManager: TransactionManagerImpl,
    private val configCommand: ConfigCommand,
    private val skipInvalidResponses: SkipInvalidResponsesParameters
) : e<ByteArray, Any> {

    override fun apply(data: ByteArray): Any {
        return transactionManager.parseResponse(data, configCommand, skipInvalidResponses)
    }
}
