/*
 * Pairs wall-clock milliseconds with a monotonic nanoTime, both captured at construction by
 * default.
 */
package com.torrodex.coach.sportstrackingdata.persistence

internal data class Time(
        val timestamp: Long = System.currentTimeMillis(),
        val nanoTime: Long = System.nanoTime()
)
