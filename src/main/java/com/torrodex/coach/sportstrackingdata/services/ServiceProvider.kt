package com.torrodex.coach.sportstrackingdata.services

/**
 * A component that resolves its dependencies from the started container; [provide] gives that
 * container.
 */
interface ServiceProvider<T> {
    /**
     * The type parameter is the container type that the implementation hands out.
     */
    fun provide(): T
}
