package com.torrodex.coach.sportstrackingdata.qa

/**
 * Gives the device clock and the server clock, both in milliseconds.
 */
interface TimeProvider {
    fun getDeviceTime(): Long

    /**
     * Both clocks share the unit (milliseconds), so their difference gives the device clock's
     * offset.
     */
    fun getServerTime(): Long
}
