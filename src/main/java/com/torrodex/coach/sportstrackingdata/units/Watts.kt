/*
 * Power in watts, ordered by its numeric value and printed with the W symbol.
 */
package com.torrodex.coach.sportstrackingdata.units

class Watts(watt: Number) : Quantity(watt), Comparable<Watts> {

    override fun getSymbol(): String = "W"

    override fun compareTo(other: Watts) = this.value.compareTo(other.value)

}
