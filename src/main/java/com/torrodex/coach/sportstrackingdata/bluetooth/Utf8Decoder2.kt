/*
 * Decodes a byte array into a String using the UTF-8 charset.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth

import kotlin.text.Charsets.UTF_8

internal object Utf8Decoder2 : (ByteArray) -> String {
    override fun invoke(value: ByteArray) = value.toString(UTF_8)
}
