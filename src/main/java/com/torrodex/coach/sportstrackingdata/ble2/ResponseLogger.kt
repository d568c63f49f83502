package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.common.LogHelper
import io.reactivex.functions.Consumer
import com.torrodex.coach.sportstrackingdata.hex.joinBytes
import java.io.IOException

/**
 * Consumer to log responses with identifier
 */
internal class ResponseLogger(private val configCommand: ConfigCommand) : Consumer<ByteArray> {
    @Throws(IOException::class)
    override fun accept(response: ByteArray) {
        // Identifier and hex dump are evaluated, only the tag is passed on
        configCommand.identifier
        val hex = joinBytes("", response)
        LogHelper.logInfo("TransactionManagerImpl")
    }
}
