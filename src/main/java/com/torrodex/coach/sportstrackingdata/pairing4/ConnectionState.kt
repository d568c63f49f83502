/*
 * Closed set of nine connection states, so a when expression without else must name each one. Only
 * BikeDisplay, Connected and DeviceList carry data: a bike item, a connected device, or the list
 * of found devices.
 */
package com.torrodex.coach.sportstrackingdata.pairing4

import android.bluetooth.BluetoothDevice
import com.torrodex.ride.domain.common.bike.BikeItem

sealed interface ConnectionState {

    data class BikeDisplay(val bikeItem: BikeItem) : ConnectionState

    object Scanning : ConnectionState

    object Idle : ConnectionState

    data class Connected(val bluetoothDevice: BluetoothDevice) : ConnectionState

    data class DeviceList(val bluetoothDeviceList: List<BluetoothDevice>) :
        ConnectionState

    object Failed : ConnectionState

    object Paired : ConnectionState

    object Pairing : ConnectionState

    object Unpaired : ConnectionState

}
