/*
 * Maps a loaded list to a lookup of one name; the incoming list is ignored, and the search runs
 * over the cache's list on subscription.
 */
package com.torrodex.coach.sportstrackingdata.payload

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.Single
import io.reactivex.functions.Function

internal class CommandLookupFunction(private val cache: CommandCache, private val cmd: String) :
        Function<List<ConfigCommand>, Single<ConfigCommand>> {

    @Throws(Exception::class)
    override fun apply(commands: List<ConfigCommand>): Single<ConfigCommand> {
        return Single.fromCallable(FindCommandCallable(cache, cmd))
    }
}
