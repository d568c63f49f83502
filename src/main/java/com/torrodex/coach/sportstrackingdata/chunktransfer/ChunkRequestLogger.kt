package com.torrodex.coach.sportstrackingdata.chunktransfer

import com.torrodex.coach.sportstrackingdata.common.logInfo
import com.torrodex.coach.sportstrackingdata.sendrequest.SendPacketRequest
import io.reactivex.functions.Action

/**
 * Runs when a packet's send completes, logging the packet index and its chunk.
 */
internal class ChunkRequestLogger(
    private val request: SendPacketRequest,
    private val chunkIndex: UInt
) : Action {
    /**
     * packetIndex is read when the send completes, not when this logger is made.
     */
    override fun run() {
        "sendPacket: packetIndex= ${request.packetIndex} from chunkIndex= $chunkIndex".logInfo("CHUNK")
    }
}
