package com.torrodex.coach.sportstrackingdata.tourdetail

import android.content.Context
import android.net.Uri

import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.ride.tour.detail.TourDetailViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun TourDetailViewModel.exportTour(uri: Uri?, tour: Tour?, tourTitle: String?, context: Context?) {
    // The loading flag is raised before either branch runs, so each launched task must clear it.
    mutableState.update { it.copy(isLoading = true) }
    // With a uri the picked GPX file is read from there; without one the saved tour is shown.
    if (uri != null) {
        viewModelScope.launch { loadGpx(uri, context, tourTitle) }
    } else {
        viewModelScope.launch { prepareGpx(tour) }
    }
}
