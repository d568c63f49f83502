package com.torrodex.coach.sportstrackingdata.chunktransfer

import com.torrodex.coach.sportstrackingdata.common.logError
import com.torrodex.coach.sportstrackingdata.sendrequest.SendLastPacketRequest

internal class ChunkSendLogger(
    private val request: SendLastPacketRequest,
    private val index: UInt
) : com.torrodex.coach.sportstrackingdata.v60.d<com.torrodex.coach.sportstrackingdata.t60.c> {
    /**
     * Runs once the last-packet request succeeds, logging the last packet index and its chunk.
     */
    override fun accept(value: com.torrodex.coach.sportstrackingdata.t60.c) {
        "sendLastPacket: LastPacketIndex= ${request.packetIndex} from chunkIndex= $index".logError(
            "CHUNK"
        )
    }
}
