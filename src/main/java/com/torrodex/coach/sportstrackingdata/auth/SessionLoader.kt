/*
 * Sends the stored identity patch through the login service obtained from the state holder and
 * returns its untyped result.
 */
package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.auth2.IdentityPatchModel

internal class SessionLoader(
    private val store: AuthViewModel2,
    private val identity: IdentityPatchModel
) {

    suspend fun load(): Any? {
        val service = store.getLoginService()
        return service.updateIdentity(identity)
    }
}
