package com.torrodex.coach.sportstrackingdata.pc

/**
 * The kind of device.
 */
enum class DeviceType {
    /**
     * The only value, so every device reports as OTHER.
     */
    OTHER
}
