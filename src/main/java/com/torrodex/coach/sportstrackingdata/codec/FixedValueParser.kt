package com.torrodex.coach.sportstrackingdata.codec

import com.torrodex.coach.sportstrackingdata.command.ConfigPayload
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigDataType
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigPayloadReadDirection

/**
 * Turns the `fixedValue` text of a protocol payload into a typed value, and orders hex bytes by a
 * payload's read direction.
 */
object FixedValueParser {

    /**
     * Parses [fixedValue] into the type the frame encoder writes for [payload]: UInt, Int, Long,
     * Double, Boolean, String (hex or text) or ByteArray. Numbers are decimal, HEXA_STRING and
     * BYTE_ARRAY are hex digits.
     *
     * @throws NumberFormatException when the text does not fit the payload type
     */
    @JvmStatic
    @Throws(NumberFormatException::class)
    fun parse(fixedValue: String, payload: ConfigPayload): Any = when (payload.type) {
        // toUInt rejects a minus sign and anything above 4294967295 with NumberFormatException.
        ConfigDataType.UNSIGNED_INTEGER -> fixedValue.toUInt()
        ConfigDataType.INTEGER -> fixedValue.toInt()
        ConfigDataType.LONG -> fixedValue.toLong()
        ConfigDataType.DOUBLE -> fixedValue.toDouble()
        ConfigDataType.BOOLEAN -> parseBoolean(fixedValue)
        // The hex check only validates: the text itself is returned, but odd length or non-hex
        // digits still throw.
        ConfigDataType.HEXA_STRING -> fixedValue.also { hexBytes(it) }
        ConfigDataType.STRING -> fixedValue
        ConfigDataType.BYTE_ARRAY -> hexBytes(fixedValue)
    }

    /**
     * Parses [fixedValue] into the type the payload parser decodes for [payload], so the result
     * can be compared with a decoded value. Returns null for BYTE_ARRAY, whose values are not
     * compared.
     */
    @JvmStatic
    @Throws(NumberFormatException::class)
    fun parseValue(fixedValue: String, payload: ConfigPayload): Any? = when (payload.type) {
        // LONG is compared as the unsigned value the decoder yields, so a negative text throws
        // here though parse accepts it.
        ConfigDataType.LONG -> fixedValue.toULong()
        ConfigDataType.BYTE_ARRAY -> null
        else -> parse(fixedValue, payload)
    }

    /**
     * Reverses the byte order (pairs of hex digits) of [hex] for RIGHT_TO_LEFT payloads; other
     * directions keep it as is.
     */
    @JvmStatic
    fun reverseBytes(hex: String, direction: ConfigPayloadReadDirection): String =
        if (direction == ConfigPayloadReadDirection.RIGHT_TO_LEFT) {
            // "A1B2C3" becomes "C3B2A1". With an odd length the lone last digit becomes its own
            // chunk and moves first: "ABC" becomes "CAB".
            hex.chunked(2).reversed().joinToString("")
        } else {
            hex
        }

    /**
     * Same as [reverseBytes].
     */
    @JvmStatic
    fun applyDirection(hex: String, direction: ConfigPayloadReadDirection): String = reverseBytes(hex, direction)

    /**
     * " TRUE " and "1" both give true; any other text, empty included, throws.
     */
    private fun parseBoolean(text: String): Boolean = when (text.trim().lowercase()) {
        "1", "true" -> true
        "0", "false" -> false
        else -> throw NumberFormatException("Not a boolean: $text")
    }

    private fun hexBytes(hex: String): ByteArray {
        // Checked first, because chunked(2) would otherwise leave a one-digit last chunk.
        if (hex.length % 2 != 0) throw NumberFormatException("Odd number of hex digits: $hex")
        // Base-16 unsigned parsing accepts "FF" (255), which toByte turns into -1. Empty text
        // gives an empty array.
        return hex.chunked(2).map { it.toUByte(16).toByte() }.toByteArray()
    }
}
