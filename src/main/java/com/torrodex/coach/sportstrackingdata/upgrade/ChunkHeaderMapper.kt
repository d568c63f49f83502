/*
 * Sends a chunk header during a firmware upgrade. Given the resolved config command, it packs the
 * request's chunk index, packet count and chunk CRC into a field map and runs one transaction with
 * the device, keeping only whether it finished or failed.
 */
package com.torrodex.coach.sportstrackingdata.upgrade

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.sendrequest.SendChunkHeaderRequest
import com.torrodex.coach.sportstrackingdata.firmwareupgrade.UpgradeField
import io.reactivex.functions.Function

internal class ChunkHeaderMapper(
    private val chunkHeaderRequest: SendChunkHeaderRequest,
    private val api: UpgradeApiImpl,
    private val device: BluetoothDevice,

    ) : Function<Any, Any> {
    override fun apply(t1: Any): Any {
        // Any input other than a ConfigCommand fails this cast and errors the stream.
        val command = t1 as ConfigCommand
        val payload: Map<String, Any> =
            mutableMapOf(
                UpgradeField.CHUNK_INDEX.id to chunkHeaderRequest.chunkIndex,
                UpgradeField.NUMBER_OF_PACKETS.id to chunkHeaderRequest.numberOfPackets,
                UpgradeField.CHUNK_CRC.id to chunkHeaderRequest.chunkCrc
            )

        // ignoreElements drops every reply, so the caller only learns completion or error.
        return api.transactionManager.connect(device, command, payload).ignoreElements()
    }


}
