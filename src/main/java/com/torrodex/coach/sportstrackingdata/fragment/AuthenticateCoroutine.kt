/*
 * Runs one login attempt. It marks the auth state as loading and checks that the active network
 * has a cellular, Wi-Fi or Ethernet transport. Without one, it shows a snackbar and cancels.
 * Otherwise it requests consent and starts client authorization with a LoginResultHandler.
 */
package com.torrodex.coach.sportstrackingdata.fragment

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.torrodex.coach.sportstrackingdata.auth.authorizeClient
import com.torrodex.coach.sportstrackingdata.authflow.LoginResultHandler
import com.torrodex.coach.sportstrackingdata.uiutils.showSnackbar
import com.torrodex.ebike.R
import com.torrodex.ebike.unsorted.viewmodels.authent.AuthState

suspend fun IntroFragment.AuthenticateCoroutine() {
    authViewModel.apply {
        // Set before the network check, so the no-connection branch must reset it to Cancelled.
        authState.value = AuthState.Loading

        val connectivityManager = androidx.core.content.ContextCompat.getSystemService(
            requireContext(),
            ConnectivityManager::class.java
        )
        val networkCapabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Null capabilities count as offline; they come from a missing service or no active
        // network.
        val hasInternet = networkCapabilities != null && (
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            )

        if (hasInternet.not()) {
            val networkRequiredMessage = getString(R.string.snackbar_network_required)
            this@AuthenticateCoroutine.showSnackbar(networkRequiredMessage)
            // Without this reset, the state would stay Loading after the early return.
            authViewModel.authState.value = AuthState.Cancelled
            return
        }

        requestConsent(requireActivity())

        timber.log.Timber.d("Request authenticate")
        loginViewModel.authorizeClient(LoginResultHandler(this))
    }
}
