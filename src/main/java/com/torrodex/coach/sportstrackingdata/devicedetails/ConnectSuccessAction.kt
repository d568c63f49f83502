package com.torrodex.coach.sportstrackingdata.devicedetails

import kotlinx.coroutines.channels.ProducerScope as ChannelScope
import kotlinx.coroutines.channels.trySendBlocking as publish
import io.reactivex.functions.Action
import com.torrodex.coach.sportstrackingdata.device.DeviceRegistry

/**
 * Success path of a connect, the counterpart of ConnectCallback: the device is forgotten and true
 * is published, which ends the channel.
 */
class ConnectSuccessAction(private val viewModel: DeviceDetailsViewModel, private val scope: ChannelScope<in Boolean>) :
    Action {

    override fun run() {
        // Forgotten first, as on the failure path, so it is done when the result is collected.
        DeviceRegistry.forgetDevice(viewModel.macAddress)
        scope.publish(true)
        scope.channel.close()
    }
}
