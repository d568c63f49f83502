/*
 * Checks a list of ConfigCommand: every identifier must be non-blank, and all identifiers must
 * differ. All faults collect in one buffer and are raised together as a single
 * BleProtocolException.
 */
package com.torrodex.coach.sportstrackingdata.configvalidation

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.coach.sportstrackingdata.reporting.ErrorReporter
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.BleProtocolError

internal object ConfigCommandValidator {

    @Throws(BleProtocolException::class)
    fun validateConfigCommands(commands: List<ConfigCommand>) {
        val errors = StringBuilder()

        // 1- Validate config command identifiers
        commands.forEach { command ->
            if (command.identifier.orEmpty().trim().isEmpty()) {
                ErrorReporter.appendError("ConfigCommand has no identifier", errors)
            }
        }

        // Null identifiers compare equal under distinct, so two commands that both lack an
        // identifier also count as duplicates, in addition to the blank-identifier error above.
        if (commands.size != commands.map { it.identifier }.distinct().size) {
            ErrorReporter.appendError("Multiple ConfigCommand share the same identifier", errors)
        }

        if (errors.isNotEmpty()) {
            throw BleProtocolException(BleProtocolError.BL_PROTO_VALIDATOR_ERROR, errors.toString())
        }
    }

}
