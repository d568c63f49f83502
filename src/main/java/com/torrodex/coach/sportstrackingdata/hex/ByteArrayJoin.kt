package com.torrodex.coach.sportstrackingdata.hex

/**
 * Joins a ByteArray into a hex-string with custom separator ("AA:BB:CC")
 */
internal fun ByteArray.joinBytes(separator: String): String =
    this.joinToString(separator) { "%02x".format(it).uppercase() }

/**
 * Same as [ByteArray.joinBytes], with the separator first: joinBytes("", data) gives "AABBCC".
 */
internal fun joinBytes(separator: String, bytes: ByteArray): String = bytes.joinBytes(separator)
