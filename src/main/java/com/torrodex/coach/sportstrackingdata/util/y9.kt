package com.torrodex.coach.sportstrackingdata.util

/**
 * ServiceRegistry, the container lookup, under its short name.
 */
typealias y9 = ServiceRegistry
