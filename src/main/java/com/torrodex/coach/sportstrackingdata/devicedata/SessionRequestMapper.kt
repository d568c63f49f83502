package com.torrodex.coach.sportstrackingdata.devicedata

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.operators.ObservableResult
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.functions.Function5

class SessionRequestMapper(
    private val holder: LiveEventsSubscriber,
    private val device: BluetoothDevice
) : Function5 {
    /**
     * Throws ClassCastException unless the input is a ConfigCommand; the transaction manager's
     * result is wrapped as an ObservableResult.
     */
    override fun apply(t: Any): Any {
        return ObservableResult<Any>(
            holder.transactionManager.connect(
                device,
                t as ConfigCommand
            )
        )
    }
}
