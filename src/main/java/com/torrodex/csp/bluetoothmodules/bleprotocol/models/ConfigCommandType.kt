package com.torrodex.csp.bluetoothmodules.bleprotocol.models

/**
 * Represent all possible command types
 *
 */
enum class ConfigCommandType {
    /**
     * Combined types pair a write with the response path that follows it.
     */
    READ, WRITE, NOTIFICATION, WRITE_AND_NOTIFY, WRITE_AND_INDICATE, WRITE_AND_READ, INDICATION
}
