package com.torrodex.coach.sportstrackingdata.devicedetails

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.Completable
import com.torrodex.coach.sportstrackingdata.device.DeviceRegistry
import io.reactivex.schedulers.Schedulers
import java.util.Objects.requireNonNull

class ConnectCoroutine(private val viewModel: DeviceDetailsViewModel) {

    /**
     * Publishes true or false once for the connect outcome, then suspends until the scope is
     * cancelled, which keeps the channel open for the asynchronous callbacks.
     */
    suspend fun connect(scope: ProducerScope<Boolean>) {
            val device = viewModel.device
            val observer = if (device != null) {
                val completable = viewModel.repository.connect(device)
                val scheduler = Schedulers.io()
                requireNonNull(scheduler, "scheduler is null")
                val subscribeOn = completable.subscribeOn(scheduler)
                val observeOn: Completable = subscribeOn.observeOn(AndroidSchedulers.mainThread())
                val callbacks = CallbackCompletableObserver(
                    ConnectCallback(viewModel, scope),
                    ConnectSuccessAction(viewModel, scope)
                )
                // Success and failure arrive later on the main thread through ConnectSuccessAction
                // and ConnectCallback, which send with trySendBlocking to the same scope.
                observeOn.subscribe(callbacks)
                callbacks
            } else {
                null
            }
            // Without a device there is nothing to connect: forget it and report success
            if (observer == null) {
                DeviceRegistry.forgetDevice(viewModel.macAddress)
                scope.trySendBlocking(true)
                scope.channel.close(null)
            }
            // Also reached on the no-device path after the channel is closed, where it returns at
            // once; otherwise it returns when the channel is closed or the scope is cancelled.
            scope.awaitClose { observer?.dispose() }
        }
}
