package com.torrodex.coach.sportstrackingdata.chunktransfer

import io.reactivex.functions.Function

/**
 * Passes a device reply on unchanged, typed as the value the caller knows it holds (the upgrade
 * header's reply is the chunk index to resume from).
 */
internal class IdentityMapper<T : Any> : Function<Any, T> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): T = t as T
}
