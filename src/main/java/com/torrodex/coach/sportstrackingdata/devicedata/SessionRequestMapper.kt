/*
 * Sends a ConfigCommand to the fixed Bluetooth device via the holder's transaction manager and
 * exposes the reply as a Single.
 */
package com.torrodex.coach.sportstrackingdata.devicedata

import android.bluetooth.BluetoothDevice
import io.reactivex.Single
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.functions.Function

class SessionRequestMapper(
    private val holder: LiveEventsSubscriber,
    private val device: BluetoothDevice
) : Function<Any, Single<Any>> {
    override fun apply(t: Any): Single<Any> {
        // A non-ConfigCommand input throws ClassCastException. An empty Publisher signals
        // NoSuchElementException, and a second item signals IndexOutOfBoundsException.
        return Single.fromPublisher<Any>(
            holder.transactionManager.connect(
                device,
                t as ConfigCommand
            )
        )
    }
}
