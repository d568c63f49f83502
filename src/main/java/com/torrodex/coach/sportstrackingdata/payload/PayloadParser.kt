/*
 * Turns hex payload text from a BLE protocol into typed values described by a ConfigPayload.
 * joinPayloads first concatenates the payload pieces inside the configured byte range, in the
 * configured reading order; decodePayload then converts that hex string by the configured data
 * type, using parseSizedInt for the signed, boolean and scaled cases. Unsupported byte lengths,
 * boolean values above 1 and missing resolutions raise BleProtocolException.
 */
package com.torrodex.coach.sportstrackingdata.payload

import com.torrodex.coach.sportstrackingdata.bits.BitUtils
import com.torrodex.coach.sportstrackingdata.command.ConfigPayload
import com.torrodex.coach.sportstrackingdata.hex.hexToBytes
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.BleProtocolError
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigDataType
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigPayloadReadDirection

object PayloadParser {
    @JvmStatic
    fun decodePayload(payload: String, configPayload: ConfigPayload): Any {
        return when (configPayload.type) {
            ConfigDataType.UNSIGNED_INTEGER -> {
                val startBit = configPayload.startBit
                val endBit = configPayload.endBit

                // With a bit range the hex is read as a 32-bit int before extraction; longer hex
                // keeps only its low 32 bits.
                return if (startBit != null && endBit != null) {
                    val value = payload.toLong(16).toInt()
                    BitUtils.extractBits(value, startBit, endBit).toUInt()
                } else {
                    // Without a bit range the whole string must fit an unsigned 32-bit value, or
                    // toUInt throws NumberFormatException.
                    payload.toUInt(16)
                }
            }

            ConfigDataType.INTEGER -> parseSizedInt(payload, configPayload)
            ConfigDataType.LONG -> payload.toULong(16)
            ConfigDataType.HEXA_STRING -> payload
            ConfigDataType.STRING -> {
                val charset = configPayload.charset?.charset ?: Charsets.UTF_8
                // The hex is turned into bytes first, then decoded with the configured charset, or
                // UTF-8 when none is set.
                String(payload.hexToBytes(), charset)
            }

            // Parsing each two-digit pair as UByte accepts values such as FF that a signed Byte
            // parse would reject, then keeps the same bits.
            ConfigDataType.BYTE_ARRAY -> payload.chunked(2).map { it.toUByte(16).toByte() }.toByteArray()
            ConfigDataType.BOOLEAN -> {
                val int = parseSizedInt(payload, configPayload)
                if (int > 1) {
                    throw BleProtocolException(
                        BleProtocolError.BL_PROTO_PAYLOAD_OUT_OF_BOUNDARY,
                        "Payload ${configPayload.identifier} response must be equal to 0 or 1 (actual: $int)"
                    )
                }
                int != 0
            }
            ConfigDataType.DOUBLE -> {
                val resolution = configPayload.resolution?.toDouble()
                if (resolution == null) {
                    throw BleProtocolException(
                        BleProtocolError.BL_PROTO_INVALID_RESOLUTION,
                        "Payload ${configPayload.identifier} resolution is null"
                    )
                }
                // The raw integer is scaled by the resolution; raw 250 with resolution 0.5 gives
                // 125.0.
                parseSizedInt(payload, configPayload) * resolution
            }
        }
    }

    @JvmStatic
    fun joinPayloads(payloads: Array<String>, configPayload: ConfigPayload): String {
        val stringBuilder = StringBuilder()
        val start = configPayload.startByte
        // Byte arrays default to the last piece when no end byte is set; other types require an
        // end byte, capped at the last index so a short response is not read past its end.
        val end = when (configPayload.type) {
            ConfigDataType.BYTE_ARRAY -> configPayload.endByteOrDefault(payloads.size - 1)
            else -> kotlin.math.min(configPayload.requiredEndByte, payloads.size - 1)
        }
        when (configPayload.readDirection) {
            ConfigPayloadReadDirection.LEFT_TO_RIGHT -> {
                // Keeps the pieces' order: "12" and "34" give "1234".
                for (i in start..end) {
                    stringBuilder.append(payloads[i])
                }
            }

            ConfigPayloadReadDirection.RIGHT_TO_LEFT -> {
                // Reverses the piece order: "12" and "34" give "3412".
                for (i in end downTo start) {
                    stringBuilder.append(payloads[i])
                }
            }

            else -> {}
        }
        // Any other read direction leaves the builder empty, so an empty string is returned.
        return stringBuilder.toString()
    }

    // Reads the configured bit range if there is one, else a signed value of byteLength bytes.
    @JvmStatic
    @Throws(BleProtocolException::class)
    fun parseSizedInt(s: String, configPayload: ConfigPayload) = configPayload.let {
        val startBit = it.startBit
        val endBit = it.endBit
        if (startBit != null && endBit != null) {
            BitUtils.extractBits(s.toLong(16).toInt(), startBit, endBit)
        } else when (it.byteLength) {
            // Narrowing to Byte or Short sign-extends: "FF" with byteLength 1 gives -1, "FFFE"
            // with byteLength 2 gives -2.
            1 -> s.toInt(16).toByte().toInt()
            2 -> s.toInt(16).toShort().toInt()
            // Goes through Long because "FFFFFFFF" overflows toInt(16); truncating to Int then
            // yields -1.
            4 -> s.toLong(16).toInt()
            else -> {
                throw BleProtocolException(
                    BleProtocolError.BL_PROTO_PAYLOAD_OUT_OF_BOUNDARY,
                    "Payload ${configPayload.identifier} byteLength must be 1, 2 or 4"
                )
            }
        }
    }
}
