/*
 * Holds the debug screen's state as a private mutable flow of DebugState and exposes it as a
 * read-only StateFlow shared in viewModelScope.
 */
package com.torrodex.ebike.ui.debug

import com.torrodex.coach.sportstrackingdata.debug.DebugState
import com.torrodex.coach.sportstrackingdata.playback.PlaybackStateHolder as UpdateIsEnrollmentFeatureAvailableUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.debugging.TourSessionSource as UpdateIsToursFeatureAvailableUseCase
import com.torrodex.coach.sportstrackingdata.tours.TourStateProvider as IsEnrollmentAvailableUseCase
import com.torrodex.coach.sportstrackingdata.tours.TourListProvider as IsToursFeatureAvailableUseCase

/**
 * The constructor parameters carry no val or var, so they are visible only while the object is
 * being constructed and not to later methods.
 */
class DebugViewModel(
    isToursFeatureAvailableUseCase: IsToursFeatureAvailableUseCase,
    updateIsToursFeatureAvailableUseCase: UpdateIsToursFeatureAvailableUseCase,
    isEnrollmentAvailableUseCase: IsEnrollmentAvailableUseCase,
    updateIsEnrollmentFeatureAvailableUseCase: UpdateIsEnrollmentFeatureAvailableUseCase
) : ViewModel() {

    /**
     * Starts at a default DebugState(), and only this class can write it; because state is shared
     * Eagerly, collection begins when the view model is built and ends when viewModelScope is
     * cancelled.
     */
    private val _state = MutableStateFlow(DebugState())
    /**
     * Exposed as read-only state started in viewModelScope with DebugState() as its value until
     * the source emits; both initial values match.
     */
    val state = _state.stateIn(viewModelScope, SharingStarted.Eagerly, DebugState())
}
