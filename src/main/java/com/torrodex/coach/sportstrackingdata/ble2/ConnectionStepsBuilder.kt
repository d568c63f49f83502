/*
 * Turns an established RxBleConnection into one combined step, zipping the manager's
 * awaitConnection for the device and command with a UUID transaction on the command's response
 * characteristic, merged by ConnectionUuidPairFunction(0).
 */
package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.polidea.rxandroidble2.RxBleConnection
import com.torrodex.coach.sportstrackingdata.ble2.ConnectionUuidPairFunction as ZipCombiner
import io.reactivex.Single
import io.reactivex.functions.Function

class ConnectionStepsBuilder(
    transactionManager: BleTransactionManager,
    val device: BluetoothDevice,
    val configCommand: ConfigCommand
) : Function<RxBleConnection, Single<Any>> {
    /**
     * connectionResult is never read, and a null configCommand.response hands null to
     * uuidTransaction; the zipped Single fails as soon as either source fails.
     */
    override fun apply(connectionResult: RxBleConnection): Single<Any> {
        // Zip the connection step with the transaction on the response characteristic
        return Single.zip(
            listOf(
                manager.awaitConnection(
                    device,
                    configCommand
                ),
                BleTransactionManager.uuidTransaction(configCommand.response?.characteristic)
            ),
            ZipCombiner(0)
        )
    }

    /**
     * Assigned in the init block at construction, so it is set before apply can run.
     */
    val manager: BleTransactionManager

    init {
        manager = transactionManager
    }
}
