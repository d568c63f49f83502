package com.torrodex.coach.sportstrackingdata.logging

/**
 * The writer that writes nothing, under the name the logs code uses.
 */
typealias DefaultLogWriter<T> = com.torrodex.coach.sportstrackingdata.noop.DefaultLogWriter<T>
