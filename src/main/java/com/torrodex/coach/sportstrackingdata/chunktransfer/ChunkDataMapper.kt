/*
 * Cuts the file into one ChunkInfo per planned chunk, in plan order, and marks chunks below the
 * resume index as resumed.
 */
package com.torrodex.coach.sportstrackingdata.chunktransfer

import com.torrodex.coach.sportstrackingdata.common.logInfo
import com.torrodex.coach.sportstrackingdata.model.ChunkInfo
import com.torrodex.coach.sportstrackingdata.model.ChunkInfo2
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal class ChunkDataMapper(private val chunkInfo: List<ChunkInfo2>, private val fileContent: ByteArray) : Function<FirmwareUpgrader.ResumeInfo, Flowable<ChunkInfo>> {
    override fun apply(t: FirmwareUpgrader.ResumeInfo): Flowable<ChunkInfo> {
        var startIndex = 0
        val requests: List<ChunkInfo> = chunkInfo.map {
            // Slices run back to back: lengths 4096 and 100 give bytes 0 until 4096, then 4096
            // until 4196; copyOfRange throws if the lengths exceed the file.
            val subData = fileContent.copyOfRange(startIndex, it.length + startIndex)
            startIndex += it.length
            subData
        }.mapIndexed { i, data ->
            ChunkInfo(
                index = i.toUInt(),
                data = data,
                packetSizes = chunkInfo[i].packetSizes,
                end = chunkInfo[i].end,
                resumed = (i < t.resumeChunkIndex),
                rawLength = fileContent.size
            )
        }
        "Chunks requests size=${requests.size}, and ".logInfo("SDK")
        // Each subscription re-emits the same prepared list.
        return Flowable.fromIterable(requests)
    }
}
