package com.torrodex.coach.sportstrackingdata.bits

/**
 * Bit helpers for payloads that occupy only part of a byte.
 */
object BitUtils {

    /**
     * Returns bits [startBit]..[endBit] (inclusive, counted from the least significant bit) of
     * [value], shifted down to bit 0.
     */
    @JvmStatic
    fun extractBits(value: Int, startBit: Int, endBit: Int): Int {
        // Example: value 0b1011_0100, startBit 2, endBit 5 gives width 4, mask 0xF and result
        // 0b1101.
        val width = endBit - startBit + 1
        // A full 32-bit width needs -1, because the JVM takes shift counts mod 32, so 1 shl 32 is
        // 1 and the mask would be 0.
        val mask = if (width >= Int.SIZE_BITS) -1 else (1 shl width) - 1
        return (value ushr startBit) and mask
    }
}
