package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.functions.Function as Function5
import com.torrodex.coach.sportstrackingdata.ble2.ConnectionUuidPair as ResultCombiner
import io.reactivex.Single as Command
import com.polidea.rxandroidble2.RxBleConnection as ConnectionResult

/**
 * Zips the connection wait with the transaction for the response characteristic
 */
internal class ConnectAndConfigureFunction(
    private val bleManager: BleTransactionManager,
    private val device: BluetoothDevice,
    private val configCommand: ConfigCommand
) : Function5<ConnectionResult, Command<Any>> {
    override fun apply(connection: ConnectionResult): Command<Any> {
        return Command.zip(
            listOf(
                bleManager.awaitConnection(device, configCommand),
                BleTransactionManager.uuidTransaction(configCommand.response?.characteristic)
            ),
            ResultCombiner()
        )
    }
}
