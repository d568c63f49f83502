/*
 * Runs one upgrade for a chunk plan: the upgrade header is sent first, its reply sets the resume
 * point, then the file is cut into chunks, filtered, uploaded one after another and mapped by
 * ChunkResultMapper. The stream starts with a ByteRange covering the whole file and drops any
 * event equal to an earlier one.
 */
package com.torrodex.coach.sportstrackingdata.chunktransfer

import android.bluetooth.BluetoothDevice
import com.torrodex.coach.sportstrackingdata.chunkstream.ChunkStreamFunction
import com.torrodex.coach.sportstrackingdata.model.ByteRange
import com.torrodex.coach.sportstrackingdata.model.ChunkPlan
import com.torrodex.coach.sportstrackingdata.model.UpgradeType
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Sends the upgrade header, then uploads the planned chunks one after another.
 */
internal class UpgradeFlow(
    private val upgrader: FirmwareUpgrader,
    private val device: BluetoothDevice,
    private val fileContent: ByteArray,
    private val upgradeType: UpgradeType,
    private val targetRevision: String

) : Function<ChunkPlan, Observable<*>> {
    override fun apply(t: ChunkPlan): Observable<*> {
        val payloadSize = t.payloadSize
        val chunks = t.chunks
        val upgradeHeader = upgrader.upgradeHeaderSender.sendUpgradeHeader(
            device, fileContent, upgradeType, targetRevision, chunks.size
        )
        val resumeInfo = upgradeHeader.map(ResumeIndexMapper(payloadSize))
        val chunkRequests = resumeInfo.flatMapPublisher(ChunkDataMapper(chunks, fileContent))
        val selectedChunks = chunkRequests.filter(ChunkStreamFunction())
        val uploadMapper = ChunkUploadMapper( upgrader, device )
        // concatMapSingle uploads one chunk at a time in order, prefetching 2 from the source.
        val uploads = selectedChunks.concatMapSingle(
            uploadMapper,
            2
        )
        val results = uploads.map(ChunkResultMapper())
        val startRange = ByteRange(0, fileContent.size)
        val events = Flowable.concat(
            Flowable.just(startRange),
            results
        )
        // distinct keeps every event ever seen, so a repeated result is emitted only the first
        // time.
        val distinctEvents = events.distinct()
        return distinctEvents.toObservable()
    }
}
