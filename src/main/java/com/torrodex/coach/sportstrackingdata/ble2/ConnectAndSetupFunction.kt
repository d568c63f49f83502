package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.functions.Function5
import com.torrodex.coach.sportstrackingdata.reactive.Command
import com.torrodex.coach.sportstrackingdata.rxble.ConnectionResult

/**
 * Zips the connection wait with the transaction for the response characteristic,
 * mapping the results to the connection and UUID
 */
internal class ConnectAndSetupFunction(
    private val bleManager: BleTransactionManager,
    private val device: BluetoothDevice,
    private val configCommand: ConfigCommand
) : Function5<ConnectionResult, Command<Any>> {
    override fun apply(connection: ConnectionResult): Command<Any> {
        return Command.zip(
            listOf(
                bleManager.awaitConnection(device, configCommand),
                bleManager.uuidTransaction(configCommand.response?.characteristic)
            ),
            ConnectionUuidMapper()
        )
    }
}
