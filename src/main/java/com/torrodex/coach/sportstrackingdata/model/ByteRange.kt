package com.torrodex.coach.sportstrackingdata.model

/**
 * A range of a firmware file's bytes, from start (inclusive) to end (exclusive); the upgrade
 * reports the part of the file still to send this way.
 */
data class ByteRange(
    val start: Int,
    val end: Int
)
