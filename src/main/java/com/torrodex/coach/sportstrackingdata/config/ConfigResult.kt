package com.torrodex.coach.sportstrackingdata.config

/**
 * The result of a configuration command, under the name this package's callers use.
 */
typealias ConfigResult = com.torrodex.coach.sportstrackingdata.results.ConfigResult
