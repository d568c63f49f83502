package com.torrodex.coach.sportstrackingdata.connectivity

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.connection.ConnectDeviceResult
import com.torrodex.coach.sportstrackingdata.connection.ScanDeviceResult
import kotlinx.coroutines.flow.Flow

/**
 * The bike connection as the screens see it: the known device, whether one is known, its
 * identifiers, scanning for bikes and connecting to one.
 */
interface ConnectivitySource {

    /** The known bike's device, or null when no bike is stored. */
    suspend fun getConnectedDevice(): BluetoothDevice?

    /** True whenever a bike is known, whether or not a live link exists. */
    suspend fun isConnected(): Boolean

    /** The bike's serial number, or null when no bike is known or the read fails. */
    suspend fun readSerialNumber(): String?

    /** The bike's firmware version, or null when no bike is known or the read fails. */
    suspend fun readFirmwareVersion(): String?

    /** Scans for bikes; each result carries every bike found so far. */
    fun startScan(): Flow<ScanDeviceResult>

    /** Connects to [device] and, once connected, keeps it as the known bike. */
    fun connectDevice(device: BluetoothDevice): Flow<ConnectDeviceResult>
}
