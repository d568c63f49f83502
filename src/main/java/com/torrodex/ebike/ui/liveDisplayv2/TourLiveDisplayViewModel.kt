/*
 * Holds the live tour ride's state and runs its actions. Position, display state and recording
 * state live in state flows, the latter two mirrored eagerly into read-only StateFlows in
 * viewModelScope, while the local venture id sits in a private field. startOrResumeVenture must
 * run first, since it sets that id, which resumeRide and durationSeconds read; pause, save,
 * finish, resume and bike connection each launch a coroutine in viewModelScope. Helpers in the
 * companion object format distances, parse durations and choose assistance icons.
 */
package com.torrodex.ebike.ui.liveDisplayv2

import androidx.annotation.DrawableRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.connectivity.ConnectivityUseCase
import com.torrodex.coach.sportstrackingdata.connectivity.MetricsReporter
import com.torrodex.coach.sportstrackingdata.connectivity.RemoteServiceAdapter
import com.torrodex.coach.sportstrackingdata.connectivity.SessionFlowProvider
import com.torrodex.coach.sportstrackingdata.connectivity.VentureStatusUseCase
import com.torrodex.coach.sportstrackingdata.connectivity.VentureSyncUseCase
import com.torrodex.coach.sportstrackingdata.livedisplay.RecordingState
import com.torrodex.coach.sportstrackingdata.reviewusecases.ReviewRepositoryHolder
import com.torrodex.coach.sportstrackingdata.tours.TourPlaybackHolder as PersistTourRideUseCase
import com.torrodex.coach.sportstrackingdata.venture2.LatestVentureLoader
import com.torrodex.coach.sportstrackingdata.venture2.VentureDataSource
import com.torrodex.coach.sportstrackingdata.venture2.VentureUpdater
import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.ebike.R
import com.torrodex.coach.sportstrackingdata.livedisplay.FinishRideTask
import com.torrodex.coach.sportstrackingdata.livedisplay.SaveLastValueTask
import com.torrodex.coach.sportstrackingdata.livedisplay.pauseActivity
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.torrodex.ebike.ui.service.localventure.VentureForegroundService
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import javax.inject.Inject

@HiltViewModel
class TourLiveDisplayViewModel @Inject constructor(
    val getBikeLiveInfoUseCase: SessionFlowProvider,
    val ventureForegroundServiceLifecycleManager: VentureForegroundService.ServiceLauncher,
    private val startOrGetLocalVentureUseCase: VentureDataSource,
    private val getOngoingAndDisconnectedLocalVentureIdUseCase: LatestVentureLoader,
    private val initialiseLocalVentureUseCase: VentureUpdater,
    val deleteVentureUseCase: VentureStatusUseCase,
    val finishVentureUseCase: VentureSyncUseCase,
    val pauseRideUseCase: MetricsReporter,
    private val resumeRideUseCase: RemoteServiceAdapter,
    private val savedStateHandle: SavedStateHandle,
    val connectBikeUseCase: ConnectivityUseCase,
    val persistTourRideUseCase: PersistTourRideUseCase,
    private val checkForInAppReviewAfterVenture: ReviewRepositoryHolder
) : ViewModel() {

    /**
     * Written only through updateCurrentLocation and exposed read-only as bikeLiveInfoFlow.
     */
    private val _bikeLiveInfoFlow = MutableStateFlow<Point?>(null)

    val tourStateFlow = MutableStateFlow(LiveDisplayState())
    /**
     * Mirrors tourStateFlow; SharingStarted.Eagerly starts collecting in viewModelScope at once,
     * so the value tracks updates even with no subscribers, starting from a fresh
     * LiveDisplayState().
     */
    val distanceState = tourStateFlow.stateIn(
        viewModelScope, SharingStarted.Eagerly, LiveDisplayState()
    )

    val assistanceFlow = MutableStateFlow(RecordingState.RUNNING)
    /**
     * The same eager mirror for assistanceFlow, starting at RecordingState.RUNNING.
     */
    val assistanceState = assistanceFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        RecordingState.RUNNING
    )

    /**
     * Null until startOrResumeVenture assigns it.
     */
    private var localVentureId: Long? = null

    var distanceKm: Double? = null
    var durationText: String? = null

    /** The bike's current position on the map, null until the map reports one. */
    val bikeLiveInfoFlow: StateFlow<Point?> = _bikeLiveInfoFlow.asStateFlow()

    /** The local id of the tour's venture, the session the live tiles observe. */
    val durationSeconds: Long? get() = localVentureId

    /**
     * Gives public read access to the private constructor dependency.
     */
    val checkForInAppReviewAfterVentureUseCase: ReviewRepositoryHolder get() = checkForInAppReviewAfterVenture

    fun updateCurrentLocation(point: Point) {
        _bikeLiveInfoFlow.value = point
    }

    /**
     * Delegates to the companion function, as getAssistanceIconRes and startOrResumeVenture also
     * do; a companion function can read this class's private members through the model argument.
     */
    fun formatDistance(distanceKm: Double): String = formatDistance(this, distanceKm)

    @DrawableRes
    fun getAssistanceIconRes(assistanceMode: Int?): Int = getAssistanceIconRes(this, assistanceMode)

    /**
     * Suspends in the caller's coroutine rather than launching its own, so the caller must let it
     * finish before resumeRide can find an id.
     */
    suspend fun startOrResumeVenture(remoteVentureId: String) = startOrResumeVenture(this, remoteVentureId)

    fun pauseRide() {
        // Launched in viewModelScope, so the pause is cancelled if the view model is cleared
        // first.
        viewModelScope.launch { pauseActivity() }
    }

    /** Stops the ride and sends it (the bike-sync button). */
    fun saveLastValue() {
        viewModelScope.launch { SaveLastValueTask(this@TourLiveDisplayViewModel)() }
    }

    /** Stops the ride and deletes it (the finish-flag button). */
    fun finishRide() {
        viewModelScope.launch { FinishRideTask(this@TourLiveDisplayViewModel)() }
    }

    fun startBikeConnection() {
        // Each call launches a new collector; a second call does not stop the first.
        viewModelScope.launch { ConnectionStatusCollector(this@TourLiveDisplayViewModel).start() }
    }

    fun resumeRide() {
        viewModelScope.launch {
            // Does nothing until startOrResumeVenture has set the id.
            localVentureId?.let {
                resumeRideUseCase(it, ActivityState.RUNNING)
            }
        }
    }

    companion object {
        fun formatDistance(model: TourLiveDisplayViewModel, distanceKm: Double): String {
            // The pattern keeps at most one fraction digit, using the default locale's separator
            // and HALF_EVEN rounding: 12.34 gives "12.3" in an English locale.
            val decimalFormat = DecimalFormat("#.#")
            val formattedDistance = decimalFormat.format(distanceKm)
            // Any value that rounds to zero, such as 0.04, formats as "0" and is replaced by
            // "0,0".
            return if (formattedDistance == "0") {
                "0,0"
            } else {
                formattedDistance
            }
        }

        private suspend fun startOrResumeVenture(
            model: TourLiveDisplayViewModel,
            remoteVentureId: String,
        ) {
            // True only when the saved state holds Boolean true; a missing key or false leaves the
            // service launch below enabled.
            val shouldFinishV =
                model.savedStateHandle.get<Boolean>("ARGS_FINISH_VENTURE") == true
            // Prefers the id from getOngoingAndDisconnectedLocalVentureIdUseCase and falls back to
            // initialiseLocalVentureUseCase with remoteVentureId only when that is null; if both
            // give null, the id stays null and neither call below runs.
            model.localVentureId =
                (model.getOngoingAndDisconnectedLocalVentureIdUseCase()
                    ?: model.initialiseLocalVentureUseCase(remoteVentureId))
            // The foreground service is started for the id only when the venture is not being
            // finished.
            if (!shouldFinishV) {
                model.localVentureId?.let { l -> model.ventureForegroundServiceLifecycleManager(l) }
            }
            // Runs in both cases, after the id is stored, so resumeRide can already use it.
            model.localVentureId?.let { l -> model.startOrGetLocalVentureUseCase(l) }
        }

        fun parseDuration(duration: String?): Long? {
            // A null duration returns null before any splitting.
            val parts = duration?.split(":") ?: return null
            // The part count picks the format: "12:34" is 12*60+34 = 754 seconds, "1:02:03" is
            // 3600+120+3 = 3723; any other count returns null. A part that is not a whole number
            // makes toLong throw NumberFormatException.
            return when (parts.size) {
                2 -> {
                    val minutes = parts[0].toLong()
                    val seconds = parts[1].toLong()
                    minutes * 60 + seconds
                }

                3 -> {
                    val hours = parts[0].toLong()
                    val minutes = parts[1].toLong()
                    val seconds = parts[2].toLong()
                    hours * 3600 + minutes * 60 + seconds
                }

                else -> null // Invalid format
            }
        }

        @DrawableRes
        fun getAssistanceIconRes(model: TourLiveDisplayViewModel, assistanceMode: Int?): Int {
            // Modes 1 to 4 each pick their own icon; 0, null and any other value give the off
            // icon.
            return when (assistanceMode) {
                1 -> R.drawable.ic_assistance_eco_navigation
                2 -> R.drawable.ic_assistance_tour_navigation
                3 -> R.drawable.ic_assistance_sport_navigation
                4 -> R.drawable.ic_assistance_turbo_navigation
                0 -> R.drawable.ic_assistance_off_navigation
                else -> R.drawable.ic_assistance_off_navigation
            }
        }
    }
}
