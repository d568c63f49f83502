/*
 * Formats one byte as two lowercase hex digits, so -1 becomes ff.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.jobs.utils

import java.util.Locale

internal object HexByteFormatter : Function1<Byte, CharSequence> {
    override fun invoke(byte: Byte): CharSequence {
        return String.format(Locale.getDefault(), "%02x", byte)
    }
}
