package com.torrodex.coach.sportstrackingdata.payload

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.f70.o
import com.torrodex.coach.sportstrackingdata.s60.t
import com.torrodex.coach.sportstrackingdata.validators.ArrayCommandValidator
import com.torrodex.coach.sportstrackingdata.validators.CommandCountValidator
import com.torrodex.coach.sportstrackingdata.validators.CommandIdValidator
import com.torrodex.coach.sportstrackingdata.validators.CommandParamsValidator
import com.torrodex.coach.sportstrackingdata.validators.CommandPayloadValidator
import com.torrodex.coach.sportstrackingdata.validators.CommandRequestValidator
import com.torrodex.coach.sportstrackingdata.validators.CommandResponseValidator
import com.torrodex.coach.sportstrackingdata.validators.CommandTypeValidator

/**
 * Takes a freshly parsed command list, runs every protocol validator over it, and only then makes
 * it the cache contents.
 */
internal class ProtocolCommandsLoader(private val cache: CommandCache) :
        com.torrodex.coach.sportstrackingdata.v60.e<List<ConfigCommand>, t<List<ConfigCommand>>> {
    /**
     * The commands here are the newly parsed list, not the cache contents; the cache keeps its old
     * entries until ReplaceCommandsAction runs. Every validator checks this same list, so a list
     * that fails any check never reaches the cache.
     */
    @Throws(Exception::class)
    override fun apply(commands: List<ConfigCommand>): t<List<ConfigCommand>> {
        // Each validator only runs once the previous one has completed
        val protocolValidation = com.torrodex.coach.sportstrackingdata.a70.b(ArrayCommandValidator(commands))
                .b(com.torrodex.coach.sportstrackingdata.a70.b(CommandIdValidator(commands)))
                .b(com.torrodex.coach.sportstrackingdata.a70.b(CommandTypeValidator(commands)))
                .b(com.torrodex.coach.sportstrackingdata.a70.b(CommandParamsValidator(commands)))
                .b(com.torrodex.coach.sportstrackingdata.a70.b(CommandCountValidator(commands)))
                .b(com.torrodex.coach.sportstrackingdata.a70.b(CommandRequestValidator(commands)))
                .b(com.torrodex.coach.sportstrackingdata.a70.b(CommandResponseValidator(commands)))
                .b(com.torrodex.coach.sportstrackingdata.a70.b(CommandPayloadValidator(commands)))

        // After a successful validation the cache is replaced and the commands are emitted
        return com.torrodex.coach.sportstrackingdata.a70.j(protocolValidation,
                com.torrodex.coach.sportstrackingdata.x60.a.d,
                ReplaceCommandsAction(cache, commands))
                .f(o(CommandListCallable(commands)))
    }
}
