/*
 * Validates a freshly parsed command list and installs it in the cache only if every check passes.
 * Eight validators are wrapped as Completables and chained, so the first failure stops the chain
 * and the Single errors without touching the cache. After success, ReplaceCommandsAction runs,
 * then the same list is emitted for CommandLookupFunction.
 */
package com.torrodex.coach.sportstrackingdata.payload

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.Completable
import io.reactivex.Single
import com.torrodex.coach.sportstrackingdata.blebonding.ConstantCallable as CommandListCallable
import io.reactivex.functions.Function
import com.torrodex.coach.sportstrackingdata.validators.ArrayCommandValidator
import com.torrodex.coach.sportstrackingdata.validators.CommandCountValidator
import com.torrodex.coach.sportstrackingdata.validators.CommandIdValidator
import com.torrodex.coach.sportstrackingdata.validators.CommandParamsValidator
import com.torrodex.coach.sportstrackingdata.validators.CommandPayloadValidator
import com.torrodex.coach.sportstrackingdata.validators.CommandRequestValidator
import com.torrodex.coach.sportstrackingdata.validators.CommandResponseValidator
import com.torrodex.coach.sportstrackingdata.validators.CommandTypeValidator

/**
 * Used by CommandCache as the flatMap step after parsing, and holds the cache so that a validated
 * list can replace its contents.
 */
internal class ProtocolCommandsLoader(private val cache: CommandCache) :
        Function<List<ConfigCommand>, Single<List<ConfigCommand>>> {
    /**
     * Nothing runs until subscription; the andThen chain fixes execution order from
     * ArrayCommandValidator through CommandPayloadValidator.
     */
    @Throws(Exception::class)
    override fun apply(commands: List<ConfigCommand>): Single<List<ConfigCommand>> {
        // Each validator only runs once the previous one has completed
        val protocolValidation = Completable.create(ArrayCommandValidator(commands))
                .andThen(Completable.create(CommandIdValidator(commands)))
                .andThen(Completable.create(CommandTypeValidator(commands)))
                .andThen(Completable.create(CommandParamsValidator(commands)))
                .andThen(Completable.create(CommandCountValidator(commands)))
                .andThen(Completable.create(CommandRequestValidator(commands)))
                .andThen(Completable.create(CommandResponseValidator(commands)))
                .andThen(Completable.create(CommandPayloadValidator(commands)))

        // After a successful validation the cache is replaced and the commands are emitted
        return protocolValidation.doOnComplete(
                ReplaceCommandsAction(cache, commands))
                .andThen(Single.fromCallable(CommandListCallable(commands)))
    }
}
