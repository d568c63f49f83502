/*
 * Keeps the bike detail screen state in a MutableStateFlow and exposes it to the UI as LiveData.
 * loadBikeTitle writes the title and loading flag, collectBikeData collects the stored bike data
 * flow into a BikeInfoCollector, and observeConnectivity collects connection states into a
 * ConnectionStateCollector; both collectors are built around this view model, and updateState
 * changes the state atomically. handleAction runs the screen's actions in viewModelScope.
 * Non-fatal data problems go through errorReporter to the injected logger.
 */
package com.torrodex.ebike.ui.bikedetail.viewmodel

import android.app.Application
import com.torrodex.coach.sportstrackingdata.bike3.BikeNameProvider
import com.torrodex.coach.sportstrackingdata.bikedetail2.BikeAction
import com.torrodex.coach.sportstrackingdata.bikedetail2.BikeDetailState
import com.torrodex.coach.sportstrackingdata.bikedetail2.handleAction as runAction
import com.torrodex.coach.sportstrackingdata.bikedetail2.BikeInfoCollector
import com.torrodex.coach.sportstrackingdata.bikedetail2.ActionCollector as ConnectionStateCollector
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository as ConnectivityRepositoryImpl
import com.torrodex.coach.sportstrackingdata.crashreport.NonFatalExceptionLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.update
import com.torrodex.coach.sportstrackingdata.dashboard.connectionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import com.torrodex.coach.sportstrackingdata.bike10.BikeDataStore
import com.torrodex.coach.sportstrackingdata.bike10.BikeDataSyncer
import com.torrodex.coach.sportstrackingdata.bike10.BikeItemRenamer
import com.torrodex.ebike.R
import kotlin.coroutines.EmptyCoroutineContext

class BikeDetailViewModel(
    private val application: Application,
    private val bikeDataRepository: BikeNameProvider,
    private val getBikeDataUseCase: BikeDataStore,
    internal val updateBikeTitleUseCase: BikeItemRenamer,
    connectivityRepository: ConnectivityRepositoryImpl,
    internal val setBikeDataUseCase: BikeDataSyncer,
    private val logNonFatalExceptionUseCase: NonFatalExceptionLogger,
    ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val connectivityRepository: ConnectivityRepository = connectivityRepository

    internal val ioDispatcher: CoroutineDispatcher = ioDispatcher

    /**
     * Starts from a default BikeDetailState, which observers see until the first update.
     */
    private val stateFlow: MutableStateFlow<BikeDetailState> = MutableStateFlow(
        BikeDetailState()
    )

    /**
     * asLiveData keeps collecting for DURATION_MILLIS, 5 seconds, after the last observer leaves,
     * so a quick configuration change does not restart the flow.
     */
    val uiStateLiveData: LiveData<BikeDetailState> = stateFlow.asLiveData(EmptyCoroutineContext, DURATION_MILLIS)

    /** Reports unexpected data problems (a bad purchase date) without failing the screen. */
    internal val errorReporter = ErrorReporter(logNonFatalExceptionUseCase)

    internal class ErrorReporter(private val logger: NonFatalExceptionLogger) {
        fun report(throwable: Throwable) = logger.logNonFatal(throwable)
    }

    /** Replaces the state with the one built from the current state, atomically. */
    internal fun updateState(transform: (BikeDetailState) -> BikeDetailState) = stateFlow.update(transform)

    /** Shows the stored bike data; the connection date is shown only while connected. */
    internal suspend fun collectBikeData(forceRefresh: Boolean) = collectBikeData(this, forceRefresh)

    /**
     * Uses the repository's bike name, or the bike_ID_bike_title string when it returns null, and
     * sets isLoading to true; the copy keeps every other field of the current state.
     */
    suspend fun loadBikeTitle() {
        val context = application.applicationContext
        val bikeTitle = bikeDataRepository.getBikeName() ?: context.getString(R.string.bike_ID_bike_title)
        // Retries until the state is replaced atomically
        var current: BikeDetailState
        // If another update replaces the value between the read and compareAndSet, the set fails
        // and the loop copies from the newer state instead of overwriting it.
        do {
            current = stateFlow.value
        } while (!stateFlow.compareAndSet(current, current.copy(bikeTitle = bikeTitle, isLoading = true)))
    }

    /**
     * Runs the screen's action in the view model's scope, so callers need no coroutine; Idle keeps
     * watching connectivity there until the view model is cleared.
     */
    fun handleAction(action: BikeAction?) {
        viewModelScope.launch { runAction(action) }
    }

    /**
     * Suspends for as long as the connection state flow is being collected, handing each value to
     * a collector built around this view model.
     */
    suspend fun observeConnectivity() {
        return connectivityRepository.connectionState
            .collect(ConnectionStateCollector(this))
    }

    companion object {
        private const val DURATION_MILLIS = 5_000L

        /**
         * Suspends until the bike data flow completes; forceRefresh goes unchanged to
         * BikeInfoCollector along with the model.
         */
        suspend fun collectBikeData(
            model: BikeDetailViewModel,
            forceRefresh: Boolean
        ) {
            // The bike data flow passes through Dispatchers.IO before it is collected.
            model.getBikeDataUseCase.getFlowBikeData().flowOn(
                Dispatchers.IO
            ).collect(BikeInfoCollector(model, forceRefresh))
        }
    }
}
