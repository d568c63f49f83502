/*
 * Adapts a BleDeviceInfoReader to BluetoothDeviceRxApi. DeviceInfoReader calls go straight to the
 * wrapped reader, while the four device-action methods each read one raw device-information value
 * and turn it into text. No state beyond the wrapped reader is kept, so calls need no particular
 * order.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.deviceinfo.BleDeviceInfoReader
import com.torrodex.coach.sportstrackingdata.deviceinfo.DeviceInfoReader
import com.torrodex.coach.sportstrackingdata.hex.trimTrailingNulls as trimPadding

class DeviceInfoClient(
    internalSdk: BleDeviceInfoReader
) : DeviceInfoReader by internalSdk, BluetoothDeviceRxApi {

    /**
     * Keeps the constructor argument, seen through the DeviceInfoReader interface, for the
     * explicit overrides below.
     */
    private val internalSdk: DeviceInfoReader = internalSdk

    override fun getBatteryLevel(bluetoothDevice: BluetoothDevice) = internalSdk.getBatteryLevel(bluetoothDevice)

    override fun getSoftwareRevisionRaw(bluetoothDevice: BluetoothDevice) = internalSdk.getSoftwareRevisionRaw(bluetoothDevice)

    override fun getHardwareRevisionRaw(bluetoothDevice: BluetoothDevice) = internalSdk.getHardwareRevisionRaw(bluetoothDevice)

    /**
     * Reads the software revision, builds a String from its bytes with the platform default
     * charset, then applies trimPadding. pairDevice, disconnectDevice and unpairDevice do the same
     * with firmware revision, hardware revision and serial number.
     */
    override fun connectDevice(bluetoothDevice: BluetoothDevice) = internalSdk.getSoftwareRevisionRaw(bluetoothDevice).map { String(it) }.map(String::trimPadding)

    override fun pairDevice(bluetoothDevice: BluetoothDevice) = internalSdk.getFirmwareRevisionRaw(bluetoothDevice).map { String(it) }.map(String::trimPadding)

    override fun disconnectDevice(bluetoothDevice: BluetoothDevice) = internalSdk.getHardwareRevisionRaw(bluetoothDevice).map { String(it) }.map(String::trimPadding)

    override fun unpairDevice(bluetoothDevice: BluetoothDevice) = internalSdk.getSerialNumberRaw(bluetoothDevice).map { String(it) }.map(String::trimPadding)

    override fun getSerialNumberRaw(bluetoothDevice: BluetoothDevice) = internalSdk.getSerialNumberRaw(bluetoothDevice)

    override fun getFirmwareRevisionRaw(bluetoothDevice: BluetoothDevice) = internalSdk.getFirmwareRevisionRaw(bluetoothDevice)
}
