package com.torrodex.coach.sportstrackingdata.devicedetails

import com.torrodex.coach.sportstrackingdata.channels.ChannelScope
import com.torrodex.coach.sportstrackingdata.channels.publish
import com.torrodex.coach.sportstrackingdata.functions.Consumer
import com.torrodex.coach.sportstrackingdata.device.DeviceRegistry

/**
 * Failure path of a connect: the device is forgotten and false is published, which ends the
 * channel.
 */
class ConnectCallback(private val viewModel: DeviceDetailsViewModel, private val scope: ChannelScope<in Boolean>) :
    Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        // Forgetting the device comes first, so it is already done when the result reaches the
        // collector.
        DeviceRegistry.forgetDevice(viewModel.macAddress)
        scope.publish(false)
        scope.channel.close()
    }
}
