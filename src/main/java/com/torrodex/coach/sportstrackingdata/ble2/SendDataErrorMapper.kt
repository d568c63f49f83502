/*
 * Error fallback for a send step: any throwable becomes a failed Completable with a
 * BleProtocolException tagged BLE_TR_SEND_DATA_ERROR.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import io.reactivex.Completable
import io.reactivex.functions.Function
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.BleTransactionError

internal class SendDataErrorMapper : Function<Throwable, Completable> {

    override fun apply(t: Throwable): Completable {
        return Completable.error(
            BleProtocolException(
                BleTransactionError.BLE_TR_SEND_DATA_ERROR,
                t.message ?: "NO_MESSAGE",
                t.stackTrace
            )
        )
    }
}
