/*
 * Checks one ConfigCommandResponse for consistency and throws a single BleProtocolException that
 * lists every problem found. Each rule appends its message through ErrorReporter to a shared
 * buffer, and the buffer is checked only after all rules have run. When a response has several
 * frames, the payload named by payloadFrameIdentifier must appear in each frame with a distinct
 * fixed value and the same byte range, so that every frame definition can be told apart.
 */
package com.torrodex.coach.sportstrackingdata.configvalidation

import com.torrodex.coach.sportstrackingdata.command.ConfigCommandResponse
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.coach.sportstrackingdata.reporting.ErrorReporter
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.BleProtocolError

internal object ConfigResponseValidator {
    fun areAllHexStrings(list: List<String>): Boolean {
        // Each string needs an even length and only hex digits: "0aFF" passes, "A1B" fails on
        // length, and "0G" fails the pattern. An empty list passes.
        return list.all { it.length % 2 == 0 && "^[0-9a-fA-F]+$".toRegex().matches(it) }
    }

    @Throws(BleProtocolException::class)
    fun validateConfigCommandResponse(response: ConfigCommandResponse) {
        val errors = StringBuilder()

        if (response.service.trim().isEmpty() || response.characteristic.trim().isEmpty()) {
            ErrorReporter.appendError("ConfigCommandResponse has no service or characteristic defined", errors)
        }

        // A positive timeout is required whenever timeoutIsComplete is set.
        if (response.timeoutIsComplete && (response.timeout == null || response.timeout <= 0)) {
            ErrorReporter.appendError("ConfigFrame timeoutIsComplete is set to true but timeout value is 0 or nil", errors)
        }

        if (response.responseFrames.isEmpty()) {
            ErrorReporter.appendError(
                """
                MultipleResponseFrame is set to true but responseFrames \
                array contains none or only one frame definition
                """, errors
            )
        }

        val hasPayloadFrameIdentifier = response.payloadFrameIdentifier.orEmpty().trim().isNotEmpty()

        // A single frame needs no identifier to tell it apart; with more than one frame, the
        // checks below compare the named payload across all frames.
        if (response.responseFrames.size > 1 && hasPayloadFrameIdentifier) {
            val identifier = response.payloadFrameIdentifier!!
            val allFramesHaveUniqueIdentifier = response.responseFrames.size == response.responseFrames.map { it.identifier }.distinct().size
            // Counts the frames that hold a payload with the named identifier; every frame must
            // hold one.
            val allFramesHaveIdentifier = response.responseFrames.size == response.responseFrames.mapNotNull { frame ->
                frame.responsePayloads.firstOrNull { it.identifier == identifier }
            }.size
            // Frames whose payload has no fixedValue drop out of the count, so they also make this
            // check fail. Values 01, 02 and 02 over three frames give two distinct values and
            // fail.
            val allIdentifierHaveUniqueValue = response.responseFrames.size == response.responseFrames
                .map { frame -> frame.responsePayloads.firstOrNull { it.identifier == identifier } }
                .mapNotNull { it?.fixedValue }.distinct().size
            // Exactly one distinct byteRange means every frame carries the identifier at the same
            // position.
            val allIdentifierArePositionnedIdentically =
                response.responseFrames.map { frame -> frame.responsePayloads.firstOrNull { it.identifier == identifier } }.mapNotNull { it?.byteRange }.distinct().size == 1

            // Only the first failing rule in this chain is reported.
            if (!allFramesHaveUniqueIdentifier) {
                ErrorReporter.appendError("At least two ConfigFrame have the same identifier", errors)
            } else if (!allFramesHaveIdentifier) {
                ErrorReporter.appendError(
                    """
                    ConfigFrame multipleResponseFrame is set to true but not \
                    all responseFrames implements the payload \(id)
                    """, errors
                )
            } else if (!allIdentifierHaveUniqueValue) {
                ErrorReporter.appendError("At least two payloads in ConfigFrames have the same identifier value", errors)
            } else if (!allIdentifierArePositionnedIdentically) {
                ErrorReporter.appendError("Payload frame identifiers must have the same position in all ConfigFrame", errors)
            }
        } else if (response.responseFrames.size > 1 && !hasPayloadFrameIdentifier) {
            ErrorReporter.appendError("ConfigCommandResponse define multiple response frame but not have payloadFrameIdentifier", errors)
        }

        if (response.skipFramePattern != null && !areAllHexStrings(response.skipFramePattern)) {
            ErrorReporter.appendError("ConfigCommandResponse.skipFramePattern contains invalid hexadecimal String", errors)
        }

        if (response.skipFrameStrictlyEqual != null && !areAllHexStrings(response.skipFrameStrictlyEqual)) {
            ErrorReporter.appendError("ConfigCommandResponse.skipFrameStrictlyEqual contains invalid hexadecimal String", errors)
        }

        if (errors.isNotEmpty()) {
            throw BleProtocolException(BleProtocolError.BL_PROTO_VALIDATOR_ERROR, errors.toString())
        }
    }
}
