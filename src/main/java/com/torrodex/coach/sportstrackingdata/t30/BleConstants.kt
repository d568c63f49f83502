package com.torrodex.coach.sportstrackingdata.t30

import java.util.UUID

/**
 * Bluetooth LE constants.
 */
object BleConstants {

    /** The Bluetooth Base UUID, from which the short (16- and 32-bit) assigned UUIDs are built. */
    @JvmField
    val DEFAULT_UUID: UUID = UUID.fromString("00000000-0000-1000-8000-00805f9b34fb")
}
