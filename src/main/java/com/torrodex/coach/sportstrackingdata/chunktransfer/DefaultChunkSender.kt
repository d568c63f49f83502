/*
 * Uploads one chunk as a header followed by its packets cut to the planned sizes, all lazily until
 * the returned Single is subscribed. ChunkRequestMapper sends through sdk and ChunkRetryHandler
 * resends through sendChunkData, so both call back into this class.
 */
package com.torrodex.coach.sportstrackingdata.chunktransfer

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.ble2.TimeoutRetryFunction
import com.torrodex.coach.sportstrackingdata.hashtable.HashTableSupport
import com.torrodex.coach.sportstrackingdata.model.ChunkInfo
import com.torrodex.coach.sportstrackingdata.upgrade.UpgradeApi
import com.torrodex.coach.sportstrackingdata.upgrade.UpgradeApiImpl
import com.torrodex.coach.sportstrackingdata.sendrequest.SendChunkHeaderRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendLastPacketRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendPacketRequest
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

internal class DefaultChunkSender(
    internalSdk: UpgradeApiImpl
) : ChunkSender
{
    internal val sdk: UpgradeApi = internalSdk

    // A timeout is first answered by ChunkRetryHandler with one full resend; whatever error still
    // remains, including a timeout of that resend, then goes to TimeoutRetryFunction.
    override fun sendChunk( device: BluetoothDevice, chunk: ChunkInfo ): Single<*>  {

        // on a timeout of the last packet the whole chunk is sent again
        return sendChunkData( device, chunk, false )
            .onErrorResumeNext(
                ChunkRetryHandler( chunk, this, device )
            )
            .onErrorResumeNext(TimeoutRetryFunction(chunk, this, device))
    }

    fun sendChunkData(
        device: BluetoothDevice,
        chunk: ChunkInfo,
        safeModeEnabled: Boolean
    ): Single<Unit> {
        val headerRequest = SendChunkHeaderRequest(
            chunk.index,
            chunk.packetSizes.size.toUInt(),
            HashTableSupport.computeChecksum(chunk.data)
        )
        val chunkHeader: Completable = sdk.sendChunkHeader( device, headerRequest ).doOnSubscribe(
            RequestLogger( headerRequest )
        )

        // split the chunk data into packets of the planned sizes
        var chunkData = chunk.data.copyOf().toList()
        // Packets are cut in order from a shrinking copy: sizes 200, 200, 50 over 450 bytes give
        // bytes 0–199, 200–399 and 400–449.
        val packets = chunk.packetSizes.map { size ->
            val subData = chunkData.take(size).toByteArray()
            chunkData = chunkData.drop(size)
            subData
        }
        // last() throws if the plan has no packet sizes.
        val lastPacket = packets.last()

        // all packets but the last one are sent one after another
        val packetRequests = packets.dropLast(1).mapIndexed { index, data ->
            SendPacketRequest( index.toUInt(), data.size.toUInt(), data )
        }
        val packetSource = Flowable.fromIterable(packetRequests)
        val requestMapper = ChunkRequestMapper(
            safeModeEnabled,
            this,
            device,
            chunk.index
        )
        // concatMapCompletable sends packets strictly in order, each after the previous completes;
        // 2 is the prefetch count.
        val sendPackets: Completable = packetSource.concatMapCompletable(
            requestMapper,
            2
        )

        // The last packet keeps its position as index: with three packets it goes out as index 2.
        val lastPacketRequest = SendLastPacketRequest( packets.lastIndex.toUInt(), lastPacket.size.toUInt(), lastPacket )
        val sendLastPacket = sdk.sendLastPacket( device, lastPacketRequest )
        val sendAllPackets = sendPackets.andThen(
            sendLastPacket.doOnSubscribe( ChunkSendLogger( lastPacketRequest, chunk.index ) )
        )

        // The final response value is dropped so callers only see success or failure.
        return chunkHeader.andThen( sendAllPackets ).map { Unit }
    }
}
