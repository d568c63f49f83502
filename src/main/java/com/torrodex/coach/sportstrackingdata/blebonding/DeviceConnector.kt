/*
 * Connects one device when the Completable is subscribed, and completes at once if the device is
 * already connected and a connection is stored for it. Otherwise any earlier connect subscription
 * for that address is disposed and replaced by a new chain. The chain supplies the adapter,
 * establishes the connection, drops the stored entry on disconnect errors, and then either stores
 * the connection and completes or reports the failure.
 */
package com.torrodex.coach.sportstrackingdata.blebonding

import android.bluetooth.BluetoothDevice
import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class DeviceConnector(
        private val manager: BleConnectorImpl,
        private val device: BluetoothDevice,
        private val checkBond: Boolean,
        private val autoConnect: Boolean,
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val macAddress = device.address
        // With no client this is false, so the connect path runs and the establisher reports the
        // not-initialized error.
        val isAlreadyConnected = manager.rxBleClient?.let { it.getBleDevice(macAddress).connectionState == RxBleConnection.RxBleConnectionState.CONNECTED } ?: false

        // A CONNECTED state with no stored connection still takes the connect path, so that a
        // connection ends up in the map.
        if (isAlreadyConnected && manager.connectionsByAddress[device.address] != null) {
            emitter.onComplete()
        } else {
            // Disposing the previous subscription first leaves only one connect attempt running
            // per address before its Disposable is replaced.
            manager.devicesByAddress[device.address]?.dispose()
            // The zero delay on the computation scheduler moves the establish step and its
            // callbacks off the subscribing thread.
            manager.devicesByAddress[device.address] =
                    Single.fromCallable(ConnectionSupplier(manager)).delay(0L, TimeUnit.MILLISECONDS, Schedulers.computation())
                            .flatMapObservable(
                            ConnectionEstablisher(manager, device, checkBond, autoConnect))
                    .doOnError(
                    ConnectionErrorHandler(manager, device))
                    .subscribe(ConnectionSuccessHandler(device, manager, emitter),
                            ConnectionFailureHandler(device, emitter))
        }
    }
}
