/*
 * Exposes the connectivity repository to the live display activity as a ViewModel.
 */
package com.torrodex.ebike.ui.livedisplay

import androidx.lifecycle.ViewModel
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository

class LiveDisplayActivityViewModel(
    val connectivityRepository: ConnectivityRepository
): ViewModel()
