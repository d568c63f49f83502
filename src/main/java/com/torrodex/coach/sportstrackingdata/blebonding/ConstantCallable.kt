package com.torrodex.coach.sportstrackingdata.blebonding

import java.util.concurrent.Callable

/**
 * A Callable that returns the value it was created with, for `fromCallable` sources.
 */
class ConstantCallable<T : Any>(private val value: T) : Callable<T> {

    /**
     * Returns the same instance on every call; it is never copied.
     */
    override fun call(): T = value
}
