/*
 * Declares the five firmware upgrade steps sent to a Bluetooth device. The upgrade header and
 * last-packet steps return a Single carrying a value from the device's reply, while chunk headers
 * and packets, plain or safe-mode, return a Completable that only reports success or failure.
 */
package com.torrodex.coach.sportstrackingdata.upgrade

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.sendrequest.SendChunkHeaderRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendLastPacketRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendPacketRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendPacketSafeModeRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendUpgradeHeaderRequest
import io.reactivex.Completable
import io.reactivex.Single

internal interface UpgradeApi {
    fun sendPacketSafeMode(device: BluetoothDevice, sendPacketSafeModeRequest: SendPacketSafeModeRequest): Completable
    fun sendPacket(device: BluetoothDevice, sendPacketRequest: SendPacketRequest): Completable
    /**
     * UpgradeApiImpl emits a ChunkStatus here, and a UInt chunk index from sendUpgradeHeader.
     */
    fun sendLastPacket(device: BluetoothDevice, sendLastPacketRequest: SendLastPacketRequest): Single<*>
    fun sendUpgradeHeader(device: BluetoothDevice, sendUpgradeHeaderRequest: SendUpgradeHeaderRequest): Single<*>
    fun sendChunkHeader(device: BluetoothDevice, sendChunkHeaderRequest: SendChunkHeaderRequest): Completable
}
