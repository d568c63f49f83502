/*
 * Logs a chunk header request when its send is subscribed, marking when the header is about to go
 * out rather than when it completes.
 */
package com.torrodex.coach.sportstrackingdata.chunktransfer

import com.torrodex.coach.sportstrackingdata.common.logInfo
import com.torrodex.coach.sportstrackingdata.sendrequest.SendChunkHeaderRequest
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class RequestLogger(
    private val request: SendChunkHeaderRequest
) : Consumer<Disposable>
{
    override fun accept(t: Disposable) {
        "sendChunkHeader: request= $request".logInfo("CHUNK")
    }
}
