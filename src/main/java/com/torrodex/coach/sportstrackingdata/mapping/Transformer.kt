package com.torrodex.coach.sportstrackingdata.mapping

/**
 * A one-value mapping step (apply): the JDK's Function from any value to any value.
 */
typealias Transformer = java.util.function.Function<Any?, Any?>
