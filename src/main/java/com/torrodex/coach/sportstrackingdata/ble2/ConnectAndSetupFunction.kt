package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.functions.Function
import io.reactivex.Single
import com.polidea.rxandroidble2.RxBleConnection

/**
 * Zips the connection wait with the transaction for the response characteristic,
 * mapping the results to the connection and UUID
 */
internal class ConnectAndSetupFunction(
    private val bleManager: BleTransactionManager,
    private val device: BluetoothDevice,
    private val configCommand: ConfigCommand
) : Function<RxBleConnection, Single<Any>> {
    override fun apply(connection: RxBleConnection): Single<Any> {
        return Single.zip(
            listOf(
                bleManager.awaitConnection(device, configCommand),
                BleTransactionManager.uuidTransaction(configCommand.response?.characteristic)
            ),
            ConnectionUuidMapper()
        )
    }
}
