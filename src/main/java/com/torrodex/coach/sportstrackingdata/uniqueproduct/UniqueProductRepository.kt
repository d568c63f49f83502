/*
 * Fetches unique-product data for an apic. The token comes from the current value of the auth view
 * model's LiveData. The call returns the DTO, or null after logging any failure.
 */
package com.torrodex.coach.sportstrackingdata.uniqueproduct

import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2
import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.logging.Logger
import kotlinx.coroutines.ensureActive
import com.torrodex.ebike.unsorted.core.eridebff.model.BffV1UniqueProductDto
import kotlin.coroutines.coroutineContext

class UniqueProductRepository(
    private val service: UniqueProductApi,
    private val loginViewModel: AuthViewModel2
) {
    suspend fun fetchUniqueProduct(apic: String): BffV1UniqueProductDto? {
        return try {
            // Only the authorized and connected states carry a token; any other state, or a
            // LiveData with no value yet, falls back to an empty token and the request is still
            // sent.
            val token = when (val authState = loginViewModel.userStateLiveData.value) {
                is AuthState.AuthorizedState -> authState.token
                is AuthState.ConnectedState -> authState.token
                else -> ""
            }
            // Only a fixed message is logged, never the token itself.
            Logger.instance.info("using token")
            service.getUniqueProduct(
                token = "Bearer $token",
                apic = apic
            )
        } catch (e: Exception) {
            // Rethrows CancellationException if this coroutine was cancelled, so cancellation is
            // not turned into a null result; any other failure is logged and yields null.
            coroutineContext.ensureActive()
            Logger.instance.error(e, "Error getting unique product info")
            null
        }
    }
}
