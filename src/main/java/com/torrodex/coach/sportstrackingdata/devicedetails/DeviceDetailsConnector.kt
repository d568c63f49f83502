package com.torrodex.coach.sportstrackingdata.devicedetails

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.torrodex.coach.sportstrackingdata.components.AppComponents
import com.torrodex.coach.sportstrackingdata.connector.BleConnector
import io.reactivex.Completable

/*
 * The connector calls of the device details screen, by the names its files use.
 */

/** The app's shared BLE connector (same as [AppComponents.provideBleConnector]). */
internal fun AppComponents.bleConnector(context: Context): BleConnector = provideBleConnector(context)

/**
 * Connects to the device as the connector's suspend counterpart does by default: the call is
 * checked and autoConnect is off. Nothing connects until the completable is subscribed.
 */
internal fun BleConnector.connect(device: BluetoothDevice): Completable = connectDevice(device, true, false)
