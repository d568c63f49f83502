/*
 * Emits no items. On subscribe it completes if the command's response reports its timeout as
 * complete, and otherwise fails with a BLE_TR_TIMEOUT BleProtocolException whose message includes
 * timeoutMillis.
 */
package com.torrodex.coach.sportstrackingdata.ble

import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.BleTransactionError

internal class ConfigResponseSubscriber(
    val configCommand: ConfigCommand,
    val timeoutMillis: Long
) : FlowableOnSubscribe<Any> {

    override fun subscribe(emitter: FlowableEmitter<Any>) {
        // A null response counts as not complete, so it leads to the timeout error.
        val timeoutIsComplete = configCommand.response?.isTimeoutIsComplete == true
        if (timeoutIsComplete) {
            emitter.onComplete()
        } else {
            emitter.onError(
                BleProtocolException(
                    BleTransactionError.BLE_TR_TIMEOUT,
                    "Flowable response exceed timeout set to $timeoutMillis",
                )
            )
        }
    }
}
