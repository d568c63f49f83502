/*
 * Returns the first cached command whose identifier equals the name; if none matches, first throws
 * NoSuchElementException and the Single fails.
 */
package com.torrodex.coach.sportstrackingdata.payload

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import java.util.concurrent.Callable

internal class FindCommandCallable(private val cache: CommandCache, private val cmd: String) : Callable<ConfigCommand> {

    @Throws(Exception::class)
    override fun call(): ConfigCommand {
        return cache.commands.first { it.identifier == cmd }
    }
}
