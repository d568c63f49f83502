package com.torrodex.coach.sportstrackingdata.livedisplay4

import androidx.lifecycle.MutableLiveData
import com.google.android.material.button.MaterialButton
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.connection.ConnectDeviceResult
import com.torrodex.coach.sportstrackingdata.databinding.ConnectingBaseBinding
import kotlinx.coroutines.flow.Flow

/**
 * Connects to the last known bike: the results of the attempt, a single NoPreviousDeviceError when
 * no bike is known.
 */
suspend fun ConnectivityRepository.observeConnectionState(tracking: Boolean): Flow<ConnectDeviceResult> =
    getConnectedBike(tracking)

/**
 * Hands [value] to the observers on the main thread; callable from any thread.
 */
internal fun <T> MutableLiveData<T>.send(value: T) = postValue(value)

/**
 * The cancel button of live_display_connecting_fragment (id btnCancel).
 */
internal val ConnectingBaseBinding.btnCancel: MaterialButton get() = actionButton
