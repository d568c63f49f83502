package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.Observable
import io.reactivex.Observable as m
import io.reactivex.functions.Function as e

internal class ConfigStateFunction(
    private val transactionManager: TransactionManagerImpl,
    private val device: BluetoothDevice,
    private val configCommand: ConfigCommand,
    private val states: Map<String, Any>
) : e<m<*>, Any> {

    override fun apply(t: m<*>): Any {
        val data = transactionManager.writeData(device, configCommand, states)
        return Observable.merge(data.ignoreElements().toObservable<Any>(), t)
    }
}
