/*
 * Resolves protocol commands by identifier name and loads them lazily. The first lookup parses
 * protocolSource, runs the validator chain and fills commands. Later lookups read that list.
 * ProtocolCommandsLoader, ReplaceCommandsAction and FindCommandCallable all share this one mutable
 * list.
 */
package com.torrodex.coach.sportstrackingdata.payload

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.configvalidation.ConfigSource
import io.reactivex.Single
import com.torrodex.coach.sportstrackingdata.blebonding.ConstantCallable as CommandCallable
import com.torrodex.coach.sportstrackingdata.identifier.EnumIdentifiable

class CommandCache(val protocolSource: ConfigSource) {

    /**
     * Starts empty, and an empty list is what makes a miss trigger parsing.
     */
    val commands: ArrayList<ConfigCommand> = ArrayList()

    constructor(json: String) : this(ConfigSource.StringSource(json))

    fun getCommand(cmd: EnumIdentifiable<*>): Single<ConfigCommand> {
        // Throws immediately, outside the returned Single, if the identifier is null.
        val cmdName = cmd.identifier!!.name

        val cacheCommand = commands.firstOrNull { it.identifier == cmdName }

        return if (cacheCommand != null) {
            Single.fromCallable(CommandCallable(cacheCommand))
        } else {
            // Commands are parsed and validated only when nothing has been loaded yet
            val loader: Single<List<ConfigCommand>> = if (commands.isNotEmpty()) {
                Single.fromCallable(CommandsSupplier(this))
            } else {
                val parser = Single.create(ProtocolParseTask(protocolSource))

                parser.flatMap(ProtocolCommandsLoader(this))
            }

            loader.flatMap(CommandLookupFunction(this, cmdName))
        }
    }

    /**
     * Same as [getCommand].
     */
    fun provideCommand(cmd: EnumIdentifiable<*>): Single<ConfigCommand> = getCommand(cmd)
}
