package com.torrodex.coach.sportstrackingdata.checksum

/**
 * The bytes to check and the CRC-8 lookup table (polynomial 0x07, MSB first) that
 * HashTableSupport.computeChecksum folds them through, starting from 0.
 */
class ChecksumTable(val bytes: ByteArray) {

    /**
     * Every read returns the same shared array, so writing into it changes the table for all
     * callers.
     */
    val lookup: ByteArray get() = TABLE

    private companion object {
        private const val POLYNOMIAL = 0x07

        // Entry i is the CRC of the single byte i: eight shifts, xoring the polynomial in
        // whenever the top bit falls out.
        private val TABLE = ByteArray(256) { index ->
            var crc = index
            repeat(8) {
                // crc is an unmasked Int. Bits above 0xFF only pile up, and toByte drops them. For
                // example, entry 1 becomes 0x107 on the eighth shift and is stored as 0x07; entry
                // 2 is stored as 0x0E.
                crc = if (crc and 0x80 != 0) (crc shl 1) xor POLYNOMIAL else crc shl 1
            }
            crc.toByte()
        }
    }
}
