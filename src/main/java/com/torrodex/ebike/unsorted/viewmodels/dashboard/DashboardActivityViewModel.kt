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
import com.torrodex.coach.sportstrackingdata.tour.AppStateProvider
import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker
import java.time.format.DateTimeFormatter

/**
 * View model for the dashboard activity; connection results are published through the
 * TrackingViewModel state typed by ConnectionResult.
 */
class DashboardActivityViewModel(
    private val connectivityRepository: ConnectivityRepository,
    private val getTourRideStateUseCase: AppStateProvider,
    private val shouldShowInAppReviewUseCase: InAppReviewUseCase,
    private val getInAppReviewConfig: ReviewRepositoryWrapper,
    private val updateInAppReviewConfig: SubmitReviewUseCase,
    private val initConfigStatusUseCase: CharCodeHolder,
    trackEventUseCase: AnalyticsTracker
) : TrackingViewModel<ConnectionResult>(trackEventUseCase) {

    /**
     * Starts as false rather than null, so observers get a defined value before anything is
     * posted.
     */
    private val mutableBooleanState = MutableLiveData(false)

    private val mutableReviewState = MutableLiveData<InAppReviewData>()
    /**
     * Exposed as read-only LiveData so only this view model can publish review data.
     */
    val reviewState: LiveData<InAppReviewData> = mutableReviewState

    /**
     * Formats timestamps as, for example, 2024-03-05 14:07:09, with a 24-hour clock and
     * zero-padded fields.
     */
    private val timestampFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
}
