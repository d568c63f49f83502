package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.functions.Function
import io.reactivex.functions.Function as Function5
import io.reactivex.Single
import io.reactivex.Maybe

/**
 * Function for merging response results with write operation
 */
internal class ResultMergeFunction(
    private val responseHandler: TransactionManagerImpl,
    private val device: BluetoothDevice,
    private val configCommand: ConfigCommand,
    private val parameters: Map<Int, Any>
) : Function5<Maybe<ByteArray>, Maybe<ByteArray>> {
    
    override fun apply(result: Maybe<ByteArray>): Maybe<ByteArray> {
        val writeMaybe = Single.fromPublisher(responseHandler.writeData(device, configCommand, parameters)).toMaybe()
        return Maybe
            .merge(writeMaybe, result)
    }
}
