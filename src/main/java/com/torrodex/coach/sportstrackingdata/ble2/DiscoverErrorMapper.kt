package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.exception.BleProtocolException
import com.torrodex.coach.sportstrackingdata.functions.Function5
import com.torrodex.coach.sportstrackingdata.reactive.Command
import com.torrodex.coach.sportstrackingdata.rxble.DiscoveredServices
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
