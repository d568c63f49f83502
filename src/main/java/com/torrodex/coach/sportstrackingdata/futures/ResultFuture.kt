package com.torrodex.coach.sportstrackingdata.futures

import java.util.concurrent.CompletableFuture

/**
 * A result that arrives later: completed with a value or failed with an exception, after which
 * waiters (get, join, whenComplete) receive it. A Completer is the observer that settles it.
 */
class ResultFuture : CompletableFuture<Any?>() {

    /** Fails the future with [error]; true when this call settled it. */
    fun fail(error: Throwable): Boolean = completeExceptionally(error)

    /** Something told of a task's outcome. */
    interface Observer

    /** The observer that settles [future] with the task's result or error. */
    class Completer(val future: ResultFuture) : Observer
}
