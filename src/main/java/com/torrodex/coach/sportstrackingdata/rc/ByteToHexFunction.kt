package com.torrodex.coach.sportstrackingdata.rc

import java.util.Locale

object ByteToHexFunction : (Any?) -> Any? {
    /**
     * Formats the byte value of the given number as two lowercase hex digits.
     *
     * @param p1 the number to format
     * @return the formatted text
     */
    override fun invoke(p1: Any?): Any? {
        // toByte keeps the low 8 bits: 255 and -1 both give "ff", and 300 gives "2c". A null
        // argument throws.
        val byteValue = (p1 as Number).toByte()
        val locale = Locale.US
        return String.format(locale, "%02x", *arrayOf<Any?>(byteValue))
    }
}
