/*
 * Fetches the live-events command from the cache and turns it into a device stream.
 * SessionCompletionMapper, built with this object and the device, expands the command into an
 * Observable, and LiveEventMapper converts each emitted item.
 */
package com.torrodex.coach.sportstrackingdata.devicedata

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.bike6.BikeQueryType
import com.torrodex.coach.sportstrackingdata.ble2.TransactionManagerImpl
import com.torrodex.coach.sportstrackingdata.bleconnection.DeviceCommandSource
import com.torrodex.coach.sportstrackingdata.payload.CommandCache
import io.reactivex.Observable

open class LiveEventsSubscriber(
    transactionManager: TransactionManagerImpl,
    val commandProvider: CommandCache,
) : DeviceConnector {
    /**
     * Exposed through the DeviceCommandSource type rather than the concrete
     * TransactionManagerImpl.
     */
    val transactionManager: DeviceCommandSource = transactionManager

    /** The command cache, under the name the readers use. */
    val commands: CommandCache get() = commandProvider

    /**
     * Final, so subclasses cannot change this pipeline.
     */
    final override fun connect(device: BluetoothDevice): Observable<out Any?> {
        val command = commandProvider.getCommand(BikeQueryType.LIVE_EVENTS_RAW)
        return command.flatMapObservable(
            SessionCompletionMapper(
                this,
                device
            )
        ).map(LiveEventMapper())
    }
}
