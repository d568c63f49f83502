/*
 * Binds each text encoding choice to a standard JVM Charset, exposed as charset; UTF-16 and UTF-32
 * are offered only with an explicit byte order.
 */
package com.torrodex.csp.bluetoothmodules.bleprotocol.models

import java.nio.charset.Charset
import kotlin.text.Charsets

enum class ConfigCharset(val charset: Charset) {
    ISO_LATIN_1(Charsets.ISO_8859_1),
    ASCII(Charsets.US_ASCII),
    UTF_8(Charsets.UTF_8),
    UTF_16BE(Charsets.UTF_16BE), // big endian
    UTF_16LE(Charsets.UTF_16LE), // little endian
    UTF_32BE(Charsets.UTF_32BE), // big endian
    UTF_32LE(Charsets.UTF_32LE); // little endian
}
