package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.p30.v0
import com.torrodex.coach.sportstrackingdata.s60.t
import com.torrodex.coach.sportstrackingdata.v60.e

internal class DeviceSetupFunction(
    private val bleClient: BleTransactionManager,
    private val device: BluetoothDevice,
    private val configCommand: ConfigCommand
) : e<v0, Any> {

    override fun apply(connection: v0): Any {
        return t.i(
            listOf(
                bleClient.awaitConnection(device, configCommand),
                BleTransactionManager.uuidTransaction(configCommand.request?.characteristic)
            ),
            ServiceUuidPairFunction()
        )
    }
}
