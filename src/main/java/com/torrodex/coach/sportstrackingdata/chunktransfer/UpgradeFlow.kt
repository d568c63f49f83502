package com.torrodex.coach.sportstrackingdata.chunktransfer

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.chunkstream.ChunkStreamFunction
import com.torrodex.coach.sportstrackingdata.model.ByteRange
import com.torrodex.coach.sportstrackingdata.model.ChunkPlan
import com.torrodex.coach.sportstrackingdata.model.UpgradeType
import java.util.Objects

/**
 * Sends the upgrade header, then uploads the planned chunks one after another.
 */
internal class UpgradeFlow(
    private val upgrader: FirmwareUpgrader,
    private val device: BluetoothDevice,
    private val fileContent: ByteArray,
    private val upgradeType: UpgradeType,
    private val targetRevision: String

) : com.torrodex.coach.sportstrackingdata.v60.e<ChunkPlan, com.torrodex.coach.sportstrackingdata.e70.b0<*>> {
    override fun apply(t: ChunkPlan): com.torrodex.coach.sportstrackingdata.e70.b0<*> {
        val payloadSize = t.payloadSize
        val chunks = t.chunks
        // The device's reply to the header gives the chunk index to resume from.
        val upgradeHeader = upgrader.upgradeHeaderSender.sendUpgradeHeader(
            device, fileContent, upgradeType, targetRevision, chunks.size
        )
        val resumeInfo = com.torrodex.coach.sportstrackingdata.f70.q(upgradeHeader, ResumeIndexMapper(payloadSize))
        val chunkRequests = com.torrodex.coach.sportstrackingdata.f70.n(resumeInfo, ChunkDataMapper(chunks, fileContent))
        // ChunkStreamFunction decides which of the planned chunks are actually uploaded.
        val selectedChunks = com.torrodex.coach.sportstrackingdata.b70.j(chunkRequests, ChunkStreamFunction())
        val uploadMapper = ChunkUploadMapper( upgrader, device )
        com.torrodex.coach.sportstrackingdata.x60.b.a(2, "prefetch")
        // Chunks are uploaded strictly one after another, never in parallel.
        val uploads = com.torrodex.coach.sportstrackingdata.d70.d(
            selectedChunks,
            uploadMapper,
            com.torrodex.coach.sportstrackingdata.k70.c.IMMEDIATE
        )
        val results = com.torrodex.coach.sportstrackingdata.b70.v(uploads, ChunkResultMapper())
        val startRange = ByteRange(0, fileContent.size)
        // A range covering the whole file is emitted first, before any chunk results.
        val events = com.torrodex.coach.sportstrackingdata.s60.g.b(
            com.torrodex.coach.sportstrackingdata.b70.u(startRange),
            results
        )
        val keySelector = com.torrodex.coach.sportstrackingdata.x60.a.a
        val collectionSupplier = com.torrodex.coach.sportstrackingdata.x60.a.f.INSTANCE
        Objects.requireNonNull(collectionSupplier, "collectionSupplier is null")
        // Repeated events are dropped, so each distinct event is seen only once.
        val distinctEvents = com.torrodex.coach.sportstrackingdata.b70.d(events, keySelector, collectionSupplier)
        return com.torrodex.coach.sportstrackingdata.e70.b0(distinctEvents)
    }
}
