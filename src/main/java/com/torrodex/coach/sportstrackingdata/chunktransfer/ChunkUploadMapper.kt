/*
 * Sends one firmware chunk to the device through the upgrader's chunk sender and maps the reply
 * with a mapper built for that chunk.
 */
package com.torrodex.coach.sportstrackingdata.chunktransfer

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.common.LogHelper
import com.torrodex.coach.sportstrackingdata.upgrade.ChunkInfo
import io.reactivex.Single
import io.reactivex.functions.Function

@SuppressLint("MissingPermission")
class ChunkUploadMapper(
    private val upgrader: FirmwareUpgrader,
    private val device: BluetoothDevice
) : Function<ChunkInfo, Single<*>> {
    /**
     * Logs the chunk index before sending, so each send can be traced to its chunk.
     */
    override fun apply(chunk: ChunkInfo): Single<*> {
        LogHelper.instance.logInfo("SDK", "Sending chunk ${chunk.index}")
        val cmd = upgrader.chunkSender.sendChunk(device, chunk)
        val parser = ChunkResultMapper(chunk)
        return cmd.map(parser)
    }
}
