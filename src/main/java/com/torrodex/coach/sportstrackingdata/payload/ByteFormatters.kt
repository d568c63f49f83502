package com.torrodex.coach.sportstrackingdata.payload

/**
 * Formats bytes for the hex frames the encoder builds.
 */
internal object ByteFormatters {

    /**
     * One byte as two hex digits, e.g. 0x0A gives "0a" and -1 gives "ff".
     */
    @JvmStatic
    fun hexTransform(byte: Byte): String = "%02x".format(byte)
}
