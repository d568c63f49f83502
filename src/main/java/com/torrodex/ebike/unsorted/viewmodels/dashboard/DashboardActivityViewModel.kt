/*
 * Holds the dashboard activity's state: the connection result kept in the state inherited from
 * TrackingViewModel, and in-app review data. It also gives the activity and its helper actions
 * access to tour ride state and to the review config use cases. Review data reaches
 * mutableReviewState only after collectActivityFlowOnViewModelCoroutine has started
 * CollectActivityFlowAction.
 */
package com.torrodex.ebike.unsorted.viewmodels.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewData
import com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewUseCase
import com.torrodex.coach.sportstrackingdata.bluetooth4.TrackingViewModel
import com.torrodex.coach.sportstrackingdata.dashboard.ConnectionResult
import com.torrodex.coach.sportstrackingdata.reviewusecases.CharCodeHolder
import com.torrodex.coach.sportstrackingdata.reviewusecases.ReviewRepositoryWrapper
import com.torrodex.coach.sportstrackingdata.reviewusecases.SubmitReviewUseCase
import com.torrodex.coach.sportstrackingdata.tours.AppStateProvider
import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker
import com.torrodex.coach.sportstrackingdata.dashboard.CollectActivityFlowAction
import com.torrodex.coach.sportstrackingdata.tour.Tour
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.time.format.DateTimeFormatter

class DashboardActivityViewModel(
    val connectivityRepository: ConnectivityRepository,
    private val getTourRideStateUseCase: AppStateProvider,
    val shouldShowInAppReviewUseCase: InAppReviewUseCase,
    private val getInAppReviewConfig: ReviewRepositoryWrapper,
    private val updateInAppReviewConfig: SubmitReviewUseCase,
    private val initConfigStatusUseCase: CharCodeHolder,
    trackEventUseCase: AnalyticsTracker
) : TrackingViewModel<ConnectionResult>(trackEventUseCase) {

    private val mutableBooleanState = MutableLiveData(false)

    /**
     * Public and mutable so that the collecting action can write into it. Observers should use
     * reviewState, which is the same object typed read-only.
     */
    val mutableReviewState = MutableLiveData<InAppReviewData>()
    val reviewState: LiveData<InAppReviewData> = mutableReviewState

    /**
     * Formats year-month-day and 24-hour time to the second, with no zone or fraction. It needs a
     * value with both date and time fields, so formatting a LocalDate throws.
     */
    val timestampFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * Result of the connection check made when the ride button is pressed.
     */
    val connectionState: MutableLiveData<ConnectionResult> get() = state

    /**
     * Observed by the activity: Connected starts the ride, Disconnected explains that no bike is
     * paired.
     */
    val reviewEvent: LiveData<ConnectionResult> get() = state

    /**
     * These getters expose the private constructor parameters to code outside the class.
     */
    val tourRideStateUseCase: AppStateProvider get() = getTourRideStateUseCase

    val fetchInAppReviewUseCase: ReviewRepositoryWrapper get() = getInAppReviewConfig

    /**
     * Returns the same object as fetchInAppReviewUseCase.
     */
    val getInAppReviewConfigUseCase: ReviewRepositoryWrapper get() = getInAppReviewConfig

    val updateInAppReviewConfigUseCase: SubmitReviewUseCase get() = updateInAppReviewConfig

    /**
     * Publishes the in-app review state into [reviewState] for as long as this view model lives.
     */
    fun collectActivityFlowOnViewModelCoroutine() {
        // No job is kept here, so each call starts another collection alongside any earlier one.
        // All of them stop only when the view model is cleared.
        viewModelScope.launch {
            CollectActivityFlowAction(this@DashboardActivityViewModel)()
        }
    }

    /**
     * The tour being ridden, if a tour ride is in progress.
     */
    suspend fun getOngoingTour(): Tour? = getTourRideStateUseCase.getOngoingTour()
}
