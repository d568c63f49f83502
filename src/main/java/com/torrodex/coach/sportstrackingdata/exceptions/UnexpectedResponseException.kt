package com.torrodex.coach.sportstrackingdata.exceptions

/**
 * A message that arrived but could not be decoded; [stackTrace] keeps the raw text that failed.
 */
class UnexpectedResponseException(
    message: String?,
    @JvmField val stackTrace: String
) : Exception(message)
