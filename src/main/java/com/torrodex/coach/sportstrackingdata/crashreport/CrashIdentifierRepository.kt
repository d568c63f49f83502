/*
 * Suspending storage for one crash-report identifier string, which is null while unset.
 */
package com.torrodex.coach.sportstrackingdata.crashreport

public interface CrashIdentifierRepository {

    public suspend fun getIdentifier(): String?

    public suspend fun setIdentifier(identifier: String)

}
