package com.torrodex.coach.sportstrackingdata.upgrade

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.ble2.ChunkStepFunction
import com.torrodex.coach.sportstrackingdata.ble2.TransactionManagerImpl
import com.torrodex.coach.sportstrackingdata.sendrequest.SendChunkHeaderRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendLastPacketRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendPacketRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendPacketSafeModeRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendUpgradeHeaderRequest
import com.torrodex.coach.sportstrackingdata.f70.l
import com.torrodex.coach.sportstrackingdata.f70.m
import com.torrodex.coach.sportstrackingdata.f70.q
import com.torrodex.coach.sportstrackingdata.firmwareupgrade.UpgradeCommand
import com.torrodex.coach.sportstrackingdata.payload.CommandCache

internal class UpgradeApiImpl(
    val transactionManager: TransactionManagerImpl,
    private val cmdProvider: CommandCache
) : UpgradeApi {

    /**
     * Each call looks up its command in the cache and pairs it with a mapper that sends the
     * request to this device.
     */
    override fun sendPacketSafeMode(device: BluetoothDevice,sendPacketSafeModeRequest: SendPacketSafeModeRequest): m<*> {
        val command = cmdProvider.getCommand(UpgradeCommand.SEND_PACKET_SAFE_MODE)
        val mapper = PacketSafeModeMapper(sendPacketSafeModeRequest, this, device)

        return m(command, mapper)
    }

    override fun sendPacket(device: BluetoothDevice,sendPacketRequest: SendPacketRequest): m<*> {
        val command = cmdProvider.getCommand(UpgradeCommand.SEND_PACKET)
        val mapper = PacketMapper(sendPacketRequest, this, device)

        return m(command, mapper)
    }

    override fun sendLastPacket(device: BluetoothDevice,sendLastPacketRequest: SendLastPacketRequest): q<*, *> {
        val command = cmdProvider.getCommand(UpgradeCommand.SEND_LAST_PACKET)
        // The last packet goes through ChunkStepFunction instead of a packet mapper, so its reply
        // can carry a chunk status.
        val mapper = ChunkStepFunction(1, sendLastPacketRequest, this, device)
        val sendPacket = l(command, mapper)
        val parser = ChunkStatusParser()

        // The resulting q emits a ChunkStatus, or fails if the status id is unknown.
        return q(sendPacket, parser)
    }

    override fun sendUpgradeHeader(device: BluetoothDevice,sendUpgradeHeaderRequest: SendUpgradeHeaderRequest): q<*, *> {
        val command = cmdProvider.getCommand(UpgradeCommand.SEND_UPGRADE_HEADER)
        val mapper = SendUpgradeHeaderMapper(sendUpgradeHeaderRequest, this, device)
        val initiateUpgrade = l(command, mapper)
        val chunkIndexExtractor = ChunkIndexExtractor()

        // The upgrade header reply yields the chunk index as a UInt, which the caller can use to
        // choose the next chunk to send.
        return q(initiateUpgrade, chunkIndexExtractor)
    }

    override fun sendChunkHeader(device: BluetoothDevice,sendChunkHeaderRequest: SendChunkHeaderRequest): m<*> {
        val command = cmdProvider.getCommand(UpgradeCommand.SEND_CHUNK_HEADER)
        val mapper = ChunkHeaderMapper(sendChunkHeaderRequest, this, device)

        return m(command, mapper)
    }

}
