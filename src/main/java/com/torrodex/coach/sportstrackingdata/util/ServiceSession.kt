package com.torrodex.coach.sportstrackingdata.util

import org.koin.core.Koin

/**
 * The started dependency container, as the SDK components see it when they look it up. Every
 * accessor gives the same container; the names are those of the callers.
 */
class ServiceSession(private val container: Koin) {

    /**
     * All six return the same instance; no accessor starts, copies or resolves anything on its
     * own.
     */
    fun value(): Koin = container

    fun getValue(): Koin = container

    fun resolveSession(): Koin = container

    fun resolveTable(): Koin = container

    fun resolveFacade(): Koin = container

    fun f(): Koin = container
}
