/*
 * Maps each payload byte array to a Completable by passing the device, command and payload to the
 * manager's bleTransaction.createSecureSession.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.functions.Function
import io.reactivex.Completable

internal class WriteWithConfigFunction(
    private val transactionManager: TransactionManagerImpl,
    private val device: BluetoothDevice,
    private val configCommand: ConfigCommand
) : Function<ByteArray, Completable> {

    override fun apply(data: ByteArray): Completable {
        return transactionManager.bleTransaction.createSecureSession(
            device,
            configCommand,
            data,
            configCommand.request?.isWriteWOConfirmation
        )
    }
}
