package com.torrodex.coach.sportstrackingdata.provider

/**
 * A component that resolves its dependencies from the started container;
 * [currentServiceValue] gives that container.
 */
interface ServiceProvider {
    /**
     * Typed Any?, so callers must cast the container before using it.
     */
    fun currentServiceValue(): Any?
}
