package com.torrodex.coach.sportstrackingdata.color

/**
 * Checks and builds packed text-unit values (unit type in the upper 32 bits, float value in the
 * lower 32 bits).
 */
object ColorValidator {
    /** Arithmetic on a value of unspecified unit is not allowed. */
    fun validate(packed: Long) {
        // A zero type is the unspecified unit; require throws IllegalArgumentException with this
        // message.
        require(ColorUtils.typeOf(packed) != 0L) { "Cannot perform operation for Unspecified type." }
    }

    /**
     * Same check as validate, under another name.
     */
    fun check(packed: Long) = validate(packed)

    /** Packs [value] with the unit type bits [type]. */
    fun create(value: Float, type: Long): Long =
        type or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL)
}
