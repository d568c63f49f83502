/*
 * Supplies the cache's own commands list rather than a separate list, so callers see later
 * in-place changes.
 */
package com.torrodex.coach.sportstrackingdata.payload

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import java.util.concurrent.Callable

internal class CommandsSupplier(private val cache: CommandCache) : Callable<MutableList<ConfigCommand>> {

    @Throws(Exception::class)
    override fun call(): MutableList<ConfigCommand> {
        return cache.commands
    }
}
