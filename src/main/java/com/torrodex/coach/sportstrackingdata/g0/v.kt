package com.torrodex.coach.sportstrackingdata.g0

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Chains the queries of one bike-data read: each query starts once the previous steps completed.
 */
object v {

    /**
     * Runs [query] after [previous] completes and hands its value to [store]; completes once the
     * value is stored. A failure of [previous] or [query] fails the chain and later steps do not run.
     */
    @JvmStatic
    fun <T> b(previous: Completable, query: Single<out Any>, store: (T) -> Unit): Completable =
        previous.andThen(query).doOnSuccess {
            // The query's mapper gives the value the store step takes; another type fails here.
            @Suppress("UNCHECKED_CAST")
            store(it as T)
        }.ignoreElement()
}
