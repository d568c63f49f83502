/*
 * Lists CRC-16 parameter sets; XMODEM uses no input or output bit reflection.
 */
package com.torrodex.csp.bluetoothmodules.common.models

enum class Crc16Type(val init: Int, val polynom: Int, val xor: Int, val refIn: Boolean, val refOut: Boolean) {

    XMODEM(
        0x0000,
        0x1021,
        0x0000,
        false,
        false
    )
}
