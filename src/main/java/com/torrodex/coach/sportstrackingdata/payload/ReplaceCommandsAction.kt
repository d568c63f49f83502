/*
 * Replaces the cache contents in place; clear then addAll keeps one list instance, so lists from
 * CommandsSupplier see the update.
 */
package com.torrodex.coach.sportstrackingdata.payload

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.functions.Action

internal class ReplaceCommandsAction(private val cache: CommandCache, private val commands: List<ConfigCommand>) :
        Action {

    @Throws(Exception::class)
    override fun run() {
        cache.commands.clear()
        cache.commands.addAll(commands)
    }
}
