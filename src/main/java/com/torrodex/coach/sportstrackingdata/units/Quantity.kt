/*
 * Base for unit values that hold a BigDecimal and print it with their symbol. A value is equal
 * only to one of the same class with the same value. SpeedDivider turns a distance and a time into
 * km/h.
 */
package com.torrodex.coach.sportstrackingdata.units

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.time.Duration

abstract class Quantity(number: Number) {

    /**
     * Because the number goes through Double.toString, both 5 and 5.0 become 5.0, and 0.1 stays
     * 0.1.
     */
    val value: BigDecimal = BigDecimal(number.toDouble().toString())

    fun toDouble() = value.toDouble()

    abstract fun getSymbol(): String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Quantity

        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String {
        return "$value ${getSymbol()}"
    }

    // Average speed in km/h for a distance covered over the given duration
    object SpeedDivider {
        @JvmStatic
        fun speedOf(duration: Duration, metres: Metres): KilometresPerHour {
            // Metres times 3600, divided by milliseconds: 1000 m in 60000 ms gives 60.0. A zero
            // duration throws ArithmeticException.
            val kiloMetresPerHour = metres.value.multiply(SECONDS_PER_HOUR).divide(BigDecimal.valueOf(duration.inWholeMilliseconds), RoundingMode.HALF_EVEN)
            return KilometresPerHour(kiloMetresPerHour)
        }
    }

    companion object {
        @JvmField
        val SECONDS_PER_HOUR = BigDecimal(60 * 60 * 1)

        @JvmField
        val METRES_PER_KILOMETRE = BigDecimal(1000)
    }
}
