package com.torrodex.coach.sportstrackingdata.exceptions

/**
 * The connection went away before any response arrived.
 */
class EmptyResponseException : Exception()
