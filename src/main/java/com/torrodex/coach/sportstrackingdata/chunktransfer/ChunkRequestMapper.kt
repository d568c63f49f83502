package com.torrodex.coach.sportstrackingdata.chunktransfer

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.sendrequest.SendPacketRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendPacketSafeModeRequest

internal class ChunkRequestMapper(
    private val safeMode: Boolean,
    private val sender: DefaultChunkSender,
    private val device: BluetoothDevice,
    private val chunkIndex: UInt
) : com.torrodex.coach.sportstrackingdata.v60.e<SendPacketRequest, com.torrodex.coach.sportstrackingdata.s60.b>
{
    /**
     * Safe mode wraps the same index, length and bytes in a SendPacketSafeModeRequest; otherwise
     * the request goes out as it is.
     */
    override fun apply(t: SendPacketRequest): com.torrodex.coach.sportstrackingdata.s60.b {
        val request = if (safeMode){
            sender.sdk.sendPacketSafeMode(
                device,
                SendPacketSafeModeRequest(
                    t.packetIndex,
                    t.packetLength,
                    t.packet
        ))
        } else sender.sdk.sendPacket(
            device,
            t
        )
        // Logs each packet when its send completes, tagged with the chunk index.
        return com.torrodex.coach.sportstrackingdata.a70.j(
            request,
            ChunkRequestLogger(t, chunkIndex),
            com.torrodex.coach.sportstrackingdata.x60.a.c
        )
    }
}
