package com.torrodex.coach.sportstrackingdata.payload

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.f70.o

internal class CommandLookupFunction(private val cache: CommandCache, private val cmd: String) :
        com.torrodex.coach.sportstrackingdata.v60.e<List<ConfigCommand>, o<ConfigCommand>> {

    /**
     * The incoming list is ignored; the lookup reads the cache by name, so the cache must already
     * hold the commands.
     */
    @Throws(Exception::class)
    override fun apply(commands: List<ConfigCommand>): o<ConfigCommand> {
        return o(FindCommandCallable(cache, cmd))
    }
}
