/*
 * Error fallback for one chunk upload: a timeout resends the whole chunk once more, and any other
 * error passes through unchanged.
 */
package com.torrodex.coach.sportstrackingdata.chunktransfer

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.common.logError
import com.torrodex.coach.sportstrackingdata.model.ChunkInfo
import java.util.concurrent.TimeoutException
import io.reactivex.Single
import io.reactivex.functions.Function

internal class ChunkRetryHandler(
    private val chunk: ChunkInfo,
    private val sender: DefaultChunkSender,
    private val device: BluetoothDevice
) : Function<Throwable, Single<Unit>>
{
    override fun apply(t: Throwable): Single<Unit> {
        return if ( t is TimeoutException ) {
            """
                        Timeout for SEND_LAST_PACKET Chunk index: ${chunk.index}.
                        Retry sending whole chunk with writeWithoutConfirmation: true
                        """.trimIndent().logError("CHUNK")

            // The resend goes through sendChunkData without safe mode and has no handler of its
            // own, so a second timeout is not caught here.
            sender.sendChunkData( device, chunk, false )

        }else{
            Single.error<Unit>(t)
        }
    }
}
