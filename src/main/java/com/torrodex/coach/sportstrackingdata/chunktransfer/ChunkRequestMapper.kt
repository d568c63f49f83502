/*
 * Maps each packet request of a chunk to the call that uploads it, safe-mode or normal as fixed at
 * construction, and logs the packet when its send completes.
 */
package com.torrodex.coach.sportstrackingdata.chunktransfer

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.sendrequest.SendPacketRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendPacketSafeModeRequest
import io.reactivex.Completable
import io.reactivex.functions.Function

internal class ChunkRequestMapper(
    private val safeMode: Boolean,
    private val sender: DefaultChunkSender,
    private val device: BluetoothDevice,
    private val chunkIndex: UInt
) : Function<SendPacketRequest, Completable>
{
    override fun apply(t: SendPacketRequest): Completable {
        // In safe mode the request fields are copied into a SendPacketSafeModeRequest; otherwise
        // the original request goes through unchanged.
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
        return request.doOnComplete(
            ChunkRequestLogger(t, chunkIndex)
        )
    }
}
