package com.torrodex.coach.sportstrackingdata.devicedata

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.functions.Function5
import com.torrodex.coach.sportstrackingdata.wrappers.ObservableResult

/**
 * Sends one ConfigCommand to the given device through the host's transaction manager and wraps the
 * result as an ObservableResult.
 */
class SensorCommandMapperC(
    val transactionHost: LiveEventsSubscriber,
    val device: BluetoothDevice,
) : Function5 {
    override fun apply(input: Any): Any {
        // Any input other than a ConfigCommand fails here with a ClassCastException.
        val command = input as ConfigCommand
        return ObservableResult(transactionHost.transactionManager.execute(device, command))
    }
}
