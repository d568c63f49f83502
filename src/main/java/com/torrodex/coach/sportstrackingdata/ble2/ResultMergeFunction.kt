/*
 * Starts writing a command's parameters to the device and merges that write with a stream of
 * responses, so the write runs while responses are being collected.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.Observable

/**
 * Function for merging response results with write operation
 */
internal class ResultMergeFunction(
    private val responseHandler: TransactionManagerImpl,
    private val device: BluetoothDevice,
    private val configCommand: ConfigCommand,
    private val parameters: Map<String, Any>
) : Function<Any, Observable<ByteArray>> {
    
    @Suppress("UNCHECKED_CAST")
    override fun apply(result: Any): Observable<ByteArray> {
        // Only the write's completion or error is kept; its elements are dropped so the merged
        // stream carries just the response bytes.
        val writeMaybe = responseHandler.writeData(device, configCommand, parameters).ignoreElements().toObservable<ByteArray>()
        // The cast is unchecked. The incoming result must be an Observable or the cast throws
        // here, and its element type is not checked at this point.
        return Observable
            .merge(writeMaybe, result as Observable<ByteArray>)
    }
}
