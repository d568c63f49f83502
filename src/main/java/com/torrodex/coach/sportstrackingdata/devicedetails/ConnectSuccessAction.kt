package com.torrodex.coach.sportstrackingdata.devicedetails

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import io.reactivex.functions.Action
import com.torrodex.coach.sportstrackingdata.device.DeviceRegistry

/**
 * Success path of a connect, the counterpart of ConnectCallback: the device is forgotten and true
 * is published, which ends the channel.
 */
class ConnectSuccessAction(private val viewModel: DeviceDetailsViewModel, private val scope: ProducerScope<in Boolean>) :
    Action {

    override fun run() {
        // Forgotten first, as on the failure path, so it is done when the result is collected.
        DeviceRegistry.forgetDevice(viewModel.macAddress)
        // Blocks the calling thread until the channel takes the value; whether the send succeeded
        // is not checked.
        scope.trySendBlocking(true)
        // Closing after the send lets collectors get true and then completion.
        scope.channel.close()
    }
}
