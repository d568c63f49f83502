package com.torrodex.coach.sportstrackingdata.bleconnection

import android.bluetooth.BluetoothDevice

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.connection.ConnectionTransaction
import com.torrodex.coach.sportstrackingdata.transaction.SkipInvalidResponsesParameters

/**
 * Opens a connection transaction to a device.
 */
interface DeviceCommandSource {

    /**
     * With no arguments, kwargs is an empty map and skipInvalidResponsesParameters takes its
     * default values.
     */
    fun connect(device: BluetoothDevice, configCommand: ConfigCommand, kwargs: Map<ConnectCommandParameter, Any?> = mapOf(), skipInvalidResponsesParameters: SkipInvalidResponsesParameters = SkipInvalidResponsesParameters()): ConnectionTransaction
}
