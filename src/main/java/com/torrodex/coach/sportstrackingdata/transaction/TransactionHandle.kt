package com.torrodex.coach.sportstrackingdata.transaction

/**
 * A transaction as its source exposes it: the handle callers get for the current transaction.
 */
interface TransactionHandle
