package com.torrodex.coach.sportstrackingdata.connection2

import com.torrodex.coach.sportstrackingdata.logging2.Scope

/**
 * Single accessor for the current connection, returned as a Scope.
 */
internal interface ConnectionProvider {
    fun getConnection(): Scope
}
