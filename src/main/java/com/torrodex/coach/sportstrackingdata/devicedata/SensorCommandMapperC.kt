package com.torrodex.coach.sportstrackingdata.devicedata

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.functions.Function
import io.reactivex.Single

/**
 * Sends one ConfigCommand to the given device through the host's transaction manager and wraps the
 * result as a Single.
 */
class SensorCommandMapperC(
    val transactionHost: LiveEventsSubscriber,
    val device: BluetoothDevice,
) : Function<Any, Single<Pair<String, Map<String, Any>>>> {
    override fun apply(input: Any): Single<Pair<String, Map<String, Any>>> {
        // Any input other than a ConfigCommand fails here with a ClassCastException.
        val command = input as ConfigCommand
        return Single.fromPublisher(transactionHost.transactionManager.execute(device, command))
    }
}
