/*
 * Puts a configuration write into an RxJava stream: applying it to an Observable returns a merge
 * of that Observable with the write of the given states to the device.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ConfigStateFunction(
    private val transactionManager: TransactionManagerImpl,
    private val device: BluetoothDevice,
    private val configCommand: ConfigCommand,
    private val states: Map<String, Any>
) : Function<Observable<*>, Any> {

    override fun apply(t: Observable<*>): Any {
        val data = transactionManager.writeData(device, configCommand, states)
        // ignoreElements drops the write's own items, so only items from t reach downstream, while
        // a failed write still errors the merged stream.
        return Observable.merge(data.ignoreElements().toObservable<Any>(), t)
    }
}
