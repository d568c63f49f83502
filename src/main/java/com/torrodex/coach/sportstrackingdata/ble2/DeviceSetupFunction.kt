package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.polidea.rxandroidble2.RxBleConnection as v0
import io.reactivex.Single
import java.util.UUID
import io.reactivex.functions.Function as e

internal class DeviceSetupFunction(
    private val bleClient: BleTransactionManager,
    private val device: BluetoothDevice,
    private val configCommand: ConfigCommand
) : e<v0, Single<Pair<v0, UUID>>> {

    override fun apply(connection: v0): Single<Pair<v0, UUID>> {
        return Single.zip(
            listOf(
                bleClient.awaitConnection(device, configCommand),
                BleTransactionManager.uuidTransaction(configCommand.request?.characteristic)
            ),
            ServiceUuidPairFunction()
        )
    }
}
