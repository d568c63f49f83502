package com.torrodex.coach.sportstrackingdata.bleconnection

import android.bluetooth.BluetoothDevice

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.Flowable
import com.torrodex.coach.sportstrackingdata.transaction.SkipInvalidResponsesParameters

/**
 * Opens a connection transaction to a device.
 */
interface DeviceCommandSource {

    /**
     * With no arguments, dataToSend is an empty map and skipInvalidResponsesParameters takes its
     * default values.
     */
    fun connect(device: BluetoothDevice, configCommand: ConfigCommand, dataToSend: Map<String, Any> = mapOf(), skipInvalidResponsesParameters: SkipInvalidResponsesParameters = SkipInvalidResponsesParameters()): Flowable<Pair<String, Map<String, Any>>>

    /**
     * Same as [connect] with no data to send and default skip parameters.
     */
    fun execute(device: BluetoothDevice, configCommand: ConfigCommand): Flowable<Pair<String, Map<String, Any>>> =
        connect(device, configCommand)
}
