/*
 * Converts between byte arrays and lowercase hexadecimal text at two characters per byte, and
 * resolves Koin from the platform's default context.
 */
package com.torrodex.coach.sportstrackingdata.support5

import org.koin.core.Koin
import org.koin.mp.KoinPlatformTools
import org.koin.core.component.KoinComponent

object HexCodec : KoinComponent {
    @JvmStatic
    fun decodeHex(s: String): ByteArray {
        // Odd lengths are rejected before any work, since each byte needs exactly two characters.
        require(s.length % 2 == 0) { "Expected a string of even length" }

        val result = ByteArray(s.length / 2)
        for (i in 0 until result.size) {
            // Character.digit accepts both letter cases, so decoding takes uppercase input even
            // though encoding writes lowercase.
            val digit1 = Character.digit(s[2 * i], 16)
            val digit2 = Character.digit(s[2 * i + 1], 16)
            if (digit1 == -1 || digit2 == -1) {
                throw IllegalArgumentException("input is not hexadecimal")
            }

            // The first digit is the high nibble: "1f" gives 1*16+15 = 31, and "ff" gives 255,
            // which toByte stores as -1.
            result[i] = (digit1 * 16 + digit2).toByte()
        }

        return result
    }

    @JvmStatic
    fun encodeHex(bytes: ByteArray): String {
        val result = StringBuilder(2 * bytes.size)

        for (element in bytes) {
            val value: Int = element.toInt()
            // The mask after shr keeps four bits, so a sign-extended negative byte still indexes 0
            // to 15: -1 gives 15 twice, written "ff".
            result.append("0123456789abcdef"[(value shr 4) and 0x0f])
            result.append("0123456789abcdef"[value and 0x0f])
        }

        return result.toString()
    }

    override fun getKoin(): Koin {
        val defaults = KoinPlatformTools
        // The container started in the platform's default context.
        return defaults.defaultContext().get()
    }
}
