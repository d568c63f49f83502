package com.torrodex.connectedlocker.pairing.ui.details

import android.bluetooth.BluetoothDevice
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.torrodex.coach.sportstrackingdata.bluetooth.BluetoothDeviceRxApi
import com.torrodex.coach.sportstrackingdata.device.DeviceInfoFlow
import com.torrodex.coach.sportstrackingdata.device.DeviceRegistry
import com.torrodex.coach.sportstrackingdata.device.whereMacAddress
import com.torrodex.coach.sportstrackingdata.paireddevice2.PairedDevice
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow

/*
 * What the device details screen reads: the stored paired device and the device's details text.
 */

/**
 * The stored paired device with this MAC address, emitted again on each change of the stored
 * devices; null while none is stored (after a delete, for one).
 */
internal fun DeviceRegistry.observeDevice(macAddress: String): Flow<PairedDevice?> =
    DeviceInfoFlow(databaseProvider.value.device.whereMacAddress(macAddress).asFlow())

/**
 * Reads the device's details text (its software revision) over its open connection, in the
 * background; the outcome is delivered on the main thread. Fails when the device is not connected.
 */
internal fun BluetoothDeviceRxApi.connect(device: BluetoothDevice): Single<String> =
    connectDevice(device).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
