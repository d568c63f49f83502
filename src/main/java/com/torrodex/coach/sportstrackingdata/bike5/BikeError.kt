/*
 * Failure state that carries the throwable that caused it.
 */
package com.torrodex.coach.sportstrackingdata.bike5

data class BikeError(val throwable: Throwable) : BikeState
