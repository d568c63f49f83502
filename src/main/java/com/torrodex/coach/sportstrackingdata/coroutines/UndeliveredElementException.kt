package com.torrodex.coach.sportstrackingdata.coroutines

/**
 * Thrown when an undelivered-element handler fails; wraps what the handler threw (see
 * ErrorReporter.callUndeliveredElementCatchingException).
 */
class UndeliveredElementException(message: String, cause: Throwable) : RuntimeException(message, cause)
