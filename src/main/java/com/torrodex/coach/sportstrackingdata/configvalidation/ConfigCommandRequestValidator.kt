/*
 * Checks that a ConfigCommandRequest names a non-blank service and characteristic and carries at
 * least one payload. Each failed check is passed to ErrorReporter.report with a shared
 * StringBuilder, and if the builder is non-empty afterwards, one BleProtocolException with
 * BL_PROTO_VALIDATOR_ERROR is thrown.
 */
package com.torrodex.coach.sportstrackingdata.configvalidation

import com.torrodex.coach.sportstrackingdata.command.ConfigCommandRequest
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.coach.sportstrackingdata.reporting.ErrorReporter
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.BleProtocolError.BL_PROTO_VALIDATOR_ERROR

internal object ConfigCommandRequestValidator {

    @Throws(BleProtocolException::class)
    internal fun validate(request: ConfigCommandRequest) {
        val errors = StringBuilder()
        // Trimming first means a whitespace-only service or characteristic counts as missing.
        if (request.service.trim().isEmpty() || request.characteristic.trim().isEmpty()) {
            ErrorReporter.report("ConfigCommandRequest has no service or characteristic defined", errors)
        }

        if (request.payloads.isEmpty()) {
            ErrorReporter.report("ConfigCommandRequest does not define payloads in requestPayloads", errors)
        }

        if (errors.isNotEmpty()) {
            throw BleProtocolException(BL_PROTO_VALIDATOR_ERROR, errors.toString())
        }
    }
}
