package com.torrodex.coach.sportstrackingdata.filtering

/**
 * A one-value test (a frame passes or is skipped): the JDK's Predicate over any value.
 */
typealias Predicate = java.util.function.Predicate<Any?>
