/*
 * Wraps TransactionManagerImpl.parseResponse as an RxJava Function bound to one config command and
 * its skip-invalid-responses settings.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.transaction.SkipInvalidResponsesParameters
import io.reactivex.functions.Function
import io.reactivex.Maybe

class ConfigResponseDecoder(
    val transactionManager: TransactionManagerImpl,
    val configCommand: ConfigCommand,
    val skipInvalidResponses: SkipInvalidResponsesParameters
) : Function<ByteArray, Maybe<Pair<String, Map<String, Any>>>> {
    /**
     * Whether the Maybe emits a value or completes empty is decided by parseResponse alone; this
     * method adds no filtering of its own.
     */
    override fun apply(bytes: ByteArray): Maybe<Pair<String, Map<String, Any>>> {
        return this.transactionManager.parseResponse(
            bytes,
            configCommand,
            skipInvalidResponses
        )
    }
}
