package com.torrodex.ride.tour.detail

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.tours.TourSummaryProvider as DaoRef
import com.torrodex.coach.sportstrackingdata.tours.TourGpxSource
import com.torrodex.coach.sportstrackingdata.tours.TourRefreshUseCase as TourHolder
import com.torrodex.coach.sportstrackingdata.tours.TourUpdateUseCase as TourRepository
import com.torrodex.coach.sportstrackingdata.tourdetail.TourDetailState
import com.torrodex.coach.sportstrackingdata.tourdetail.LoadGpxLambda
import com.torrodex.coach.sportstrackingdata.tourdetail.SaveTourSuspendLambda
import com.torrodex.coach.sportstrackingdata.tourdetail.SetTourSuspendLambda
import com.torrodex.coach.sportstrackingdata.tour.Tour
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class TourDetailViewModel(
    private val parseGpxFileUseCase: TourGpxSource,
    val addTourToHistoryUseCase: DaoRef,
    private val renameTourUseCase: TourRepository,
    private val deleteTourFromHistoryUseCase: TourHolder
) : ViewModel() {

    val state = MutableStateFlow(TourDetailState())
    /**
     * Eagerly mirrors state from construction; the load, prepare and rename tasks update state.
     */
    val stateFlow = state.stateIn(viewModelScope, SharingStarted.Eagerly, TourDetailState())

    /** The same state, under the name the export task uses. */
    val mutableState: MutableStateFlow<TourDetailState> get() = state

    /** Renames a saved tour. */
    val updateTourUseCase: TourRepository get() = renameTourUseCase

    /** Removes a tour from the history. */
    val tourUseCase: TourHolder get() = deleteTourFromHistoryUseCase

    /** Reads and parses the GPX file off the main thread and shows it as a new tour named name. */
    suspend fun loadGpx(uri: Uri, context: Context?, name: String?) =
        withContext(Dispatchers.IO) { LoadGpxLambda(uri, context, this@TourDetailViewModel, name)() }

    /** Shows a tour that is already in the history. */
    fun prepareGpx(tour: Tour?) = SetTourSuspendLambda(this, tour)()

    /** Stores the map snapshot and adds the tour to the history, off the main thread. */
    fun saveSnapshot(tour: Tour, snapshot: Bitmap?, context: Context) {
        viewModelScope.launch(Dispatchers.IO) { SaveTourSuspendLambda(snapshot, context, tour, this@TourDetailViewModel)() }
    }
}
