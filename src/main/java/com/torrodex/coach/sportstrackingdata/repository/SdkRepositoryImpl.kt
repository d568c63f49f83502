package com.torrodex.coach.sportstrackingdata.repository

import com.torrodex.coach.sportstrackingdata.auth2.IdentityPatchModel
import com.torrodex.coach.sportstrackingdata.auth2.IdentityResponse
import com.torrodex.coach.sportstrackingdata.identity.IdentityService

/**
 * Reads and updates the identity through the member API (`v1/identity/me`); errors reach the
 * caller unchanged, so AuthFlow's callers map them to CoachException.
 */
class SdkRepositoryImpl(private val identityService: IdentityService) : SdkRepository {

    /**
     * No catch here, so any exception from the service reaches the caller as is.
     */
    override suspend fun getIdentity(): IdentityResponse = identityService.getMe()

    /**
     * Returns the identity as the service sends it back after applying the patch.
     */
    override suspend fun updateIdentity(identityPatchModel: IdentityPatchModel): IdentityResponse =
        identityService.updateMe(identityPatchModel)
}
