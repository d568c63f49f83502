/*
 * Checks a ConfigResponseFrame as a whole: a non-blank identifier with no lower-case letters, a
 * non-empty payload list, no byte-range clashes between payloads of different identifiers, no
 * bit-range clashes among payloads on the same bytes, and every lengthPayloadId pointing at an
 * integer payload in the same frame. Every check runs and reports into one StringBuilder, so a
 * single exception can carry several messages. Per-payload field rules are not checked here.
 */
package com.torrodex.coach.sportstrackingdata.configvalidation

import com.torrodex.coach.sportstrackingdata.command.ConfigResponseFrame
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.coach.sportstrackingdata.reporting.ErrorReporter
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.BleProtocolError.BL_PROTO_VALIDATOR_ERROR
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigDataType.INTEGER
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigDataType.UNSIGNED_INTEGER

internal object ConfigFrameValidator {

    @Throws(BleProtocolException::class)
    internal fun validate(configFrame: ConfigResponseFrame) {
        val errors: StringBuilder = StringBuilder()

        if (configFrame.identifier.trim().isEmpty()) {
            ErrorReporter.report("ConfigFrame identifier is missing", errors)
        }

        // The leading and trailing .* let any a-z character anywhere in the identifier match, e.g.
        // "HRm" fails; a blank identifier does not match, so it only gets the missing message.
        if (configFrame.identifier.matches(".*[a-z].*".toRegex())) {
            ErrorReporter.report("ConfigFrame ${configFrame.identifier} contains lower case", errors)
        }

        if (configFrame.responsePayloads.isEmpty()) {
            ErrorReporter.report("ConfigFrame ${configFrame.identifier} payload list is empty", errors)
        }

        // Byte-level payloads of different identifiers must not share byte positions
        configFrame.responsePayloads
            .filter { it.startBit == null && it.endBit == null }
            .filter { it.endByte != null && it.lengthPayloadId == null }
            .map {
                // Each kept payload becomes a pair of its identifier and an inclusive IntRange of
                // bytes. Only payloads without bit positions, with an endByte and without a
                // lengthPayloadId take part.
                it.identifier to (it.startByte..it.requiredEndByte)
            }
            .let { data ->
                configFrame
                    .responsePayloads
                    .indices
                    .any { i ->
                        data.indices.any { j ->
                            val areOverlapping =
                                (data[j].second.contains(configFrame.responsePayloads[i].startByte)
                                        || configFrame.responsePayloads[i].endByte?.let { byte ->
                                    data[j].second.contains(
                                        byte
                                    )
                                } == true)
                            // Only the start and end bytes of each payload are tested against the
                            // ranges. Example: A covers 0..1 and B starts at byte 1, so 1 is in
                            // 0..1 and the identifiers differ, which is a conflict. The identifier
                            // check keeps a payload from clashing with its own range.
                            configFrame.responsePayloads[i].identifier != data[j].first
                                    && areOverlapping
                        }
                    }
            }
            .also {
                // it is the Boolean result of the any search above.
                if (it) {
                    ErrorReporter.report(
                        "ConfigFrame ${configFrame.identifier} payload bytes positions are in conflict",
                        errors
                    )
                }
            }

        // Bit-level payloads placed on the same bytes must not share bit positions
        configFrame.responsePayloads.filter { it.startBit != null && it.endBit != null && it.endByte != null }
            .groupBy {
                // The grouping key is the exact byte range, so only payloads with identical start
                // and end bytes are compared with each other below.
                it.startByte..it.requiredEndByte
            }
            .any { map ->
                val bitRanges = map.value.map { it.startBit!!..it.endBit!! }
                // Indices i and j refer to the same group, and i != j skips comparing a range with
                // itself. Example: bits 0..3 and 3..7 conflict because 3 lies in 0..3, while 0..3
                // and 4..7 do not.
                map.value.indices.any { i ->
                    bitRanges.indices.any { j ->
                        i != j
                                && (bitRanges[j].contains(map.value[i].startBit)
                                || bitRanges[j].contains(map.value[i].endBit))
                    }
                }
            }.also {
                if (it) {
                    ErrorReporter.report(
                        "ConfigFrame ${configFrame.identifier} payload bits positions are in conflict",
                        errors
                    )
                }
            }

        // all returns true on an empty list, so a frame where no payload sets lengthPayloadId
        // passes this check.
        configFrame.responsePayloads
            .mapNotNull {
                it.lengthPayloadId
            }
            .all { lengthPayloadId ->
                configFrame.responsePayloads
                    .filter {
                        // The referenced payload must be INTEGER or UNSIGNED_INTEGER; a reference
                        // to an identifier of any other type, or to one missing from this frame,
                        // fails.
                        it.type == INTEGER || it.type == UNSIGNED_INTEGER
                    }
                    .map {
                        it.identifier
                    }.contains(lengthPayloadId)
            }.also {
                if (!it) {
                    ErrorReporter.report(
                        """
                One payload in ConfigFrame defined a lengthPayloadId \
                which is not conform. Possible causes:
                    - not referenced in other payloads (same frame)
                    - the payload reference is not an INTEGER or UNSIGNED_INTEGER
                """,
                        errors
                    )
                }
            }

        // A single exception carries the messages from every check that failed.
        if (errors.isNotEmpty()) {
            throw BleProtocolException(BL_PROTO_VALIDATOR_ERROR, errors.toString())
        }
    }
}
