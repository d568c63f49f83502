/*
 * Distance in metres that converts to kilometres as a Double and supports adding, subtracting and
 * ordering.
 */
package com.torrodex.coach.sportstrackingdata.units

import java.math.MathContext

class Metres(metre: Number) : Quantity(metre), Comparable<Metres> {

    override fun getSymbol() = "m"

    fun toKilometres(): Double {
        // The quotient keeps 16 significant digits, so 1234.5 m gives 1.2345 km, rounded half-even.
        val kiloMetres = value.divide(Quantity.METRES_PER_KILOMETRE, MathContext.DECIMAL64)
        return kiloMetres.toDouble()
    }

    override fun compareTo(other: Metres) = this.value.compareTo(other.value)

    /**
     * The exact BigDecimal difference goes back through Quantity's constructor, so it is re-read
     * through a Double and can lose digits beyond double precision.
     */
    operator fun minus(other: Metres): Metres {
        return Metres(this.value.subtract(other.value))
    }

    operator fun plus(other: Metres): Metres {
        return Metres(this.value.add(other.value))
    }

    companion object Factory {
        fun of(number: Number) = Metres(number)
    }
}
