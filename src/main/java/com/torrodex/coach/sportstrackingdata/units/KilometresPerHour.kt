/*
 * Speed in kilometres per hour, with a conversion to metres per hour and a Number extension for
 * building it.
 */
package com.torrodex.coach.sportstrackingdata.units

class KilometresPerHour(kiloMetresPerHour: Number) : Quantity(kiloMetresPerHour), Comparable<KilometresPerHour> {

    override fun getSymbol() = "km/h"

    fun toMetresPerHour(): MetresPerHour {
        // Multiplies by 1000, so 12.5 km/h becomes 12500.0 m/h.
        val metresPerHour = this.value.multiply(Quantity.METRES_PER_KILOMETRE)
        return MetresPerHour(metresPerHour)
    }

    override fun compareTo(other: KilometresPerHour) = this.value.compareTo(other.value)

    companion object {
        /** This number as a speed in km/h. */
        val Number.kilometresPerHour: KilometresPerHour get() = KilometresPerHour(this)
    }
}
