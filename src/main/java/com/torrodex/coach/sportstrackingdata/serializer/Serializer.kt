package com.torrodex.coach.sportstrackingdata.serializer

/**
 * Turns a model into its text form (e.g. JSON).
 */
interface Serializer<T> {
    /**
     * @return The text form of [model], or null if it cannot be serialized.
     */
    fun serialize(model: T): String?
}
