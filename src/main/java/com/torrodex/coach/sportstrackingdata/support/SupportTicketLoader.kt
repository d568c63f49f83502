/*
 * Builds the user's full name and, when the user is connected, takes the profile from the auth
 * state, then asks the gateway for a support ticket.
 */
package com.torrodex.coach.sportstrackingdata.support

import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2
import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.coach.sportstrackingdata.ki.ZendeskConfig
import kotlinx.coroutines.flow.first

class SupportTicketLoader(
    private val contactSupportGateway: SupportGateway,
    private val preferencesManager: PreferenceStore,
    private val loginViewModel: AuthViewModel2
) {

    suspend fun loadSupportTicket(): ZendeskConfig? {
        val user = preferencesManager.observeUser().first()
        // Missing parts become empty strings, so a null user gives a single space and a missing
        // last name leaves a trailing space.
        val userName = "${user?.firstName ?: ""} ${user?.lastName ?: ""}"
        val authState = loginViewModel.userStateLiveData.value
        val deviceName =
            if (authState is AuthState.ConnectedState) authState.identityResponse.identity.profile else ""
        return contactSupportGateway.createSupportTicket(userName, deviceName)
    }
}
