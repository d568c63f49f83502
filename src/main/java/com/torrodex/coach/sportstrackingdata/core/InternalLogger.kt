package com.torrodex.coach.sportstrackingdata.core

/**
 * Reports the SDK's own problems, such as an element that could not be serialized.
 */
interface InternalLogger {
    fun log(message: String, throwable: Throwable?)
}
