/*
 * Returns the same fixed UUID on every call, for example for Single.fromCallable.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import java.util.UUID
import java.util.concurrent.Callable

internal class UuidCallable(private val uuid: UUID) : Callable<UUID> {
    override fun call() = uuid
}
