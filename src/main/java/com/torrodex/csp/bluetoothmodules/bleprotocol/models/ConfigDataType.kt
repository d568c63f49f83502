/*
 * Kinds of value that a payload field can hold.
 */
package com.torrodex.csp.bluetoothmodules.bleprotocol.models

enum class ConfigDataType {
    UNSIGNED_INTEGER,
    INTEGER,
    LONG,
    DOUBLE,
    HEXA_STRING,
    STRING,
    BYTE_ARRAY,
    BOOLEAN;

    /**
     * True only for the four numeric types; because the when is exhaustive, adding a constant
     * forces a decision here.
     */
    val hasValue: Boolean
        get() = when (this) {
            UNSIGNED_INTEGER -> true
            INTEGER -> true
            LONG -> true
            DOUBLE -> true
            HEXA_STRING -> false
            STRING -> false
            BYTE_ARRAY -> false
            BOOLEAN -> false
        }
}
