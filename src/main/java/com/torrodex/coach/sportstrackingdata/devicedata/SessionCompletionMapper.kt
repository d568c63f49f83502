package com.torrodex.coach.sportstrackingdata.devicedata

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.Observable
import io.reactivex.functions.Function

class SessionCompletionMapper(
    private val holder: LiveEventsSubscriber,
    private val device: BluetoothDevice
) : Function<Any, Observable<Any>> {
    /**
     * Throws ClassCastException unless the input is a ConfigCommand; the transaction manager's
     * result is wrapped as an Observable.
     */
    override fun apply(t: Any): Observable<Any> {
        return Observable.fromPublisher<Any>(
            holder.transactionManager.connect(
                device,
                t as ConfigCommand
            )
        )
    }
}
