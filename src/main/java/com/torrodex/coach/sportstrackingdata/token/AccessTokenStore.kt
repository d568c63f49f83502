package com.torrodex.coach.sportstrackingdata.token

import com.torrodex.coach.sportstrackingdata.ke.DeviceRegistry
import com.torrodex.coach.sportstrackingdata.ke.TokenSupplier

/**
 * Hands the signed-in user's access token to the connected-device (IoT) layer, which reads it
 * through DeviceRegistry.currentToken() each time it calls its backend.
 */
object AccessTokenStore {

    @JvmStatic
    fun setAccessTokenProvider(provider: suspend () -> String?) {
        // A later call replaces the provider set before; the provider may return null.
        DeviceRegistry.tokenProvider = TokenSupplier(provider)
    }
}
