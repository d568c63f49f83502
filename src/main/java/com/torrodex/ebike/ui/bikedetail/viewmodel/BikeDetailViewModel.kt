package com.torrodex.ebike.ui.bikedetail.viewmodel

import android.app.Application
import com.torrodex.coach.sportstrackingdata.bike3.BikeNameProvider
import com.torrodex.coach.sportstrackingdata.bikedetail2.BikeDetailState
import com.torrodex.coach.sportstrackingdata.bikedetail2.BikeInfoCollector
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectionStateCollector
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.connectivity.ConnectivityRepositoryImpl
import com.torrodex.coach.sportstrackingdata.crashreport.NonFatalExceptionLogger
import com.torrodex.coach.sportstrackingdata.k80.c0
import com.torrodex.coach.sportstrackingdata.k80.w0
import com.torrodex.coach.sportstrackingdata.n5.f
import com.torrodex.coach.sportstrackingdata.n5.l
import com.torrodex.coach.sportstrackingdata.n5.p0
import com.torrodex.coach.sportstrackingdata.n80.j1
import com.torrodex.coach.sportstrackingdata.n80.k1
import com.torrodex.coach.sportstrackingdata.bike10.BikeDataStore
import com.torrodex.coach.sportstrackingdata.bike10.BikeDataSyncer
import com.torrodex.coach.sportstrackingdata.bike10.BikeItemRenamer
import com.torrodex.ebike.R
import kotlin.coroutines.EmptyCoroutineContext

internal class BikeDetailViewModel(
    private val application: Application,
    private val bikeDataRepository: BikeNameProvider,
    private val getBikeDataUseCase: BikeDataStore,
    private val updateBikeTitleUseCase: BikeItemRenamer,
    connectivityRepository: ConnectivityRepositoryImpl,
    private val setBikeDataUseCase: BikeDataSyncer,
    private val logNonFatalExceptionUseCase: NonFatalExceptionLogger,
    ioDispatcher: com.torrodex.coach.sportstrackingdata.u80.b
) : p0() {

    private val connectivityRepository: ConnectivityRepository = connectivityRepository

    private val ioDispatcher: c0 = ioDispatcher

    /**
     * Starts from a default state; every update goes through compare-and-set on this flow.
     */
    private val stateFlow: j1<BikeDetailState> = k1.a(
        BikeDetailState()
    )

    /**
     * The 5000 ms value keeps the upstream collection alive that long after the last observer
     * leaves, so short gaps such as rotation do not restart it.
     */
    val uiStateLiveData: f<BikeDetailState> = f<BikeDetailState>(
        EmptyCoroutineContext,
        DURATION_MILLIS,
        l(stateFlow, null)
    ).apply {
        // The main thread sets the value directly, other threads post it
        if (com.torrodex.coach.sportstrackingdata.u.b.k().l()) {
            this.l(stateFlow.value)
        } else {
            this.i(stateFlow.value)
        }
    }

    suspend fun loadBikeTitle() {
        val context = application.applicationContext
        // Falls back to the localized default title when the repository has no name.
        val bikeTitle = bikeDataRepository.getBikeName() ?: context.getString(R.string.bike_ID_bike_title)
        // Retries until the state is replaced atomically
        var current: BikeDetailState
        do {
            current = stateFlow.value
        } while (!stateFlow.i(current, current.copy(bikeTitle = bikeTitle, isLoading = true)))
    }

    suspend fun observeConnectivity() {
        return connectivityRepository.connectionState
            .collect(ConnectionStateCollector(this))
    }

    companion object {
        private const val DURATION_MILLIS = 5_000L

        suspend fun collectBikeData(
            model: BikeDetailViewModel,
            forceRefresh: Boolean
        ) {
            // The bike data flow passes through w0.b_3 before it is collected.
            com.torrodex.coach.sportstrackingdata.n80.i.k(
                model.getBikeDataUseCase.getFlowBikeData(),
                w0.b_3
            ).collect(BikeInfoCollector(model, forceRefresh))
        }
    }
}
