package com.torrodex.coach.sportstrackingdata.zt

/**
 * services.ServiceProvider for components that make their value in create(): provide() hands
 * that value on.
 */
interface ServiceProvider<T> : com.torrodex.coach.sportstrackingdata.services.ServiceProvider<T> {
    /**
     * Called on every provide(); nothing here caches the value.
     */
    fun create(): T

    override fun provide(): T = create()
}
