package com.torrodex.csp.bluetoothmodules.bleprotocol.models

/**
 * Which characteristic action delivers the response.
 */
enum class ConfigCommandResponseType {
    // Characteristics Action Response Type
    READ, NOTIFY, INDICATE
}
