/*
 * Sorts mode totals by percent from highest to lowest, because it compares the second argument
 * with the first. A null entry throws at the !! operator.
 */
package com.torrodex.coach.sportstrackingdata.data

import java.util.Comparator

import kotlin.comparisons.compareValues

internal class ModeTotalComparator : Comparator<EnergyChart.ModeTotal?> {
    override fun compare(o1: EnergyChart.ModeTotal?, o2: EnergyChart.ModeTotal?): Int {
        return compareValues(o2!!.percent, o1!!.percent)
    }
}
