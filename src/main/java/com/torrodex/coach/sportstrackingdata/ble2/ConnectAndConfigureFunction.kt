/*
 * Given a connection, joins the wait for the device's connection for a command with a transaction
 * on the command's response characteristic into one Single.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.functions.Function
import com.torrodex.coach.sportstrackingdata.ble2.ConnectionUuidPair as ResultCombiner
import io.reactivex.Single
import com.polidea.rxandroidble2.RxBleConnection

/**
 * Zips the connection wait with the transaction for the response characteristic
 */
internal class ConnectAndConfigureFunction(
    private val bleManager: BleTransactionManager,
    private val device: BluetoothDevice,
    private val configCommand: ConfigCommand
) : Function<RxBleConnection, Single<Any>> {
    override fun apply(connection: RxBleConnection): Single<Any> {
        // The connection argument is not used. Because the two sources are zipped, a result
        // appears only after both emit, and an error in either fails the whole Single.
        return Single.zip(
            listOf(
                bleManager.awaitConnection(device, configCommand),
                BleTransactionManager.uuidTransaction(configCommand.response?.characteristic)
            ),
            ResultCombiner()
        )
    }
}
