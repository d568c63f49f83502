/*
 * Predicate that keeps only the byte arrays TransactionManagerImpl.isResponseMatch accepts for
 * this command.
 */
package com.torrodex.coach.sportstrackingdata.ble2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import io.reactivex.functions.Predicate

class CommandResponseFilter(private val filter: TransactionManagerImpl, private val configCommand: ConfigCommand) : Predicate<Any> {
    override fun test(r: Any): Boolean {
        // Items must be ByteArray; other types throw ClassCastException.
        return filter.isResponseMatch(configCommand, r as ByteArray)
    }

}
