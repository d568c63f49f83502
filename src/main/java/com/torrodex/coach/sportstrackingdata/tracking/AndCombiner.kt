/*
 * Turns two boolean signals into one that is true only when both are.
 */
package com.torrodex.coach.sportstrackingdata.tracking

internal class AndCombiner {
    fun combine(a: Boolean, b: Boolean): Boolean = a && b
}
