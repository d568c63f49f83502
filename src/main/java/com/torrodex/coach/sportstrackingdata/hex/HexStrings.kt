package com.torrodex.coach.sportstrackingdata.hex

/** Parses a hex-encoded string (e.g. "1A2C") into a byte array */
internal fun String.hexToBytes(): ByteArray = when {
    // An empty string yields an empty array; each two-character chunk is parsed as base 16, so
    // "1A2C" gives two bytes.
    isEmpty() -> byteArrayOf()
    else -> chunked(2).map { it.toUByte(16).toByte() }.toByteArray()
}

/** Removes trailing null chars and spaces from a string */
internal fun String.trimTrailingNulls(): String = trimEnd('\u0000', ' ')
