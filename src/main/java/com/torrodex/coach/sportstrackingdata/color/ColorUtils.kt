package com.torrodex.coach.sportstrackingdata.color

/**
 * Reads packed text-unit values: the unit type sits in the upper 32 bits, the float value in the
 * lower 32 bits.
 */
object ColorUtils {
    /**
     * Only bits 32 to 39 are read as the type; any higher bits are ignored.
     */
    private const val TYPE_MASK = 0xFF00000000L

    /** The unit type bits of a packed value. */
    fun typeOf(packed: Long): Long = packed and TYPE_MASK

    fun unitType(packed: Long): Long = typeOf(packed)

    /** The float value of a packed value. */
    fun valueOf(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())
}
