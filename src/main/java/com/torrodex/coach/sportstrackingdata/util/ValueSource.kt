package com.torrodex.coach.sportstrackingdata.util

/**
 * ServiceSession, the started container, under the name coroutines.ErrorReporter uses.
 */
typealias ValueSource = ServiceSession
