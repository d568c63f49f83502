package com.torrodex.coach.sportstrackingdata.chunktransfer

import com.torrodex.coach.sportstrackingdata.common.logError
import com.torrodex.coach.sportstrackingdata.sendrequest.SendLastPacketRequest
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ChunkSendLogger(
    private val request: SendLastPacketRequest,
    private val index: UInt
) : Consumer<Disposable> {
    /**
     * Runs when the last-packet request is subscribed, logging the last packet index and its chunk.
     */
    override fun accept(value: Disposable) {
        "sendLastPacket: LastPacketIndex= ${request.packetIndex} from chunkIndex= $index".logError(
            "CHUNK"
        )
    }
}
