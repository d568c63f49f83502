/*
 * Turns one local bike venture into a stream of screen states for the live display. startVenture
 * picks the latest ongoing or disconnected venture id, or takes the id returned by refreshVenture.
 * Unless the saved state asks to finish the venture, it also launches the foreground service. It
 * then combines venture state, bike connectivity, time ticks, the venture record and loadingState
 * into a DisplayState posted to displayState. User actions come back through ActionCallback
 * objects that wrap helper lambdas holding this view model, and one-shot outcomes such as
 * FinishAction are posted to events.
 */
package com.torrodex.ebike.ui.livedisplay

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.activity.ActivitySample
import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import com.torrodex.coach.sportstrackingdata.bike5.BikeState
import com.torrodex.coach.sportstrackingdata.bike5.ConnectedBikeEntity
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.bluetooth4.TrackingViewModel
import com.torrodex.coach.sportstrackingdata.clock.TimeTickFlow
import com.torrodex.coach.sportstrackingdata.connectivity2.ConnectivityStateProvider
import com.torrodex.coach.sportstrackingdata.crashreport.NonFatalExceptionLogger
import com.torrodex.coach.sportstrackingdata.datetime.DateTimeEntity
import kotlinx.coroutines.CoroutineDispatcher
import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker
import com.torrodex.coach.sportstrackingdata.pairing5.LiveDisplayEvent
import com.torrodex.coach.sportstrackingdata.livedisplay4.ConnectionResetLambda
import com.torrodex.coach.sportstrackingdata.livedisplay4.ConnectionStateCollector
import com.torrodex.coach.sportstrackingdata.livedisplay4.DisconnectLambda
import com.torrodex.coach.sportstrackingdata.livedisplay4.LaunchDisplayStartupJob
import com.torrodex.coach.sportstrackingdata.livedisplay4.RunningStateCoroutine as LiveDisplayIoTask
import com.torrodex.coach.sportstrackingdata.livedisplay4.PauseStateCoroutine
import com.torrodex.coach.sportstrackingdata.livedisplay4.RetryConnectionLambda
import com.torrodex.coach.sportstrackingdata.livedisplay4.TimeFormatterLambda
import com.torrodex.coach.sportstrackingdata.livedisplay4.TwelveHourFormatProvider
import com.torrodex.coach.sportstrackingdata.livedisplay4.TwentyFourHourFormatProvider
import com.torrodex.coach.sportstrackingdata.livedisplay4.ViewModelActionLambda
import com.torrodex.coach.sportstrackingdata.livedisplay4.ViewModelDelegateLambda
import com.torrodex.coach.sportstrackingdata.livedisplay4.ViewModelStopLambda
import com.torrodex.coach.sportstrackingdata.permissions.ActionCallback
import com.torrodex.coach.sportstrackingdata.permissions.Event
import com.torrodex.coach.sportstrackingdata.permissions.UiText
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.coach.sportstrackingdata.reviewusecases.ReviewRepositoryHolder
import com.torrodex.coach.sportstrackingdata.clock2.TimeRepositoryHolder
import com.torrodex.coach.sportstrackingdata.tracking.DisconnectedVentureSyncer
import com.torrodex.coach.sportstrackingdata.tracking.VentureShutdownHandler as FinishOngoingLocalVentureUseCase
import com.torrodex.coach.sportstrackingdata.tracking.VentureConnectionHandler
import com.torrodex.coach.sportstrackingdata.units.Quantity
import com.torrodex.coach.sportstrackingdata.venture2.LatestVentureLoader
import com.torrodex.coach.sportstrackingdata.venture2.VentureDataSource
import com.torrodex.coach.sportstrackingdata.venture2.VentureUpdater
import com.torrodex.coach.sportstrackingdata.tn.VentureUseCase
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.service.localventure.VentureForegroundService

import java.time.LocalTime
import java.time.format.DateTimeFormatter

import kotlin.ranges.IntRange
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * ViewModel implementation for the Live Bike Display.
 */
class LiveDisplayViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val startOrGetLocalVentureUseCase: VentureDataSource,
    val setOngoingLocalVentureStateUseCase: VentureConnectionHandler,
    val setDisconnectedLocalVentureStateUseCase: DisconnectedVentureSyncer,
    val finishOngoingLocalVentureUseCase: FinishOngoingLocalVentureUseCase,
    private val getDateTimeUseCase: TimeRepositoryHolder,
    private val getConnectedBikeUseCase: ConnectivityStateProvider,
    trackEventUseCase: AnalyticsTracker,
    private val logNonFatalExceptionUseCase: NonFatalExceptionLogger,
    val connectivityRepository: ConnectivityRepository,
    private val ventureUseCase: VentureUseCase,
    val preferencesManager: PreferenceStore,
    val ioDispatcher: CoroutineDispatcher,
    private val getOngoingAndDisconnectedLocalVentureIdUseCase: LatestVentureLoader,
    private val ventureForegroundServiceLifecycleManager: VentureForegroundService.ServiceLauncher,
    private val initialiseLocalVentureUseCase: VentureUpdater,
    private val checkForInAppReviewAfterVenture: ReviewRepositoryHolder,
) : TrackingViewModel<LiveDisplayEvent>(trackEventUseCase) {
    /**
     * Metadata for battery level's percentage, icon, and color.
     * It allows to quickly prepare the view state. Related to [ConnectedBikeEntity]'s state.
     */
    enum class BatteryLevel(
        val percentage: IntRange,
        @DrawableRes val icon: Int,
        @ColorRes val color: Int
    ) {
        /**
         * The four ranges cover 0..100 without gaps, so each percentage in that span maps to
         * exactly one level, for example 50 gives MEDIUM and 51 gives USED.
         */
        LOW(0..25, R.drawable.ic_low_battery, R.color.purple_progress),
        MEDIUM(26..50, R.drawable.ic_medium_battery, R.color.orange_progress),
        USED(51..75, R.drawable.ic_used_battery, R.color.yellow_progress),
        FULL(76..100, R.drawable.ic_full_battery, R.color.green_progress);

        companion object {
            /**
             * Checks levels in declaration order; a null percentage or one outside 0..100, such as
             * 101, matches no range and returns null.
             */
            fun fromPercentage(percentage: Int?): BatteryLevel? =
                values().firstOrNull { it.percentage.contains(percentage) }
        }
    }

    /** The events of the live display, such as CloseEvent once the bike is connected again. */
    val liveDisplayEvent: LiveData<LiveDisplayEvent> get() = state

    /** Whether the last known bike can be reached again. */
    suspend fun hasDeviceAvailable(): Boolean = connectivityRepository.getConnectedDevice() != null

    /**
     * Saves the moving duration (seconds) and distance (km) of the venture just finished, which the
     * in-app review prompt is decided on.
     */
    fun checkForInAppReviewAfterVenture(durationInMovement: Long, traveledDistance: Double) {
        // Only forwards both metrics to the review repository; nothing is decided or returned
        // here.
        checkForInAppReviewAfterVenture.inAppReviewReviewRepository.saveReviewMetrics(durationInMovement, traveledDistance)
    }

    /**
     * Written only with postValue from background coroutines, so the UI observes it on the main
     * thread.
     */
    private val mutableDisplayState = MutableLiveData<DisplayState>()
    val displayState: LiveData<DisplayState> = mutableDisplayState

    /**
     * Each action is wrapped in Event, so an observer can take it once rather than again after
     * resubscribing.
     */
    val mutableEvents = MutableLiveData<Event<LiveDisplayAction>>()
    val events: LiveData<Event<LiveDisplayAction>> = mutableEvents

    /**
     * Chosen when the tick's time is not in 24-hour format; longDateFormatter is used otherwise.
     */
    private val shortDateFormatter: DateTimeFormatter by lazy(TwelveHourFormatProvider)
    private val longDateFormatter: DateTimeFormatter by lazy(TwentyFourHourFormatProvider)
    /**
     * Formats durations under one hour as minutes and seconds.
     */
    private val minuteSecondFormatter = DateTimeFormatter.ofPattern("mm:ss")
    private val durationFormatter: DateTimeFormatter by lazy(TimeFormatterLambda)

    /**
     * Holds the collection started by startVenture so that a second call cancels the first and
     * only one stream posts display states.
     */
    private var collectionJob: Job? = null

    /**
     * Is one of the combined inputs, so changing it re-emits the display: true turns a
     * DISCONNECTED venture into ReconnectingState, and buildRideDisplay resets it to false.
     */
    val loadingState = MutableStateFlow(false)

    /**
     * Runs LiveDisplayIoTask on the IO dispatcher within viewModelScope, so it is cancelled when
     * the view model is cleared.
     */
    fun launchIoTask() {
        viewModelScope.launch(ioDispatcher, block = LiveDisplayIoTask(this))
    }

    fun finishOngoingVenture() {
        // Finishes with shouldStopTracking false, records RideStop and then posts FinishAction; it
        // is reached from the onStart step of startVenture and from the 98-hour check in
        // buildRideDisplay.
        viewModelScope.launch(ioDispatcher) {
            finishOngoingLocalVentureUseCase(shouldStopTracking = false)
            trackEventUseCase.track(AnalyticsEvent.RideStop)
            mutableEvents.postValue(Event(LiveDisplayAction.FinishAction))
        }
    }

    /**
     * Finishes the ongoing venture without saving it: the service stops and the local venture is
     * deleted instead of being sent.
     */
    fun startCollecting() {
        // Unlike finishOngoingVenture, passes shouldStopTracking true and records no analytics
        // event before posting FinishAction.
        viewModelScope.launch(ioDispatcher) {
            finishOngoingLocalVentureUseCase(shouldStopTracking = true)
            mutableEvents.postValue(Event(LiveDisplayAction.FinishAction))
        }
    }

    /**
     * Static entry point that forwards to the instance method of the given view model.
     */
    companion object {
        fun startCollecting(viewModel: LiveDisplayViewModel) = viewModel.startCollecting()
    }

    fun startLoading() {
        // Set before launching the check, so an ongoing collection can already show
        // ReconnectingState while the connection state is collected.
        loadingState.value = true
        checkBikeConnectionState()
    }

    /**
     * Runs ConnectionStateCollector on the IO dispatcher with this view model.
     */
    private fun checkBikeConnectionState() {
        viewModelScope.launch(ioDispatcher, block = ConnectionStateCollector(this))
    }

    fun startVenture(ventureName: String) {
        collectionJob?.cancel()
        collectionJob = viewModelScope.launch(ioDispatcher) {
            // A missing key or a false value both read as false, so only an explicit true finishes
            // the venture.
            val hasToVentureBeFinished = savedStateHandle.get<Boolean>("ARGS_FINISH_VENTURE") == true
            // Reuses an existing ongoing or disconnected venture before asking refreshVenture for
            // an id with the given name.
            val ventureId = getOngoingAndDisconnectedLocalVentureIdUseCase.getLatestVentureId()
                ?: initialiseLocalVentureUseCase.refreshVenture(ventureName)
            // The foreground service is skipped when the venture is about to be finished anyway.
            if (hasToVentureBeFinished.not()) {
                ventureForegroundServiceLifecycleManager.launch(ventureId)
            }
            // A one-slot buffer that drops the oldest value lets the producer continue while the
            // collector is busy, and only the newest venture state is kept.
            val venture =
                startOrGetLocalVentureUseCase.getOngoingAndDisconnectedLocalVentureAsFlow(ventureId)
                    .buffer(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            // Emits only once every input has produced a value; loadingState already holds one and
            // the bike flow starts with null, so the first state waits on the venture, the time
            // tick and the venture record.
            combine(
                venture,
                getConnectedBikeUseCase.observeConnectivity()
                    // Starts without a bike so the display does not wait for the first bike update
                    .onStart<BikeState?> {
                        emit(null)
                    }
                    .buffer(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST),
                TimeTickFlow(getDateTimeUseCase.timeRepository()).flowOn(Dispatchers.Default),
                ventureUseCase.ventureRepository.observeVenture(),
                loadingState
            ) { ventureState, connectedBike, dateTime, ventureRecord, isLoading ->
                when (ventureState) {
                    ActivityState.RUNNING,
                    ActivityState.AUTO_PAUSED -> {
                        // Any bike state that is not a ConnectedBikeEntity, including the initial
                        // null, becomes null, and buildRideDisplay then falls back to defaults.
                        buildRideDisplay(
                            ventureState,
                            bike = connectedBike as? ConnectedBikeEntity,
                            dateTime,
                            ventureRecord
                        )
                    }
                    ActivityState.PAUSED -> {
                        // The three callbacks run LaunchDisplayStartupJob, ConnectionResetLambda
                        // and DisconnectLambda on this view model.
                        DisplayState.PausedState(
                            ActionCallback(LaunchDisplayStartupJob(this@LiveDisplayViewModel)),
                            ActionCallback(ConnectionResetLambda(this@LiveDisplayViewModel)),
                            ActionCallback(DisconnectLambda(this@LiveDisplayViewModel))
                        )
                    }
                    // The loading flag alone decides between the reconnecting and the disconnected
                    // screen.
                    ActivityState.DISCONNECTED -> buildDisconnectedOrConnectingState(
                        isLoading
                    )
                    ActivityState.FINISHED -> {
                        // Duration is given in whole seconds and distance in kilometres, both
                        // taken from the venture record.
                        DisplayState.SendingVentureState(
                            finishedTime = ventureRecord.duration.inWholeSeconds,
                            distance = ventureRecord.distance.toKilometres()
                        )
                    }
                }
            }.onStart {
                // Runs once, before the combined inputs are collected; finishOngoingVenture
                // launches its own coroutine, so collection starts without waiting for it.
                if (hasToVentureBeFinished) {
                    finishOngoingVenture()
                } else {
                    setOngoingLocalVentureStateUseCase(ActivityState.RUNNING)
                }
            }.distinctUntilChanged().collect {
                // postValue is needed off the main thread; several posts made before the main
                // thread runs deliver only the last one.
                mutableDisplayState.postValue(it)
            }
        }
    }

    private fun buildDisconnectedOrConnectingState(
        loading: Boolean
    ): DisplayState {
        // While a reconnection is in progress only a retry callback is offered; otherwise the
        // disconnected screen gets three callbacks.
        return if (loading) {
            DisplayState.ReconnectingState(ActionCallback(RetryConnectionLambda(this)))
        } else {
            DisplayState.DisconnectedState(
                ActionCallback(ViewModelStopLambda(this)),
                ActionCallback(ViewModelActionLambda(this)),
                ActionCallback(ViewModelDelegateLambda(this))
            )
        }
    }

    /**
     * Called on every combined emission for RUNNING or AUTO_PAUSED, so besides building the state
     * it has side effects on the venture and on loadingState.
     */
    fun buildRideDisplay(
        activityState: ActivityState,
        bike: ConnectedBikeEntity?,
        dateTime: DateTimeEntity,
        sample: ActivitySample
    ): DisplayState.OngoingState {
        val duration = sample.duration
        // Compares whole hours, so 98 h 59 min does not trigger and 99 h does.
        if(duration.inWholeHours > 98){
            logNonFatalExceptionUseCase.logNonFatal(Throwable("Ride exceeds 98 hours"))
            finishOngoingVenture()
        }
        // Because loadingState feeds the combine, a change from true to false here triggers one
        // more emission, this time with isLoading false.
        loadingState.value = false

        val batteryCapacity = bike?.batteryCapacityPercentage
        // A null or out-of-range percentage falls back to LOW icon and colour, while the bar level
        // shows 0 and the percentage text is null.
        val batteryLevel = BatteryLevel.fromPercentage(batteryCapacity) ?: BatteryLevel.LOW
        val dayTimeFormatter = if (dateTime.is24HourFormat) longDateFormatter else shortDateFormatter
        // Without a bike, lights show off, speed shows 0.0, assistance shows OFF and autonomy
        // shows "-". Average speed is computed only when an odometer is present and at least one
        // second has passed; otherwise it shows 0.0.
        return DisplayState.OngoingState(
            currentTime = UiText.Simple(dateTime.value.format(dayTimeFormatter)),
            isPausedBecauseOfStandStill = activityState == ActivityState.AUTO_PAUSED,
            duration = UiText.Simple(duration.toHourMinuteString()),
            batteryRes = batteryLevel.icon,
            batteryBackgroundRes = batteryLevel.color,
            batteryBarLevel = bike?.batteryCapacityPercentage ?: 0,
            batteryPercentage = bike?.batteryCapacityPercentage?.let { UiText.Argument(R.string.live_display_battery_percentage, it) },
            lightsIcon = if (bike?.areLightsEnabled == true) { R.drawable.bg_light_on } else { R.drawable.bg_light_off },
            speed = UiText.Argument(R.string.live_display_speed_no_unit, bike?.speed?.toDouble() ?: 0.0),
            assistantMode = UiText.Resource(bike?.assistanceMode?.nameStringRes ?: ConnectedBikeEntity.AssistanceMode.OFF.nameStringRes),
            backgroundSpeedRes = bike?.assistanceMode?.backgroundDrawableRes ?: ConnectedBikeEntity.AssistanceMode.OFF.backgroundDrawableRes,
            distance = UiText.Argument(R.string.live_display_distance_no_unit, sample.distance.toKilometres()),
            averageSpeed = UiText.Argument(R.string.live_display_speed_no_unit, if (bike?.odometer != null && duration >= 1.seconds) Quantity.SpeedDivider.speedOf(duration, sample.distance).toDouble() else 0.0),
            autonomy = UiText.Simple(bike?.estimatedRemainingRange?.toKilometres()?.toInt()?.toString() ?: "-"),
            onPauseFinishVenture = ActionCallback {
                // Pausing or finishing from this screen runs PauseStateCoroutine on the IO
                // dispatcher.
                viewModelScope.launch(ioDispatcher, block = PauseStateCoroutine(this@LiveDisplayViewModel))
            },
        )
    }

    private fun Duration.toHourMinuteString(): String {
        return try {
            // LocalTime.ofSecondOfDay throws for values outside one day (0 to 86399 seconds), so
            // durations of 24 hours or more go to the fallback below.
            LocalTime.ofSecondOfDay(inWholeSeconds).format(if (this < 1.hours) minuteSecondFormatter else durationFormatter)
        } catch (e: Exception) {
            try {
                // Builds hours:minutes:seconds manually, for example 90000 s gives 1500 minutes
                // and "25:00:00"; "--" is returned if this also fails.
                val minutes = inWholeMinutes.toInt()
                val seconds = inWholeSeconds.toInt()

                String.format("%d:%02d:%02d", minutes / 60, minutes % 60, seconds % 60)
            } catch (e: Exception) {
                "--"
            }
        }
    }
}
