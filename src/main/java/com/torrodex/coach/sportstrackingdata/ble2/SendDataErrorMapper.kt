package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.exception.BleProtocolException
import com.torrodex.coach.sportstrackingdata.s60.b
import com.torrodex.coach.sportstrackingdata.v60.e
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.BleTransactionError

internal class SendDataErrorMapper : e<Throwable, Any> {

    override fun apply(t: Throwable): Any {
        return b.g(
            BleProtocolException(
                BleTransactionError.BLE_TR_SEND_DATA_ERROR,
                t.message ?: "NO_MESSAGE",
                t.stackTrace
            )
        )
    }
}
