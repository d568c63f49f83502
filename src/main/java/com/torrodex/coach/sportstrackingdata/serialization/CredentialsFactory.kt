/*
 * Builds the connected auth state from an identity response and three tokens, adding a flag
 * computed from the profile fields.
 */
package com.torrodex.coach.sportstrackingdata.serialization

import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.auth2.Identity2
import com.torrodex.coach.sportstrackingdata.auth2.IdentityResponse

object CredentialsFactory {
    fun createCredentials(
        identity: IdentityResponse,
        token: String,
        refreshToken: String,
        idToken: String
    ): AuthState.ConnectedState {
        val profile = identity.identity
        // True when the first name, last name or language is empty, or the gender is NOT_KNOWN,
        // UNSPECIFIED or NOT_APPLICABLE; an empty language alone makes it true.
        val completeProfile = (profile.firstname.isEmpty()
                || profile.lastname.isEmpty()
                || profile.gender == Identity2.Gender.NOT_KNOWN
                || profile.gender == Identity2.Gender.UNSPECIFIED
                || profile.gender == Identity2.Gender.NOT_APPLICABLE
                || profile.language.isEmpty())
        return AuthState.ConnectedState(token, refreshToken, idToken, completeProfile, identity)
    }

}
