/*
 * Helpers for a chained hash table whose buckets hold 1-based entry indices, with 0 meaning empty,
 * in the narrowest primitive array that fits the capacity. A parallel hashChain stores, for each
 * entry, the next index in the bits under sizeMask and the entry's upper hash bits above them.
 * findEntryIndex walks and unlinks chains through readTableEntry and writeTableEntry, which hide
 * the storage width, and tableSizeFor picks a capacity. A table-driven byte checksum is also
 * provided.
 */
package com.torrodex.coach.sportstrackingdata.hashtable

import com.torrodex.coach.sportstrackingdata.checksum.ChecksumTable
import com.torrodex.coach.sportstrackingdata.util.ServiceRegistry
import com.torrodex.coach.sportstrackingdata.services.DefaultSettings
import com.torrodex.coach.sportstrackingdata.services.ServiceProvider
import com.torrodex.coach.sportstrackingdata.webviewrum.hashOf

object HashTableSupport: ServiceProvider<Any?> {
    @JvmStatic
    fun newTableStorage(capacity: Int): Any {
        // A single set bit means a power of two: 256 passes, and 100 fails because it has three
        // bits set.
        require(capacity >= 2 && capacity <= (1 shl 30) && capacity.countOneBits() == 1) {
            "must be power of 2 between 2^1 and 2^30: $capacity"
        }
        return when {
            capacity <= (1 shl 8) -> ByteArray(capacity)
            capacity <= (1 shl 16) -> ShortArray(capacity)
            else -> IntArray(capacity)
        }
    }

    @JvmStatic
    fun ByteArray.computeChecksum(): Int {
        val table = ChecksumTable(this)
        // The accumulator starts at 0, and each byte replaces it with lookup[(acc xor byte) &
        // 0xFF]. The result is masked to the range 0..255.
        return table.bytes.fold(0.toByte()) { acc, bVal ->
            table.lookup[(acc.toInt() xor bVal.toInt()) and 0xFF]
        }.toInt() and 0xFF
    }

    /**
     * The checksum of [data], for callers that send it as an unsigned header field.
     */
    @JvmStatic
    @JvmName("computeChecksumUnsigned")
    fun computeChecksum(data: ByteArray): UInt = data.computeChecksum().toUInt()

    /**
     * Returns the 0-based index of the entry matching key (and value, when values is given) after
     * unlinking it from its chain, or -1 if there is no match.
     */
    @JvmStatic
    fun findEntryIndex(
        key: Any?,
        value: Any?,
        sizeMask: Int,
        tableStorage: Any,
        hashChain: IntArray,
        keys: Array<out Any?>,
        values: Array<Any?>?
    ): Int {

        val hashVal = key.hashOf()
        val bucketIdx = hashVal and sizeMask
        var idx = readTableEntry(bucketIdx, tableStorage)
        if (idx == 0) return -1
        // The bits above sizeMask are compared before keys to skip most mismatches cheaply. For
        // example, with sizeMask 0xF and hash 0x35, the bucket is 5 and masked is 0x30.
        val hashFilter = sizeMask.inv()
        val masked = hashVal and hashFilter
        var prev = -1
        do {
            val i = idx - 1
            val chainVal = hashChain[i]
            if ((chainVal and hashFilter) == masked && key == keys[i] && (values == null || value == values?.get(i))) {
                val nextIdx = chainVal and sizeMask
                // At the chain head, the bucket now points to the successor. Otherwise the
                // predecessor keeps its own hash bits and takes the successor as its next link.
                if (prev == -1) writeTableEntry(bucketIdx, nextIdx, tableStorage)
                else hashChain[prev] = (nextIdx and sizeMask) or (hashChain[prev] and hashFilter)
                return i
            }
            idx = chainVal and sizeMask
        } while ((idx != 0).also { prev = i })
        return -1
    }

    @JvmStatic
    fun readTableEntry(index: Int, tableStorage: Any): Int = when (tableStorage) {
        is ByteArray -> tableStorage[index].toInt() and 0xFF
        is ShortArray -> tableStorage[index].toInt() and 0xFFFF
        else -> (tableStorage as IntArray)[index]
    }

    @JvmStatic
    fun writeTableEntry(index: Int, value: Int, tableStorage: Any) {
        when (tableStorage) {
            is ByteArray -> tableStorage[index] = value.toByte()
            is ShortArray -> tableStorage[index] = value.toShort()
            else -> (tableStorage as IntArray)[index] = value
        }
    }

    @JvmStatic
    fun tableSizeFor(threshold: Int): Int {
        // Gives the smallest power of two above threshold, with at least 4 and at most 2^30. For
        // example, threshold 5 gives needed 6, highestOneBit 4, and so 8. Threshold 0 gives needed
        // 2, which is raised to 4.
        val needed = if (threshold + 1 < 2) 2 else threshold + 1
        var size = Integer.highestOneBit(needed)
        if (needed > size) {
            size = size shl 1
            // Shifting 2^30 left overflows to a negative value, so the size is clamped back to
            // 2^30.
            if (size <= 0) size = 1 shl 30
        }
        return if (size < 4) 4 else size
    }

    override fun provide(): Any? {
        val settings = DefaultSettings.defaults
        return ServiceRegistry.current.get().resolveTable()
    }
}
