package com.torrodex.coach.sportstrackingdata.upgrade

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.sendrequest.SendChunkHeaderRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendLastPacketRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendPacketRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendPacketSafeModeRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendUpgradeHeaderRequest
import com.torrodex.coach.sportstrackingdata.f70.m
import com.torrodex.coach.sportstrackingdata.f70.q

internal interface UpgradeApi {
    /**
     * Packet, safe-mode packet and chunk header requests return an m and emit no parsed value from
     * the device.
     */
    fun sendPacketSafeMode(device: BluetoothDevice, sendPacketSafeModeRequest: SendPacketSafeModeRequest): m<*>
    fun sendPacket(device: BluetoothDevice, sendPacketRequest: SendPacketRequest): m<*>
    /**
     * The last packet and upgrade header return a q, which runs the transaction and then parses
     * its response.
     */
    fun sendLastPacket(device: BluetoothDevice, sendLastPacketRequest: SendLastPacketRequest): q<*, *>
    fun sendUpgradeHeader(device: BluetoothDevice, sendUpgradeHeaderRequest: SendUpgradeHeaderRequest): q<*, *>
    fun sendChunkHeader(device: BluetoothDevice, sendChunkHeaderRequest: SendChunkHeaderRequest): m<*>
}
