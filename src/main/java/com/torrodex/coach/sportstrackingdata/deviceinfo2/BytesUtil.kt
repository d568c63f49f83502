package com.torrodex.coach.sportstrackingdata.deviceinfo2

internal object BytesUtil {
    /**
     * XOR a given set of bytes with the same key until exhaustion of given plain bytes
     */
    fun xorBytesToString(plain: ByteArray, key: ByteArray): String {
        val encoded = ByteArray(plain.size) { i ->
            val keyByte = key[i % key.size]
            (plain[i].toInt() xor keyByte.toInt()).toByte()
        }.decodeToString()

        return encoded
    }

    val EMPTY_BYTES = byteArrayOf()

    /**
     * The device-information protocol is shipped as XOR-ed bytes; neither they nor their key are in
     * this source tree, so the key stays empty.
     */
    val KEY = EMPTY_BYTES

    fun decode(plain: ByteArray, key: ByteArray): String = xorBytesToString(plain, key)
}
