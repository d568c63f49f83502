/*
 * Two indicator size constants as floats: large is 80 and small is 56.
 */
package com.torrodex.coach.sportstrackingdata.indicator

object IndicatorSizes {
    val largeSize = 80f

    val smallSize = 56f
}
