package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import io.reactivex.functions.Function as Function5
import io.reactivex.Single as Command
import com.polidea.rxandroidble2.RxBleConnection as DiscoveredServices
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.BleTransactionError

/**
 * Maps discover service errors to BleProtocolException
 */
internal class DiscoverErrorMapper : Function5<Throwable, Command<DiscoveredServices>> {
    override fun apply(throwable: Throwable): Command<DiscoveredServices> {
        return Command.error<DiscoveredServices>(
            BleProtocolException(
                BleTransactionError.BLE_TR_DISCOVERSERVICES_ERROR,
                throwable.message ?: "NO_MESSAGE",
                throwable.stackTrace
            )
        )
    }
}
