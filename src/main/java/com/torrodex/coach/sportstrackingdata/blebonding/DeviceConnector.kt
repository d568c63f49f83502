package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.a70.b
import com.torrodex.coach.sportstrackingdata.e70.n
import com.torrodex.coach.sportstrackingdata.f70.d
import com.torrodex.coach.sportstrackingdata.f70.o
import com.torrodex.coach.sportstrackingdata.p30.v0
import com.torrodex.coach.sportstrackingdata.rxutils.EmptyAction
import com.torrodex.coach.sportstrackingdata.s60.e
import java.util.concurrent.TimeUnit

internal class DeviceConnector(
        private val manager: BleConnectorImpl,
        private val device: BluetoothDevice,
        private val autoConnect: Boolean,
        private val useLegacyConnection: Boolean,
) : e {

    override fun a(emitter: b.a) {
        val macAddress = device.address
        val isAlreadyConnected = manager.rxBleClient?.let { it.a(macAddress).c() == v0.a.CONNECTED } ?: false

        // Completes at once only when the client reports the device connected and a connection is
        // already stored for it; otherwise a new attempt is started.
        if (isAlreadyConnected && manager.connectionsByAddress[device.address] != null) {
            emitter.b()
        } else {
            // Any earlier subscription for this address is disposed first, so only one attempt per
            // device stays alive and a stale one cannot later overwrite the stored connection.
            manager.devicesByAddress[device.address]?.dispose()
            // The new subscription is kept by address so a later connect or DisconnectAction can
            // dispose it.
            manager.devicesByAddress[device.address] = n(
                    com.torrodex.coach.sportstrackingdata.d70.e(
                            d(o(ConnectionSupplier(manager)), TimeUnit.MILLISECONDS, com.torrodex.coach.sportstrackingdata.p70.a.b),
                            ConnectionEstablisher(manager, device, autoConnect, useLegacyConnection)),
                    com.torrodex.coach.sportstrackingdata.x60.a.d,
                    ConnectionErrorHandler(manager, device),
                    com.torrodex.coach.sportstrackingdata.x60.a.c)
                    .p(ConnectionSuccessHandler(device, manager, emitter),
                            ConnectionFailureHandler(device, emitter),
                            EmptyAction())
        }
    }
}
