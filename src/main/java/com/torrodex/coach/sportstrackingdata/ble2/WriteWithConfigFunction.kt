package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.functions.Function as e

internal class WriteWithConfigFunction(
    private val transactionManager: TransactionManagerImpl,
    private val device: BluetoothDevice,
    private val configCommand: ConfigCommand
) : e<ByteArray, Any> {

    override fun apply(data: ByteArray): Any {
        return transactionManager.bleTransaction.createSecureSession(
            device,
            configCommand,
            data,
            configCommand.request?.isWriteWithoutConfirmation
        )
    }
}
