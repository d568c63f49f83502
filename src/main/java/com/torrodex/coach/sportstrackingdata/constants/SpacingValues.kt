/*
 * Holds float spacing constants ranging from zero up to 999.
 */
package com.torrodex.coach.sportstrackingdata.constants

object SpacingValues {
    const val minValue = 0f
    const val defaultValue = 8f
    const val mediumValue = 20f
    const val maxValue = 999f
}
