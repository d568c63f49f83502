package com.torrodex.ride.tour.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.tours.TourSummaryProvider as DaoRef
import com.torrodex.coach.sportstrackingdata.tours.TourGpxSource
import com.torrodex.coach.sportstrackingdata.tours.TourRefreshUseCase as TourHolder
import com.torrodex.coach.sportstrackingdata.tours.TourUpdateUseCase as TourRepository
import com.torrodex.coach.sportstrackingdata.tourdetail.TourDetailState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class TourDetailViewModel(
    private val parseGpxFileUseCase: TourGpxSource,
    private val addTourToHistoryUseCase: DaoRef,
    private val renameTourUseCase: TourRepository,
    private val deleteTourFromHistoryUseCase: TourHolder
) : ViewModel() {

    private val state = MutableStateFlow(TourDetailState())
    /**
     * Eagerly mirrors state from construction; nothing in this class updates state, so stateFlow
     * stays at the default TourDetailState().
     */
    val stateFlow = state.stateIn(viewModelScope, SharingStarted.Eagerly, TourDetailState())
}
