/*
 * Serves as an error handler for sending a chunk. A timeout leads to resending the whole chunk in
 * safe mode, and every other error is passed on unchanged.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.chunk.ChunkInfo
import com.torrodex.coach.sportstrackingdata.chunktransfer.DefaultChunkSender
import com.torrodex.coach.sportstrackingdata.common.LogHelper
import io.reactivex.functions.Function
import io.reactivex.Single
import java.util.concurrent.TimeoutException

/**
 * Function for handling timeout and retrying send
 */
internal class TimeoutRetryFunction(
    private val chunkInfo: ChunkInfo,
    private val defaultChunkSender: DefaultChunkSender,
    private val device: BluetoothDevice
) : Function<Throwable, Single<Unit>> {
    override fun apply(t: Throwable): Single<Unit> {
        if (t is TimeoutException) {
            LogHelper.log(
                "CHUNK",
                """
                        Timeout for SEND_LAST_PACKET Chunk index: ${chunkInfo.index}.
                        Retry sending whole chunk in safe mode
                        """.trimIndent()
            )
            // The true argument requests safe mode, as the log line states, and the outcome of
            // this resend replaces the failed send.
            return defaultChunkSender.sendChunkData(device, chunkInfo, true)
        }
        // Re-emitting the original throwable keeps failures other than timeouts visible
        // downstream.
        return Single.error<Unit>(t)
    }
}
