/*
 * Speed in metres per hour, built only from a BigDecimal and ordered by its numeric value.
 */
package com.torrodex.coach.sportstrackingdata.units

import java.math.BigDecimal

class MetresPerHour(metresPerHour: BigDecimal) : Quantity(metresPerHour),
    Comparable<MetresPerHour> {

    override fun getSymbol() = "m/h"

    override fun compareTo(other: MetresPerHour) = this.value.compareTo(other.value)
}
