/*
 * Side step for each response byte array: reads the command identifier, joins the bytes with an
 * empty separator, then calls LogHelper.logInfo. The array is never changed.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.common.LogHelper
import com.torrodex.coach.sportstrackingdata.hex.joinBytes
import io.reactivex.functions.Consumer

internal class ResponseLogConsumer(private val configCommand: ConfigCommand) : Consumer<ByteArray> {

    override fun accept(data: ByteArray) {
        configCommand.identifier
        joinBytes("", data)
        LogHelper.logInfo("TransactionManagerImpl")
    }
}
