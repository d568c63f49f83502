package com.torrodex.coach.sportstrackingdata.commandtype

import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.BleTransactionError
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/**
 * Fallback of a characteristic read that did not answer within [timeout] ms: fails the read with
 * a BLE_TR_TIMEOUT error.
 */
class ReadTimeoutFunction(private val timeout: Long) : SingleSource<ByteArray> {

    /**
     * Each subscriber gets its own error Single, so every timed-out read fails with BLE_TR_TIMEOUT
     * and never emits a value.
     */
    override fun subscribe(observer: SingleObserver<in ByteArray>) {
        Single.error<ByteArray>(
            BleProtocolException(BleTransactionError.BLE_TR_TIMEOUT, "No response read within $timeout ms")
        ).subscribe(observer)
    }
}
