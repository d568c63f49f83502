package com.torrodex.coach.sportstrackingdata.lb

/**
 * Maps a model before it is written; null drops it.
 */
fun interface ModelFilter<T> {
    /**
     * Returning the model itself keeps it as it is.
     */
    fun map(model: T): T?
}
