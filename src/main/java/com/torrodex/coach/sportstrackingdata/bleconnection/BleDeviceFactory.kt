package com.torrodex.coach.sportstrackingdata.bleconnection

import android.bluetooth.BluetoothDevice

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.observable.CommandObservable
import com.torrodex.coach.sportstrackingdata.request.CommandCompletable
import com.torrodex.coach.sportstrackingdata.request.CommandRequest
import com.torrodex.coach.sportstrackingdata.reactive.Transaction

/**
 * Builds the different kinds of BLE operation for one device and its configuration command.
 */
interface BleDeviceFactory {

    fun createConnection(device: BluetoothDevice, configCommand: ConfigCommand): CommandObservable

    fun createBondedConnection(device: BluetoothDevice, configCommand: ConfigCommand): CommandObservable

    /**
     * The useEncryption parameter is nullable, so callers may pass null as well as true or false.
     */
    fun createSecureSession(
        device: BluetoothDevice,
        configCommand: ConfigCommand,
        sessionKey: ByteArray,
        useEncryption: Boolean?
    ): CommandCompletable

    fun createDeviceSession(device: BluetoothDevice, configCommand: ConfigCommand): CommandRequest

    /**
     * Notifications and indications are exposed as separate streams of raw bytes.
     */
    fun observeNotifications(device: BluetoothDevice, configCommand: ConfigCommand): Transaction<ByteArray>

    fun observeIndications(device: BluetoothDevice, configCommand: ConfigCommand): Transaction<ByteArray>
}
