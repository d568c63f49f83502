/*
 * Declares the BLE operations for a given BluetoothDevice and ConfigCommand, each returning an
 * RxJava type: enabling notifications or indications, opening a device or secure session, and
 * streaming the bytes received.
 */
package com.torrodex.coach.sportstrackingdata.bleconnection

import android.bluetooth.BluetoothDevice

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Flowable

interface BleDeviceFactory {

    fun setupNotification(device: BluetoothDevice, configCommand: ConfigCommand): Observable<*>

    fun setupIndication(device: BluetoothDevice, configCommand: ConfigCommand): Observable<*>

    /**
     * useEncryption is nullable, so an implementation has to handle null as well as true and
     * false.
     */
    fun createSecureSession(
        device: BluetoothDevice,
        configCommand: ConfigCommand,
        sessionKey: ByteArray,
        useEncryption: Boolean?
    ): Completable

    /**
     * Yields exactly one byte array or an error.
     */
    fun createDeviceSession(device: BluetoothDevice, configCommand: ConfigCommand): Single<ByteArray>

    fun observeNotifications(device: BluetoothDevice, configCommand: ConfigCommand): Flowable<ByteArray>

    fun observeIndications(device: BluetoothDevice, configCommand: ConfigCommand): Flowable<ByteArray>
}
