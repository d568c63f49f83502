package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.b70.s
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.s60.m
import com.torrodex.coach.sportstrackingdata.v60.e

internal class ConfigStateFunction(
    private val transactionManager: TransactionManagerImpl,
    private val device: BluetoothDevice,
    private val configCommand: ConfigCommand,
    private val states: Map<*, *>
) : e<m<*>, Any> {

    override fun apply(t: m<*>): Any {
        val data = transactionManager.writeData(device, configCommand, states)
        return m.m(s(data).i(), t)
    }
}
