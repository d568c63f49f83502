package com.torrodex.coach.sportstrackingdata.hex

/**
 * Joins a ByteArray into a hex-string with custom separator ("AA:BB:CC")
 */
internal fun ByteArray.joinBytes(separator: String): String =
    this.joinToString(separator) { "%02x".format(it).toUpperCase() }
