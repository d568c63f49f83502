/*
 * Builds the outgoing configuration frame for a BLE command as a hex string and returns it as
 * bytes. Each payload of the command's request is handled in list order: its value is taken from
 * the caller's map or from its fixed value, checked against its range, and then written into the
 * frame built so far. The only shared state is the `StringBuffer` result. Each payload reads the
 * previous frame and replaces it with a new one, so later payloads can overwrite bytes written
 * earlier. The work runs through `Callable.call`, so the encoder can be submitted to an executor.
 */
package com.torrodex.coach.sportstrackingdata.payload

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.command.ConfigPayload
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.coach.sportstrackingdata.hex.hexToBytes
import com.torrodex.coach.sportstrackingdata.codec.FixedValueParser
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.BleProtocolError
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigDataType
import java.math.BigInteger
import java.util.concurrent.Callable
import kotlin.math.abs

/**
 * `configCoding` does the range checks and the bit and byte writes, and `dataToSend` maps a
 * payload identifier to the value the caller wants sent.
 */
class FrameEncoder(
    private val configCoding: ConfigPayloadCodec,
    private val dataToSend: Map<String, Any?>,
    private val configCommand: ConfigCommand
) : Callable<ByteArray> {

    override fun call(): ByteArray {
        // When there is no request or no payload list, the loop is skipped and the frame stays
        // empty.
        val payloads2: List<ConfigPayload>? = configCommand.request?.payloads

        val result = StringBuffer()
        payloads2?.forEach {
            // Snapshot of the frame before this payload; every encoder below builds a new full
            // frame from this snapshot.
            val previousResult = result.toString()
            // A map entry wins over `fixedValue`. A key mapped to null also falls through to
            // `fixedValue`, because the elvis operator triggers on null.
            val value = dataToSend[it.identifier]
                ?: run {
                    it.fixedValue?.let { fixedValue -> FixedValueParser.parse(fixedValue, it) }
                }

            if (value != null) {
                // Fails the whole encode on the first value outside the payload's min/max, so no
                // partial frame is returned.
                if (!configCoding.isValueValid(value, it)) {
                    throw BleProtocolException(
                        description = "Payload ${it.identifier} value:$value exceed range min:${it.min} max:${it.max} fixedValue:${it.fixedValue}",
                        errorCode = BleProtocolError.BL_PROTO_PAYLOAD_OUT_OF_BOUNDARY
                    )
                }

                val startByte = it.startByte
                val endByte = it.requiredEndByte
                val direction = it.readDirection
                val startBit = it.startBit?.toInt()
                val endBit = it.endBit?.toInt()

                // Every branch yields the complete updated frame, not just this payload's bytes.
                val codedValue = when (it.type) {
                    ConfigDataType.BOOLEAN -> {
                        var res: String? = null
                        // The bit-level write is used only when both bits are set; if `setBits`
                        // returns null, the whole byte range is written instead. True is written
                        // as 1 and false as 0.
                        if (startBit != null && endBit != null) {
                            res = configCoding.setBits(
                                previousResult,
                                startByte,
                                startBit,
                                endBit,
                                if (value as Boolean) 1 else 0
                            )
                        }
                        res ?: configCoding.writeValue(previousResult, startByte, endByte, direction, if (value as Boolean) 1 else 0)
                    }

                    ConfigDataType.UNSIGNED_INTEGER, ConfigDataType.INTEGER -> {
                        // Unsigned payloads must carry a `UInt` and signed ones an `Int`; any
                        // other runtime type fails the cast.
                        val v = if (it.type == ConfigDataType.UNSIGNED_INTEGER) (value as UInt).toInt() else value as Int
                        var res: String? = null
                        if (startBit != null && endBit != null) {
                            res = configCoding.setBits(previousResult, startByte, startBit, endBit, v)
                        }
                        res ?: configCoding.writeValue(previousResult, startByte, endByte, direction, v)
                    }

                    ConfigDataType.DOUBLE -> {
                        // A payload of type DOUBLE aborts the whole encode.
                        throw NotImplementedError("DOUBLE data type is never used")
                    }

                    ConfigDataType.LONG -> {
                        val frame = configCoding.padFrame(endByte, previousResult)
                        // startByte is the start of the payload, endByte its end.
                        val frameWithValue = StringBuffer(frame)
                        // Apply endianness on number frame
                        val valueDirected = BigInteger.valueOf(value as Long).toString(16)
                        // Byte n sits at hex characters 2n and 2n+1, so the range from
                        // `startByte*2` to `endByte*2+2` covers the bytes inclusively. For
                        // example, bytes 2..3 map to characters 4..8.
                        frameWithValue.replace(
                            startByte * 2,
                            2 + endByte * 2,
                            FixedValueParser.applyDirection(
                                valueDirected.padStart(
                                    ((abs(startByte - endByte)) + 1) * 2,
                                    '0'
                                ),//Format string with number of zeros needed to fill frame size
                                direction
                            )
                        )

                        frameWithValue.toString()
                    }

                    ConfigDataType.STRING -> {
                        // Strings are encoded as ASCII.

                        val frameWithValue = StringBuffer(configCoding.padFrame(endByte, previousResult))
                        val stringValue = value as String
                        val stringAscii = stringValue.toByteArray(Charsets.US_ASCII)
                        // Zeros are padded at the end, so text is left-aligned in its field. For
                        // example, four hex characters in a three-byte field become six.
                        val valueDirected = stringAscii.joinToString(separator = "") { ByteFormatters.hexTransform(it) }
                            .padEnd((endByte - startByte + 1) * 2, '0')
                        frameWithValue.replace(
                            startByte * 2,
                            2 + endByte * 2,
                            FixedValueParser.applyDirection(valueDirected, direction)
                        )
                        frameWithValue.toString()
                    }

                    ConfigDataType.HEXA_STRING -> {
                        val frame = configCoding.padFrame(endByte, previousResult)
                        val frameWithValue = StringBuffer(frame)
                        val valueInString = value as String
                        // Field width in bytes. Both branches give the same result when start and
                        // end are equal.
                        val bytesNumberPlaceholder = if ((endByte - startByte) == 0) {
                            1
                        } else {
                            endByte - startByte + 1
                        }
                        // Apply endianness on number frame
                        val paddedValue = valueInString.padEnd(bytesNumberPlaceholder * 2, '0')
                        frameWithValue.replace(
                            startByte * 2,
                            2 + endByte * 2,
                            FixedValueParser.applyDirection(paddedValue, direction)
                        )

                        frameWithValue.toString()
                    }

                    ConfigDataType.BYTE_ARRAY -> {
                        // Byte arrays are written as-is, as their hexadecimal representation.

                        val frameWithValue = StringBuffer(configCoding.padFrame(endByte, previousResult))
                        val baValue = value as ByteArray
                        // No padding is applied here, so the array's hex text replaces the field
                        // range exactly as produced.
                        val valueDirected = baValue.joinToString(separator = "") { ByteFormatters.hexTransform(it) }

                        frameWithValue.replace(
                            startByte * 2,
                            2 + endByte * 2,
                            FixedValueParser.applyDirection(valueDirected, direction)
                        )
                        frameWithValue.toString()
                    }
                }

                // Swaps the frame for the updated one so the next payload builds on it.
                result.delete(0, result.length)
                result.append(codedValue)
            } else {
                // Raised when the map has no value and the payload has no fixed value.
                throw BleProtocolException(
                    description = "Payload ${it.identifier} value not found !!",
                    errorCode = BleProtocolError.BL_PROTO_PARSING_FAILED_UNKNOWN_ERROR
                )
            }
        }

        // The finished hex frame is converted to the bytes sent to the device.
        return result.toString().hexToBytes()
    }
}
