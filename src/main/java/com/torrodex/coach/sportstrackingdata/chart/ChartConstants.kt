/*
 * Holds named float constants 0, 1, 1.5 and 2 as compile-time values.
 */
package com.torrodex.coach.sportstrackingdata.chart

object ChartConstants {
    const val valueZero = 0f
    const val valueOne = 1f
    const val valueOneAndHalf = 1.5f
    const val valueTwo = 2f
}
