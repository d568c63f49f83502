/*
 * Rx side-effect consumer that logs each received response Notification with the command
 * identifier and the device.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.common.LogHelper
import io.reactivex.Notification
import io.reactivex.functions.Consumer

class CommandResponseConsumer(private val device: BluetoothDevice, private val configCommand: ConfigCommand) : Consumer<Any> {
    override fun accept(o: Any) {
        // Input must be an RxJava Notification; any other type throws ClassCastException here.
        val notification = o as Notification<*>
        LogHelper.instance.logError("TransactionManagerImpl", "receiving response ${configCommand.identifier} characteristic: ${device},  notification: ${notification}")
    }
}
