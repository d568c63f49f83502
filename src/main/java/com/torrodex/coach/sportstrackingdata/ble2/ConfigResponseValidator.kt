/*
 * Combines a no-op ConfigResult listener with an RxJava byte-array predicate that defers to
 * TransactionManagerImpl.isResponseMismatch for the stored command.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.common.callback.Listener
import com.torrodex.coach.sportstrackingdata.config.ConfigResult
import io.reactivex.functions.Predicate
import java.io.IOException

class ConfigResponseValidator(
    val transactionManager: TransactionManagerImpl,
    val configCommand: ConfigCommand
) : Listener<ConfigResult>, Predicate<ByteArray> {
    // The result itself is not used here
    override fun invoke(configResult: ConfigResult) {}

    /**
     * An IOException thrown here reaches RxJava as an error on the stream, not as a true or false
     * answer.
     */
    @Throws(IOException::class)
    override fun test(bytes: ByteArray): Boolean {
        return TransactionManagerImpl.isResponseMismatch(configCommand, bytes)
    }
}
