/*
 * Failure handler for the connect Completable in ConnectCoroutine: the throwable is ignored, and
 * the device's MAC address is forgotten in DeviceRegistry.
 */
package com.torrodex.coach.sportstrackingdata.devicedetails

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import io.reactivex.functions.Consumer
import com.torrodex.coach.sportstrackingdata.device.DeviceRegistry

class ConnectCallback(private val viewModel: DeviceDetailsViewModel, private val scope: ProducerScope<in Boolean>) :
    Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        DeviceRegistry.forgetDevice(viewModel.macAddress)
        // The flow's single value is false, and closing the channel then lets awaitClose in
        // ConnectCoroutine return.
        scope.trySendBlocking(false)
        scope.channel.close()
    }
}
