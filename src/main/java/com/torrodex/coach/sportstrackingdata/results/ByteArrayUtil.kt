package com.torrodex.coach.sportstrackingdata.results

import org.koin.core.qualifier.Qualifier
import com.torrodex.coach.sportstrackingdata.reflection.getClassName
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import kotlin.reflect.KClass

object ByteArrayUtil {
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun concat(vararg chunks: ByteArray): ByteArray {
        var length = 0
        for (chunk in chunks) {
            // Checked before adding so the running total can never wrap past Int.MAX_VALUE into a
            // negative size.
            if (length > Int.MAX_VALUE - chunk.size) {
                throw GeneralSecurityException("exceeded size limit")
            }
            length += chunk.size
        }
        // Zero chunks, or only empty chunks, give an empty array.
        val res = ByteArray(length)
        var pos = 0
        for (chunk in chunks) {
            // Chunks are copied in argument order, so concat(a, b) places a's bytes first.
            System.arraycopy(chunk, 0, res, pos, chunk.size)
            pos += chunk.size
        }
        return res
    }

    @JvmStatic
    fun scopedKey(
        clazz: KClass<*>,
        qualifier: Qualifier?,
        scopeQualifier: Qualifier
    ): String {
        // A null qualifier becomes an empty middle segment, so the key still has three
        // colon-separated parts.
        val q = qualifier?.value ?: ""
        return "${clazz.getClassName()}:${q}:${scopeQualifier}"
    }

    /**
     * Xors `len` bytes from two {@code ByteBuffer}s, {@code x} and {@code y}, placing the result in
     * a third {@code ByteBuffer}.
     *
     * @param output the output byte buffer; at least len bytes remaining
     * @param x the first input byte buffer; at least len bytes remaining
     * @param y the second input byte buffer; at least len bytes remaining
     * @param len the number of bytes to xor from each buffer
     */
    @JvmStatic
    fun xorInto(output: ByteBuffer, x: ByteBuffer, y: ByteBuffer, len: Int) {
        // Validates every buffer up front so nothing is written when any one of them is too short.
        require(!(len < 0 || x.remaining() < len || y.remaining() < len || output.remaining() < len)) {
            "That combination of buffers, offsets and length to xor result in out-of-bond accesses."
        }
        // Advances the position of all three buffers by len; callers that reuse them must account
        // for this.
        repeat(len) {
            output.put((x.get().toInt() xor y.get().toInt()).toByte())
        }
    }

    /**
     * Xors `len` bytes from `x` and `y` returning the result.
     *
     * @param x an input byte array
     * @param xOffset an offset in `x`; at least `len` bytes must remain in `x`
     * @param y the other input byte array
     * @param yOffset the offset in `y`; at least `len` bytes must remain in `y`
     * @param len the number of bytes to xor from each array
     * @return a byte array containing the result of the xor
     */
    @JvmStatic
    fun xorRange(x: ByteArray, xOffset: Int, yOffset: Int, y: ByteArray, len: Int): ByteArray {
        // Written as size minus len so the bounds check cannot overflow the way offset plus len
        // could. Example: size 8, len 3 allows offsets up to 5.
        require(!(len < 0 || x.size - len < xOffset || y.size - len < yOffset)) {
            "That combination of buffers, offsets and length to xor result in out-of-bond accesses."
        }
        val res = ByteArray(len)
        repeat(len) {
            // Output index starts at zero, while reads start at each array's own offset.
            val i = it + xOffset
            val j = it + yOffset
            res[it] = (x[i].toInt() xor y[j].toInt()).toByte()
        }
        return res
    }

    /**
     * Xors the byte arrays `x` and `y` returning the result.
     *
     * @param x an input byte array
     * @param y the other input byte array
     * @return a byte array containing the result of the xor
     */
    @JvmStatic
    fun xorArrays(x: ByteArray, y: ByteArray): ByteArray {
        // Unequal lengths are rejected rather than xoring only the shorter prefix.
        require(x.size == y.size) { "The lengths of x and y should match." }
        return xorRange(x, 0, 0, y, x.size)
    }
}
