/*
 * Sealed result where Success holds a nullable Tour whatever T is, and Failure holds an optional
 * message, T value, exception and error.
 */
package com.torrodex.coach.sportstrackingdata.results2

import com.torrodex.coach.sportstrackingdata.tour.Tour

sealed class DataResult<T> {
    data class Success<T>(val data: Tour?) : DataResult<T>()

    data class Failure<T>(
        val message: String? = null,
        val data: T? = null,
        val exception: Exception? = null,
        val error: Error? = null
    ) : DataResult<T>()
}
