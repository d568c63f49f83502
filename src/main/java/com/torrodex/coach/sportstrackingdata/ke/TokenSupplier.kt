package com.torrodex.coach.sportstrackingdata.ke

import kotlinx.coroutines.runBlocking

/**
 * Wraps a suspending block so it can be called synchronously; the calling thread is blocked
 * until the block completes.
 */
internal class TokenSupplier(
    private val block: suspend () -> String?,
) : () -> String? {
    /**
     * Exceptions thrown by block propagate to whoever calls invoke.
     */
    override fun invoke(): String? = runBlocking { block() }
}
