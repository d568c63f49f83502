package com.torrodex.coach.sportstrackingdata.devicedata

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.reactive.Single
import com.torrodex.coach.sportstrackingdata.functions.Function5

class SessionCompletionMapper(
    private val holder: LiveEventsSubscriber,
    private val device: BluetoothDevice
) : Function5 {
    /**
     * Throws ClassCastException unless the input is a ConfigCommand; the transaction manager's
     * result is wrapped as a Single.
     */
    override fun apply(t: Any): Any {
        return Single<Any?>(
            holder.transactionManager.connect(
                device,
                t as ConfigCommand
            )
        )
    }
}
