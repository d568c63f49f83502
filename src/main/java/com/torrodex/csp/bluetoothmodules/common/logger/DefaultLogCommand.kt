/*
 * Holds the one placeholder value used when no log command applies.
 */
package com.torrodex.csp.bluetoothmodules.common.logger

enum class DefaultLogCommand {
    NO_COMMAND
}
