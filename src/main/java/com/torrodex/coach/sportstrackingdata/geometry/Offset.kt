package com.torrodex.coach.sportstrackingdata.geometry

/**
 * A position on screen in pixels, its coordinates packed as
 * [com.torrodex.coach.sportstrackingdata.point.Points.pack] does.
 */
@JvmInline
value class Offset(val packedValue: Long) {
    /**
     * Static decoders let callers read a raw packed Long without wrapping it in an Offset.
     */
    companion object {
        /**
         * The x coordinate held in the high 32 bits of [packedValue].
         */
        fun x(packedValue: Long): Float = Float.fromBits((packedValue shr 32).toInt())

        /**
         * The y coordinate held in the low 32 bits of [packedValue].
         */
        fun y(packedValue: Long): Float = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
    }
}
