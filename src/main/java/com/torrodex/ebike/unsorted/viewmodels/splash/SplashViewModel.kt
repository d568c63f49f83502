/*
 * Holds the connectivity repository for the splash screen and exposes it under the
 * ConnectivityChecker type.
 */
package com.torrodex.ebike.unsorted.viewmodels.splash

import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import androidx.lifecycle.ViewModel
import com.torrodex.coach.sportstrackingdata.connectivity.ConnectivitySource as ConnectivityChecker

class SplashViewModel(connectivityRepository: ConnectivityRepository) : ViewModel() {
    /**
     * The assignment compiles only because ConnectivityRepository is a ConnectivityChecker.
     */
    val connectivityRepository: ConnectivityChecker = connectivityRepository
}
