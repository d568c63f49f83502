/*
 * Consumer that logs each response byte array, formatted by joinBytes, against the command's
 * identifier at info level.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.common.LogHelper
import com.torrodex.coach.sportstrackingdata.hex.joinBytes
import io.reactivex.functions.Consumer

class ResponseLogConsumer2(private val configCommand: ConfigCommand): Consumer<Any> {
    override fun accept(r: Any) {
        // The cast requires a ByteArray item; any other type throws ClassCastException before
        // anything is logged.
        val message = joinBytes("", r as ByteArray)
        LogHelper.instance.logInfo("TransactionManagerImpl", "passing response ${configCommand.identifier} discovered characteristic, reason: command completed: ${message}")

    }
}
