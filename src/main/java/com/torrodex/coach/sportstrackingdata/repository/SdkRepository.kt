package com.torrodex.coach.sportstrackingdata.repository

import com.torrodex.coach.sportstrackingdata.auth2.IdentityPatchModel
import com.torrodex.coach.sportstrackingdata.auth2.IdentityResponse

/**
 * The signed-in member's identity as the login SDK reads and updates it; AuthFlow checks the
 * authorization and the tokens around each call.
 */
interface SdkRepository {

    /**
     * Suspends while the identity is read; failures reach the caller as thrown exceptions, not as
     * results.
     */
    suspend fun getIdentity(): IdentityResponse

    suspend fun updateIdentity(identityPatchModel: IdentityPatchModel): IdentityResponse
}
