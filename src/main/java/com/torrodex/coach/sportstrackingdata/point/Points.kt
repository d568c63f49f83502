package com.torrodex.coach.sportstrackingdata.point

/**
 * Packs two coordinates into one long: the raw bits of x in the high 32 bits, y in the low 32.
 */
object Points {
    /**
     * Masking y keeps its sign-extended bits from overwriting x, e.g. for y = -1f.
     */
    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
