/*
 * Exposes the device store, BLE connector and Bluetooth API through providers read via value;
 * DeviceInfoFlow copies the latter two into each PairedDevice it builds.
 */
package com.torrodex.coach.sportstrackingdata.device

import com.torrodex.coach.sportstrackingdata.connector.BleConnector
import com.torrodex.coach.sportstrackingdata.bluetooth.BluetoothDeviceRxApi
import com.torrodex.coach.sportstrackingdata.pairing2.DeviceProvider
import com.torrodex.coach.sportstrackingdata.repository.BaseRepository

object DeviceRegistry : BaseRepository() {
    internal val databaseProvider = lazyFirst<DeviceProvider>()

    internal val settingsProvider = lazyFirst<BleConnector>()

    internal val profileProvider = lazyFirst<BluetoothDeviceRxApi>()

    fun forgetDevice(macAddress: String) {
        // An address with no stored device is ignored; otherwise removal uses the found record's
        // own address.
        databaseProvider.value.device.whereMacAddress(macAddress).findFirst()?.let {
            databaseProvider.value.device.removeByMacAddress(it.macAddress)
        }
    }
}
