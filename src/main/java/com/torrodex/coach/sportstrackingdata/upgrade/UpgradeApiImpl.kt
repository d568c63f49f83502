/*
 * Implements each upgrade step the same way: it fetches that step's command from the command
 * cache, then flatMaps it into a transaction built by a per-step mapper that holds the request and
 * device. Mappers reach the transaction manager through this object, which is why that field is
 * public. The two value-returning steps add a map stage that pulls the chunk status or chunk index
 * out of the reply.
 */
package com.torrodex.coach.sportstrackingdata.upgrade

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.ble2.ChunkResponseParseFunction as ChunkStepFunction
import com.torrodex.coach.sportstrackingdata.ble2.TransactionManagerImpl
import com.torrodex.coach.sportstrackingdata.sendrequest.SendChunkHeaderRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendLastPacketRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendPacketRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendPacketSafeModeRequest
import com.torrodex.coach.sportstrackingdata.sendrequest.SendUpgradeHeaderRequest
import io.reactivex.Completable
import io.reactivex.Single
import com.torrodex.coach.sportstrackingdata.firmwareupgrade.UpgradeCommand
import com.torrodex.coach.sportstrackingdata.payload.CommandCache

internal class UpgradeApiImpl(
    val transactionManager: TransactionManagerImpl,
    private val cmdProvider: CommandCache
) : UpgradeApi {

    override fun sendPacketSafeMode(device: BluetoothDevice,sendPacketSafeModeRequest: SendPacketSafeModeRequest): Completable {
        val command = cmdProvider.getCommand(UpgradeCommand.SEND_PACKET_SAFE_MODE)
        val mapper = PacketSafeModeMapper(sendPacketSafeModeRequest, this, device)

        // Mappers return Any, so this cast relies on them ending with ignoreElements; a new mapper
        // here must keep returning a Completable.
        return command.flatMapCompletable { mapper.apply(it) as Completable }
    }

    override fun sendPacket(device: BluetoothDevice,sendPacketRequest: SendPacketRequest): Completable {
        val command = cmdProvider.getCommand(UpgradeCommand.SEND_PACKET)
        val mapper = PacketMapper(sendPacketRequest, this, device)

        return command.flatMapCompletable { mapper.apply(it) as Completable }
    }

    override fun sendLastPacket(device: BluetoothDevice,sendLastPacketRequest: SendLastPacketRequest): Single<*> {
        val command = cmdProvider.getCommand(UpgradeCommand.SEND_LAST_PACKET)
        val mapper = ChunkStepFunction(sendLastPacketRequest, this, device)
        // flatMap takes the mapper directly, so ChunkStepFunction sets the result type, and
        // ChunkStatusParser below expects each emission to be a command and field map pair.
        val sendPacket = command.flatMap(mapper)
        val parser = ChunkStatusParser()

        return sendPacket.map(parser)
    }

    override fun sendUpgradeHeader(device: BluetoothDevice,sendUpgradeHeaderRequest: SendUpgradeHeaderRequest): Single<*> {
        val command = cmdProvider.getCommand(UpgradeCommand.SEND_UPGRADE_HEADER)
        val mapper = SendUpgradeHeaderMapper(sendUpgradeHeaderRequest, this, device)
        // The cast holds because SendUpgradeHeaderMapper ends with firstOrError, and each call
        // builds its own mapper for its request.
        val initiateUpgrade = command.flatMap { mapper.apply(it) as Single<*> }
        val chunkIndexExtractor = ChunkIndexExtractor()

        return initiateUpgrade.map(chunkIndexExtractor)
    }

    override fun sendChunkHeader(device: BluetoothDevice,sendChunkHeaderRequest: SendChunkHeaderRequest): Completable {
        val command = cmdProvider.getCommand(UpgradeCommand.SEND_CHUNK_HEADER)
        val mapper = ChunkHeaderMapper(sendChunkHeaderRequest, this, device)

        return command.flatMapCompletable { mapper.apply(it) as Completable }
    }

}
