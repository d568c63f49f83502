/*
 * Lets internal code obtain a connection, handed back as a Koin scope.
 */
package com.torrodex.coach.sportstrackingdata.connection2

import org.koin.core.scope.Scope

internal interface ConnectionProvider {
    fun getConnection(): Scope
}
