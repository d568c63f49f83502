package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.functions.Predicate as f

internal class ResponseWriteSubscriber(
    private val receiver: Any,
    private val argument: Any
) : f<ByteArray> {


    override fun test(t: ByteArray): Boolean {
        val transactionManager = receiver as TransactionManagerImpl
        val configCommand = argument as ConfigCommand
        return transactionManager.isResponseMatch(configCommand, t)
    }
}
