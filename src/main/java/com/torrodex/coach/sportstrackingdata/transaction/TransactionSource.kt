package com.torrodex.coach.sportstrackingdata.transaction

/**
 * Gives the transaction current for the caller, or null when there is none.
 */
interface TransactionSource {
    /**
     * Implementations decide what is current for the caller; callers must handle null.
     */
    fun currentTransaction(): TransactionHandle?
}
