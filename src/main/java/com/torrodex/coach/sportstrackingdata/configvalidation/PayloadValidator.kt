/*
 * Checks each ConfigPayload on its own: identifier format, byte and bit ordering, that resolution
 * goes with DOUBLE only, the rules for fixedValue against minValue and maxValue, that a fixed
 * value parses and fits its bytes, and that lengthPayloadId excludes endByte. Each payload gets a
 * fresh StringBuilder. The first payload with any message throws a BleProtocolException, so later
 * payloads go unchecked and the message covers that payload only.
 */
package com.torrodex.coach.sportstrackingdata.configvalidation

import com.torrodex.coach.sportstrackingdata.hex.withoutLeadingZeros
import com.torrodex.coach.sportstrackingdata.command.ConfigPayload
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.coach.sportstrackingdata.codec.FixedValueParser
import com.torrodex.coach.sportstrackingdata.reporting.ErrorReporter
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.BleProtocolError.BL_PROTO_VALIDATOR_ERROR
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigDataType.BYTE_ARRAY
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigDataType.DOUBLE
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigDataType.HEXA_STRING
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigDataType.INTEGER
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigDataType.STRING
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigDataType.UNSIGNED_INTEGER
import java.nio.ByteBuffer

internal object PayloadValidator {

    @Throws(BleProtocolException::class)
    internal fun validate(payloads: List<ConfigPayload>) {
        // The builder is created per payload, so messages never mix between payloads.
        payloads.forEach { payload ->
            val errors = StringBuilder()

            if (payload.identifier.trim().isEmpty() || payload.identifier.matches(".*[a-z].*".toRegex())) {
                ErrorReporter.report(
                    "Payload ${payload.identifier} must not be empty or contains lower case",
                    errors
                )
            }
            // This runs only when there is no lengthPayloadId. It reports a missing endByte or a
            // startByte above endByte, except that a BYTE_ARRAY may leave endByte null. Example:
            // INTEGER 2..null is reported, BYTE_ARRAY 2..null passes, and any type 3..1 is
            // reported.
            if (payload.lengthPayloadId == null
                && (payload.endByte == null || payload.startByte > payload.endByte!!)
                && (payload.endByte != null || payload.type != BYTE_ARRAY)
            ) {
                ErrorReporter.report(
                    "Payload ${payload.identifier} startByte is superior to endByte",
                    errors
                )
            }

            // A startBit requires an endBit no smaller than it, so equal bits are allowed. An
            // endBit without a startBit is not flagged.
            if (payload.startBit != null && (payload.endBit == null || payload.startBit!! > payload.endBit!!)) {
                ErrorReporter.report("Payload ${payload.identifier} startBit is superior to endBit", errors)
            }

            // Resolution is required for DOUBLE and rejected for every other type.
            if (payload.type == DOUBLE && payload.resolution == null) {
                ErrorReporter.report(
                    "Payload ${payload.identifier} of type DOUBLE must have a resolution",
                    errors
                )
            } else if (payload.type != DOUBLE && payload.resolution != null) {
                ErrorReporter.report(
                    "Payload ${payload.identifier} has resolution but it's not a DOUBLE type",
                    errors
                )
            }
            // With a fixedValue set, the minValue/maxValue rules in the else branches below are
            // skipped.
            if (payload.fixedValue != null) {
                if (payload.minValue != null || payload.maxValue != null) {
                    ErrorReporter.report(
                        """
                Payload ${payload.identifier} type ${payload.type} cannot
                have minValue and maxValue when fixedValue is defined
                """,
                        errors
                    )
                }

                // The parsed value is discarded; this call only detects a NumberFormatException.
                try {
                    FixedValueParser.parse(payload.fixedValue!!, payload)
                } catch (e: NumberFormatException) {
                    ErrorReporter.report(
                        """
                Payload ${payload.identifier} type ${payload.type} \
                cannot cannot convert fixed value: ${payload.fixedValue}
                """,
                        errors
                    )
                }
                // The size check runs only when endByte is set. The byte range is inclusive, so
                // startByte 2 and endByte 3 give sizeFromConfig 2.
                payload.endByte?.let { endByte ->
                    val sizeFromConfig = endByte + 1 - payload.startByte

                    // The encoded fixed value must fit in the bytes reserved for the payload
                    val isValid = try {
                        val value = FixedValueParser.parse(payload.fixedValue!!, payload)
                        when (payload.type) {
                            UNSIGNED_INTEGER -> {
                                // The value is written as four big-endian bytes through
                                // ByteBuffer, and the length returned by withoutLeadingZeros is
                                // what must not exceed sizeFromConfig.
                                ByteBuffer.allocate(Int.SIZE_BYTES)
                                    .putInt((value as UInt).toInt())
                                    .array()
                                    .withoutLeadingZeros()
                                    .size
                            }
                            INTEGER -> {
                                ByteBuffer.allocate(Int.SIZE_BYTES)
                                    .putInt(value as Int)
                                    .array()
                                    .withoutLeadingZeros()
                                    .size
                            }
                            // A hex string needs two characters per byte, so "0A1B" counts as 2
                            // and an odd length rounds down. A STRING counts one byte per
                            // character, and every other type yields 0 and always fits.
                            HEXA_STRING -> payload.fixedValue!!.length / 2
                            STRING -> payload.fixedValue!!.length
                            else -> 0
                        } <= sizeFromConfig
                    } catch (e: NumberFormatException) {
                        // A parse failure counts as not fitting, so a bad fixed value gets both
                        // the conversion message and the size message.
                        false
                    }
                    if (!isValid) {
                        ErrorReporter.report(
                            """
                    Payload ${payload.identifier} type ${payload.type} fixedValue declared
                    does not match with the the payload size 
                    """,
                            errors
                        )
                    }
                }
            } else if (!payload.type.hasValue && (payload.minValue != null || payload.maxValue != null)) {
                // Types whose hasValue is false accept no minValue or maxValue at all.
                ErrorReporter.report(
                    "Payload ${payload.identifier} type ${payload.type} does not accept minValue or maxValue",
                    errors
                )
            } else if (payload.type.hasValue) {
                // A minValue requires a maxValue, and both are compared after toLong. Example: min
                // 10, max 5 fails and min 5, max 5 passes. A maxValue alone is not flagged.
                if (payload.minValue != null
                    && (payload.maxValue == null || payload.minValue!!.toLong() > payload.maxValue!!.toLong())
                ) {
                    ErrorReporter.report("Payload ${payload.identifier} minValue must be inferior to maxValue", errors)
                }
            }

            // This pairs with the range check above, which skips payloads that have a
            // lengthPayloadId, so such payloads must leave endByte unset.
            if (payload.lengthPayloadId != null && payload.endByte != null) {
                ErrorReporter.report(
                    "Payload ${payload.identifier} define a lengthPayloadId and should not have an endByte",
                    errors
                )
            }

            // Throwing inside forEach stops validation at the first failing payload.
            if (errors.isNotEmpty()) {
                throw BleProtocolException(BL_PROTO_VALIDATOR_ERROR, errors.toString())
            }
        }
    }
}
