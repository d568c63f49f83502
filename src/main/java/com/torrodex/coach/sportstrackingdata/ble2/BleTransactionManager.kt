/*
 * Builds RxJava pipelines for BLE operations on a device. Each instance method first asks
 * BleConnector for a connection by the device's address, then flat-maps it through a step function
 * built with this manager and the ConfigCommand. Setup methods yield an Observable, and session
 * methods yield a Completable or a Single of bytes. The observe methods reuse the setup
 * Observables, map each item through ResponseBytesMapper and expose a buffered Flowable. The
 * companion turns a service string into a UUID Single or a protocol error.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.bleconnection.BleDeviceFactory
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.connector.BleConnector
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.BleTransactionError
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import com.torrodex.coach.sportstrackingdata.ble2.PairFirstGMapper as ConnectionPairSelector
import com.torrodex.coach.sportstrackingdata.ble2.PairFirstHMapper as BondedPairSelector
import com.torrodex.coach.sportstrackingdata.ble2.PairFirstCMapper as ConnectionSelector
import com.torrodex.coach.sportstrackingdata.ble2.ObjectCastMapper as ResponseBytesMapper

class BleTransactionManager(val bleConnector: BleConnector) : BleDeviceFactory {
    /**
     * Same shape as setupNotification but uses ConnectAndSetupFunction and ConnectionPairSelector;
     * observeIndications builds on this stream.
     */
    override fun setupIndication(device: BluetoothDevice, configCommand: ConfigCommand): Observable<*> {
        return bleConnector.getConnection(device.address)
            .flatMap(ConnectAndSetupFunction(this, device, configCommand))
            .flatMapObservable(ConnectionPairSelector())
    }

    override fun setupNotification(device: BluetoothDevice, configCommand: ConfigCommand): Observable<*> {
        return bleConnector.getConnection(device.address)
            .flatMap(ConnectAndConfigureFunction(this, device, configCommand))
            .flatMapObservable(BondedPairSelector())
    }

    /**
     * Completes when the Completable from CharacteristicWriteFunction completes; notifyEnabled may
     * be null and is passed on unchanged.
     */
    override fun createSecureSession(device: BluetoothDevice, configCommand: ConfigCommand, data: ByteArray, notifyEnabled: Boolean?): Completable {
        return bleConnector.getConnection(device.address)
            .flatMap(DeviceSetupFunction(this, device, configCommand))
            .flatMapCompletable(CharacteristicWriteFunction(this,notifyEnabled, data))
    }

    /**
     * Emits the byte array that ConnectionSelector produces from the setup result; an error from
     * any step surfaces as the Single's error.
     */
    override fun createDeviceSession(device: BluetoothDevice, configCommand: ConfigCommand): Single<ByteArray> {
        return bleConnector.getConnection(device.address)
            .flatMap(ConnectionStepsBuilder(this, device, configCommand))
            .flatMap(ConnectionSelector())
    }

    /**
     * BUFFER keeps every item in an unbounded queue until the subscriber requests it, so a slow
     * consumer grows memory instead of losing bytes.
     */
    override fun observeNotifications(device: BluetoothDevice, configCommand: ConfigCommand): Flowable<ByteArray> {
        return setupNotification(device, configCommand).flatMap(ResponseBytesMapper())
            .toFlowable(BackpressureStrategy.BUFFER)
    }

    override fun observeIndications(device: BluetoothDevice, configCommand: ConfigCommand): Flowable<ByteArray> {
        return setupIndication(device, configCommand).flatMap(ResponseBytesMapper())
            .toFlowable(BackpressureStrategy.BUFFER)
    }


    /**
     * Not part of BleDeviceFactory; returns whatever DiscoverServicesFunction emits, typed only as
     * Single<*>.
     */
    fun awaitConnection(device: BluetoothDevice, configCommand: ConfigCommand): Single<*> {
        return bleConnector.getConnection(device.address)
            .flatMap(DiscoverServicesFunction(this, configCommand))
    }

    companion object {
        @JvmStatic
        fun uuidTransaction(service: String?): Single<*> {
            // A null service skips parsing and yields the
            // BLE_TR_COMMAND_DESCRIPTOR_NO_UUID_CHARACTERISTIC error Single. A non-null string
            // that is not a valid UUID makes UUID.fromString throw IllegalArgumentException at
            // call time instead.
            val uuid: UUID? = if (service != null) UUID.fromString(service) else null
            return uuid?.let {
                // fromCallable defers UuidCallable's work until subscription.
                Single.fromCallable(UuidCallable(it))
            } ?: Single.error<UUID>(BleProtocolException(BleTransactionError.BLE_TR_COMMAND_DESCRIPTOR_NO_UUID_CHARACTERISTIC, "Cannot get UUID for characteristic characteristic or service"))
        }
    }
}
