package com.torrodex.coach.sportstrackingdata.devicedetails

import android.app.Application
import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.bluetooth.SdkFactory
import com.torrodex.coach.sportstrackingdata.components.AppComponents
import androidx.lifecycle.AndroidViewModel
import com.torrodex.coach.sportstrackingdata.bluetooth.BluetoothDeviceRxApi
import com.torrodex.coach.sportstrackingdata.device.DeviceRegistry
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Holds the state of the details screen; macAddress and deviceName must be set before they are
 * read, or reading them throws.
 */
class DeviceDetailsViewModel(application: Application) : AndroidViewModel(application) {

    lateinit var macAddress: String

    lateinit var deviceName: String

    var connected: Boolean = false

    /** Whether the device was paired with bonding (extra ARGS_BONDING). */
    var bonding: Boolean = false

    /**
     * Null means there is nothing to connect; the connect paths then report success without
     * connecting.
     */
    var device: BluetoothDevice? = null
    val repository = AppComponents.bleConnector(application)
    val deviceInfoClient = SdkFactory.createSdk(application)

    /** The client the screen reads the device's details through (the device info client). */
    val connector: BluetoothDeviceRxApi
        get() = deviceInfoClient

    /**
     * Disconnects the device when there is one, then forgets it; the work runs in the background
     * and the outcome is delivered on the main thread.
     */
    fun deleteDevice(): Completable {
        // observeBondState drops the device's connection (BleConnector2.disconnect calls the same).
        val disconnect = device?.let { repository.observeBondState(it) } ?: Completable.complete()
        return disconnect.andThen(Completable.fromAction { DeviceRegistry.forgetDevice(macAddress) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The connect outcome as a flow: one value, true or false, from ConnectCoroutine, after which
     * the flow ends.
     */
    fun connectionState(): Flow<Boolean> = callbackFlow {
        ConnectCoroutine(this@DeviceDetailsViewModel).connect(this)
    }
}
