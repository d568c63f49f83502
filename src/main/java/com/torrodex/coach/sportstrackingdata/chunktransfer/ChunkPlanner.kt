package com.torrodex.coach.sportstrackingdata.chunktransfer

import com.torrodex.coach.sportstrackingdata.model.ChunkInfo2
import com.torrodex.coach.sportstrackingdata.model.ChunkPlan
import kotlin.math.ceil
import kotlin.math.min
import io.reactivex.functions.Function

/**
 * Splits the file content into chunks of packets, based on the payload size
 */
internal class ChunkPlanner( private val fileContent: ByteArray ) : Function<Int, ChunkPlan>
{
    /**
     * The argument is the payload size per packet, not the raw MTU; it must be above 0 or the
     * division and loops fail.
     */
    override fun apply(mtu: Int): ChunkPlan {
        val p = mtu
        val fileSize = fileContent.size

        val chunks: MutableList<ChunkInfo2> = mutableListOf()

        // A file of at most 4096 bytes and 255 packets goes in one chunk, e.g. 100 bytes at 16 per
        // packet gives 7 packets: six of 16 and one of 4.
        if (fileSize <= 4096 && ceil(fileSize.toDouble() / p) <= 255.0) {
            val packets = ceil(fileSize.toDouble() / p).toInt() // p = maxPacketSize
            val packetSizes: MutableList<Int> = mutableListOf()
            var subFileSize = fileSize

            while (subFileSize > 0) {
                packetSizes += min(subFileSize, p)
                subFileSize -= p
            }

            chunks += ChunkInfo2(0, fileSize, packets, fileSize, packetSizes)

        } else {
            // Here f is the total bytes planned so far and fc the bytes in the current chunk.
            var f = 0 // fat
            var fc = 0 // fat counter
            var packetCount = 0
            var restFatSize = fileSize

            var packets: MutableList<Int> = mutableListOf()
            var chunkIndex = 0

            // chunk construction loop

            do {
                // add packet to fat and to packet list
                f += min(p, restFatSize)

                fc += min(p, restFatSize)

                // check if packet has to be sent off separately per packet nr.
                if (restFatSize < p && fc <= 4096) {
                    // A shorter remainder is recorded as its own packet size.
                    packets.add(restFatSize)
                }

                // restFatSize & count
                restFatSize -= min(p, restFatSize)

                packetCount++

                // check fat size limit and add padding size to correct fat size
                if (fc > 4096) {
                    // When a packet pushes the chunk past 4096 bytes, the overflow goes back to
                    // the remaining bytes, e.g. fc 4100 gives padding 4 and a last packet of p -
                    // 4.
                    val padding = fc % 4096

                    f -= padding
                    restFatSize += padding

                    packets.add(4096 - packets.sum())

                    fc = 4096

                } else if (restFatSize > 0) {
                    packets.add(p)
                }

                // A chunk is closed at 4096 bytes, at 255 packets, or when the file runs out.
                if (f >= fileSize || fc >= 4096 || packetCount >= 255 || restFatSize == 0) {
                    // chunk is full, add it to chunks and start the next one
                    chunks += ChunkInfo2(chunkIndex, fc, packetCount, f, packets)

                    packets = mutableListOf()
                    chunkIndex++
                    packetCount = 0
                    fc = 0
                }
            } while (f < fileSize && restFatSize > 0)
        }
        // The plan keeps the payload size so the resume step can use it.
        return ChunkPlan( p, chunks )
    }
}
