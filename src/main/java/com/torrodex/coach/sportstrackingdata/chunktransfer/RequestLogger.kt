package com.torrodex.coach.sportstrackingdata.chunktransfer

import com.torrodex.coach.sportstrackingdata.common.logInfo
import com.torrodex.coach.sportstrackingdata.sendrequest.SendChunkHeaderRequest

internal class RequestLogger(
    private val request: SendChunkHeaderRequest
) : com.torrodex.coach.sportstrackingdata.v60.d<com.torrodex.coach.sportstrackingdata.t60.c>
{
    /**
     * Logs the full header request once the header send completes.
     */
    override fun accept(t: com.torrodex.coach.sportstrackingdata.t60.c) {
        "sendChunkHeader: request= $request".logInfo("CHUNK")
    }
}
