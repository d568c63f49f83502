/*
 * Serves as an error handler after service discovery, replacing any failure with a protocol
 * exception that carries the discover-services error code.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import io.reactivex.functions.Function
import io.reactivex.Single
import com.polidea.rxandroidble2.RxBleConnection
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.BleTransactionError

/**
 * Maps discover service errors to BleProtocolException
 */
internal class DiscoverErrorMapper : Function<Throwable, Single<RxBleConnection>> {
    override fun apply(throwable: Throwable): Single<RxBleConnection> {
        // The original message is kept, or NO_MESSAGE when it is null, along with the original
        // stack trace, so the failure stays traceable.
        return Single.error<RxBleConnection>(
            BleProtocolException(
                BleTransactionError.BLE_TR_DISCOVERSERVICES_ERROR,
                throwable.message ?: "NO_MESSAGE",
                throwable.stackTrace
            )
        )
    }
}
