package com.torrodex.coach.sportstrackingdata.qa

/**
 * Gives the host app's current version.
 */
fun interface AppVersionProvider {
    /**
     * Non-null; as a fun interface it can be given as a lambda.
     */
    fun getVersion(): String
}
