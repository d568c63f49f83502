package com.torrodex.coach.sportstrackingdata.hex

/**
 * Drops the leading zero bytes, so [0, 0, 1, 44] gives [1, 44]; an all-zero array gives an empty one.
 */
internal fun ByteArray.withoutLeadingZeros(): ByteArray = dropWhile { it == 0.toByte() }.toByteArray()
