/*
 * Converts raw response bytes into named payload values and edits hex frames for writing.
 * parseResponse picks the response frame of a ConfigCommand, sets endByte on its variable-length
 * payloads from the values of their length payloads, then decodes every payload through
 * parsePayloadValues, which checks each value with isValueValid. setBits and writeValue patch bits
 * or byte ranges of a hex string after growing it with padFrame. Frames are strings of two hex
 * digits per byte.
 */
package com.torrodex.coach.sportstrackingdata.payload

import com.torrodex.coach.sportstrackingdata.hex.joinBytes
import com.torrodex.coach.sportstrackingdata.codec.FixedValueParser
import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.command.ConfigPayload
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.BleProtocolError
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigDataType
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigPayloadReadDirection
import java.io.IOException
import kotlin.math.abs

/**
 * Encodes and decodes BLE frames as described by the protocol payloads.
 */
class ConfigPayloadCodec {

/**
 * Returns the chosen frame's identifier and its decoded values keyed by payload identifier. It
 * writes endByte onto payloads owned by configCommand, so the length payloads are parsed first and
 * the full parse comes last.
 */
@Throws(BleProtocolException::class, IOException::class)
internal fun parseResponse(configCommand: ConfigCommand, data: ByteArray): Pair<String, HashMap<String, Any>> {
    val frames = configCommand.response?.responseFrames
    val frameIdName = configCommand.response?.payloadFrameIdentifier

    // One frame is used as is. With several frames and a frame id name, the first frame whose id
    // payload decodes to its fixedValue wins. Frames lacking that payload are skipped, and if none
    // match, configFrame stays null and the call fails below.
    val configFrame = when {
        frames == null -> null
        (frames.size == 1) -> frames[0]
        frames.isEmpty() || frameIdName != null -> {
            val payloadFrameIdentifier = frameIdName!!
            frames.firstOrNull { frame ->
                val payloadNumber = frame.responsePayloads.firstOrNull { it.identifier == payloadFrameIdentifier }
                payloadNumber?.let {
                    val fixedValue = it.fixedValue ?: throw BleProtocolException(
                        BleProtocolError.BL_PROTO_MISSING_FRAME_ID_PAYLOAD,
                        "Payload ${it.identifier} declared as frame id must have a fixedValue"
                    )
                    val payloadHex = joinBytes("", data).chunked(2).toTypedArray()

                    PayloadParser.decodePayload(
                        PayloadParser.joinPayloads(payloadHex, it),
                        it
                    ) == FixedValueParser.parseValue(fixedValue, it)
                } ?: false
            }
        }
        else -> frames[0]
    }

    configFrame?.let { frame ->
        val configPayloads = frame.responsePayloads
        // For each payload naming a lengthPayloadId, picks the payload it refers to. An identifier
        // that matches nothing is dropped here and surfaces as the IllegalArgumentException below.
        val lengthPayloads: List<ConfigPayload> = configPayloads.mapNotNull { payload ->
            payload.lengthPayloadId?.let { lengthIdentifier ->
                configPayloads.firstOrNull {
                    it.identifier == lengthIdentifier
                }
            }
        }
        val values = parsePayloadValues(joinBytes("", data), lengthPayloads)
        configPayloads.forEach { payload ->
            payload.lengthPayloadId?.let { identifier ->
                val lengthPayloadValue = when (val value = values[identifier]) {
                    null -> null
                    is Int -> value
                    is UInt -> value.toInt()
                    else -> throw BleProtocolException(
                        BleProtocolError.BL_PROTO_WRONG_PAYLOAD_DESCRIPTION,
                        "Type of length payload id is not conform. Accepted type are:\n" +
                                "    - INTEGER\n" +
                                "    - UNSIGNED_INTEGER"
                    )
                } ?: throw IllegalArgumentException("Value of lengthPayloadId not found for payload identifier ${payload.identifier}")
                // Example: startByte 3 with a length payload decoding to 4 gives endByte 7.
                payload.endByte = payload.startByte + lengthPayloadValue
            }
        }
    }

    // Reached when frames is null or no frame matched the frame id.
    configFrame ?: throw BleProtocolException(
        BleProtocolError.BL_TR_COMMAND_DESCRIPTOR_NO_RESPONSE,
        "ConfigCommand ${configCommand.identifier} has no payloads in ConfigCommandRequest"
    )

    return Pair(
        configFrame.identifier,
        parsePayloadValues(joinBytes("", data), configFrame.responsePayloads)
    )
}

/**
 * Builds identifier-to-value pairs, so a repeated identifier keeps the last payload's value. Any
 * exception other than BleProtocolException, including a ClassCastException from isValueValid, is
 * rewrapped as BL_PROTO_FORMAT_PAYLOAD with the original stack trace.
 */
internal fun parsePayloadValues(
    frame: String,
    configPayloads: List<ConfigPayload>
): HashMap<String, Any> {
    return hashMapOf(*configPayloads.map { payload ->
        val dataParsed = frame.chunked(2).toTypedArray()
        val payloadData = PayloadParser.joinPayloads(dataParsed, payload)
        try {
            val value = PayloadParser.decodePayload(payloadData, payload)
            // The value must pass its range check and, when a fixedValue parses to non-null, equal
            // it. HEXA_STRING compares ignoring case, so a fixed "0A" accepts "0a". A fixedValue
            // that parses to null skips the comparison.
            val isValid =
                isValueValid(value, payload) && payload.fixedValue?.let {
                    FixedValueParser.parseValue(it, payload)?.let { fixedValue ->
                        if (payload.type == ConfigDataType.HEXA_STRING &&
                            fixedValue is String && value is String
                        ) {
                            fixedValue.equals(value, ignoreCase = true)
                        } else {
                            fixedValue == value
                        }
                    }
                } ?: true
            if (isValid) {
                Pair(payload.identifier, value)
            } else {
                throw BleProtocolException(
                    BleProtocolError.BL_PROTO_PAYLOAD_OUT_OF_BOUNDARY,
                    """
                        Payload ${payload.identifier} value:${value} 
                        Exceed range min:${payload.minValue} max:${payload.maxValue}
                        Or not equal to fixedValue: ${payload.fixedValue}
                    """
                )
            }
        } catch (e: Exception) {
            throw if (e is BleProtocolException) e else BleProtocolException(
                errorCode = BleProtocolError.BL_PROTO_FORMAT_PAYLOAD,
                description = e.message ?: "NO_MESSAGE",
                e.stackTrace
            )
        }
    }.toTypedArray())
}

// Returns `number` zero bytes written as hex digits.
internal fun zeroPadding(number: Int): String {
    // One recursive call per byte, e.g. 3 gives "000000". Zero or a negative count gives an empty
    // string.
    return if (number > 0) "00" + zeroPadding(number - 1) else ""
}

// Appends zero bytes so that the byte at index `length` exists in the frame.
internal fun padFrame(length: Int, frame: String): String {
    val readPayloadIndex = (frame.length) / 2

    return if (readPayloadIndex <= length) {
        // Adds length + 1 - byteCount zero bytes. For example, "AABB" (2 bytes) with length 4 gets
        // three, ending 5 bytes long. When length equals the byte count, both branches give 1.
        val lastIndexOfZero = if (length - readPayloadIndex != 0) length + 1 - readPayloadIndex else 1
        frame + zeroPadding(lastIndexOfZero)
    } else {
        frame
    }
}

/**
 * Writes byteValue into bits startBit..endBit, counted from the least significant bit, of the byte
 * at byteIndex, keeping the byte's other bits. Example: byte "0F", bits 4..5, value 2. The value
 * bits reversed are "01" and the byte reversed is "11110000". Replacing positions 4..5 gives
 * "11110100", which reversed back is 00101111, written as "2f".
 */
@Throws(BleProtocolException::class)
internal fun setBits(
    frame: String,
    byteIndex: Int,
    startBit: Int,
    endBit: Int,
    byteValue: Int
): String {
    val tmpFrame = StringBuffer(padFrame(byteIndex, frame))
    tmpFrame.apply {
        val range = (byteIndex * 2)..(byteIndex * 2 + 1)
        val byteToHex = substring(range.first, range.last + 1)
        // Bits are handled reversed so that startBit and endBit count from the least significant bit.
        val byteValueToBin = Integer.toBinaryString(byteValue).reversed()
        val maxLength = endBit - startBit + 1
        // A negative byteValue yields 32 binary digits, so it fails for any narrower range.
        if (byteValueToBin.length > maxLength) {
            throw BleProtocolException(
                BleProtocolError.BL_PROTO_PAYLOAD_OUT_OF_BOUNDARY,
                "Bit value $byteValueToBin is ${byteValueToBin.length} length and must not " +
                        "exceed $maxLength"
            )
        }
        val currentFrameByteValue = Integer.toBinaryString(byteToHex.toInt(16)).padStart(8, '0')
        val currentFrameByteValueReverse = StringBuffer(currentFrameByteValue.reversed())
        // Padding to the range width clears bits previously set in the range.
        currentFrameByteValueReverse.replace(startBit, endBit + 1, byteValueToBin.padEnd(maxLength, '0'))
        val newBinValue = currentFrameByteValueReverse.toString()
        // toHexString yields lowercase, so the rewritten byte is lowercase even inside an
        // uppercase frame.
        val newHexValue = Integer.toHexString(Integer.parseInt(newBinValue.reversed(), 2)).padStart(2, '0')
        replace(range.first, range.last + 1, newHexValue)
    }
    return tmpFrame.toString()
}

/**
 * Writes value over bytes index..indexEnd inclusive, after padding so indexEnd exists.
 * FixedValueParser.reverseBytes orders the bytes according to direction.
 */
internal fun writeValue(
    frame: String,
    index: Int,
    indexEnd: Int,
    direction: ConfigPayloadReadDirection,
    value: Int
): String {
    return StringBuffer(padFrame(indexEnd, frame)).apply {
        /* keep only the last bytes of the value that fit between index and
        indexEnd, in case its representation exceeds the space to write */
        val decomposedValString = Integer.toHexString(value)
            .takeLast((indexEnd + 1 - index) * 2)

        // Example with index 2 and indexEnd 3: value 0x1A becomes "001a" and 0x12345 is cut to
        // "2345". Characters 4 to 7, covering both bytes, are replaced.
        replace(
            index * 2,
            (indexEnd * 2) + 2,
            FixedValueParser.reverseBytes(decomposedValString.padStart((abs(index - indexEnd)) * 2 + 2, '0'), direction)
        )
    }.toString()
}

/**
 * Uses the payload's minValue/maxValue when either is set, otherwise the type's bounds. Valueless,
 * boolean, string and byte array types always pass. A value or bound not matching the type's class
 * throws ClassCastException.
 */
internal fun isValueValid(value: Any, configPayload: ConfigPayload): Boolean {
    val min = configPayload.minValue
    val max = configPayload.maxValue
    if (configPayload.type.hasValue) {
        return when (configPayload.type) {
            ConfigDataType.BOOLEAN,
            ConfigDataType.HEXA_STRING,
            ConfigDataType.STRING,
            ConfigDataType.BYTE_ARRAY -> true
            ConfigDataType.INTEGER -> {
                val typeMin = (configPayload.typeMinValue) as Int
                val typeMax = (configPayload.typeMaxValue) as Int
                when {
                    (min != null && max != null) -> (value as Int).toLong() in min..max
                    (min != null && max == null) -> value as Int >= min
                    (max != null) -> value as Int <= max
                    else -> value as Int in typeMin..typeMax
                }
            }
            ConfigDataType.LONG -> {
                val longMinValue = configPayload.typeMinValue as Long
                val longMaxValue = configPayload.typeMaxValue as Long
                when {
                    (min != null && max != null) -> value as Long in min..max
                    (min != null && max == null) -> value as Long >= min
                    (max != null) -> value as Long <= (max).toLong()
                    else -> value as Long in longMinValue..longMaxValue
                }
            }
            ConfigDataType.UNSIGNED_INTEGER -> {
                val uMinValue = (configPayload.typeMinValue) as UInt
                val uMaxValue = (configPayload.typeMaxValue) as UInt
                // Widening to Long keeps values above Int.MAX_VALUE positive when compared with
                // the Long bounds.
                when {
                    (min != null && max != null) -> (value as UInt).toLong() in min..max
                    (min != null && max == null) -> (value as UInt).toLong() >= min
                    (max != null) -> (value as UInt).toLong() <= max
                    else -> value as UInt in uMinValue..uMaxValue
                }
            }
            ConfigDataType.DOUBLE -> {
                val doubleMinValue = (configPayload.typeMinValue) as Double
                val doubleMaxValue = (configPayload.typeMaxValue) as Double
                // Declaring either bound on a DOUBLE payload throws, even when the value is in
                // range.
                when {
                    (min != null || max != null) -> throw BleProtocolException(
                        BleProtocolError.BL_PROTO_WRONG_PAYLOAD_DESCRIPTION,
                        """
                            Payload ${configPayload.identifier} with DOUBLE type could not
                            have minValue or maxValue.
                            """.trimIndent()
                    )
                    else -> {
                        value as Double in doubleMinValue..doubleMaxValue
                    }
                }
            }
        }
    } else {
        return true
    }
}
}
