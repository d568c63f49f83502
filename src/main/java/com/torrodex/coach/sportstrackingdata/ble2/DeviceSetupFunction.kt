/*
 * For each incoming connection, zips bleClient.awaitConnection for the device and command with
 * BleTransactionManager.uuidTransaction for the request's characteristic, and pairs the two
 * results.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Single
import java.util.UUID
import io.reactivex.functions.Function

internal class DeviceSetupFunction(
    private val bleClient: BleTransactionManager,
    private val device: BluetoothDevice,
    private val configCommand: ConfigCommand
) : Function<RxBleConnection, Single<Pair<RxBleConnection, UUID>>> {

    override fun apply(connection: RxBleConnection): Single<Pair<RxBleConnection, UUID>> {
        // The zip emits only after both Singles succeed and fails if either fails.
        // ServiceUuidPairFunction reads the connection first and the UUID second, so the list must
        // keep that order.
        return Single.zip(
            listOf(
                bleClient.awaitConnection(device, configCommand),
                BleTransactionManager.uuidTransaction(configCommand.request?.characteristic)
            ),
            ServiceUuidPairFunction()
        )
    }
}
