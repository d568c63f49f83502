/*
 * Reads and writes ventures through the venture DAO, implementing the local venture repository.
 * Suspend methods switch to Dispatchers.IO and then either call the DAO directly or build a small
 * helper action or loader around this repository. Those helpers reach the DAO through the public
 * ventureDao field. Observers wrap DAO flows in adapter flows that turn rows into domain values,
 * and most of them move the upstream query to the IO dispatcher with flowOn. observeState links
 * the id queries to the state flow by polling until an unfinished venture exists.
 */
package com.torrodex.coach.sportstrackingdata.bikepairing

import com.torrodex.coach.sportstrackingdata.connection.LocalVentureEntity as LocalVenture
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.coach.sportstrackingdata.venture.LocalVentureRepository
import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.coach.sportstrackingdata.units.Metres
import com.torrodex.ride.data.venture.database.LocalVentureDto
import com.torrodex.ride.data.venture.database.VentureDao
import com.torrodex.ride.data.venture.database.partial.LocalVentureStatePartialDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * ventureDao stays public because the helper classes built below receive this repository and call
 * the DAO through it.
 */
public class VentureRepositoryImpl(
    val ventureDao: VentureDao,
    val preferencesManager: PreferenceStore,
) : LocalVentureRepository {

    /**
     * Maps a LocalVentureDto to a domain LocalVenture.
     */
    fun mapToVenture(dto: LocalVentureDto): LocalVenture {
        // Total duration is pause plus movement, so 60000 ms paused and 240000 ms moving gives
        // five minutes. valueOf throws IllegalArgumentException for a state string that is not an
        // ActivityState name. parse throws DateTimeParseException for a start time it cannot read.
        return LocalVenture(
            id = dto.data.id,
            name = dto.data.name,
            durationInMovement = dto.data.durationInMovementMillis.milliseconds,
            totalDuration = (dto.data.durationInPauseMillis + dto.data.durationInMovementMillis).milliseconds,
            state = ActivityState.valueOf(dto.data.state),
            bikeName = dto.data.bikeName,
            bikeBrand = dto.data.bikeBrand,
            startZonedDateTime = ZonedDateTime.parse(dto.data.startZonedDateTime),
            dataStream = dto.data.dataStream,
            dataSummary = dto.data.dataSummary,
            dataLocation = dto.data.dataLocation,
        )
    }

    /**
     * VentureStateFlow skips null rows and repeats are dropped, so RUNNING, RUNNING, PAUSED
     * reaches the collector as RUNNING, PAUSED. flowOn runs the DAO query and the mapping on the
     * IO dispatcher.
     */
    override fun observeVentureState(ventureId: Long): Flow<ActivityState> {
        return VentureStateFlow(ventureDao.getVentureStateByIdAsFlow(ventureId))
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    override suspend fun updateVentureState(ventureId: Long, ventureState: ActivityState) = withContext(Dispatchers.IO) {
        ventureDao.updateVentureState(ventureId, ventureState.name)
    }

    override suspend fun loadVentureByState(state: String): LocalVenture? = withContext(Dispatchers.IO) {
        LoadVentureByStateCoroutine(this@VentureRepositoryImpl, state).invoke()
    }

    override suspend fun deleteActiveVentures() = withContext(Dispatchers.IO) {
        DeleteActiveVenturesCoroutine(this@VentureRepositoryImpl).invoke()
    }

    /**
     * withContext covers only building the wrapper. With no flowOn, the DAO flow is collected in
     * the caller's context, and a missing row is passed on as null.
     */
    override suspend fun observeLastFinishedVenture(): Flow<LocalVenture?> = withContext(Dispatchers.IO) {
        VentureFlow(ventureDao.getLastVentureByState("FINISHED"), this@VentureRepositoryImpl)
    }

    suspend fun deleteVenture(ventureId: Long) = withContext(Dispatchers.IO) {
        ventureDao.deleteById(ventureId)
    }

    /** Ids of the running, paused and auto-paused ventures. */
    suspend fun getRunningVentureIds(): List<Long?> = withContext(Dispatchers.IO) {
        RunningVentureIdLoader(this@VentureRepositoryImpl).load()
    }

    /** Ids of the ventures whose bike connection was lost. */
    suspend fun getDisconnectedVentureIds(): List<Long?> = withContext(Dispatchers.IO) {
        DisconnectedVentureIdLoader(this@VentureRepositoryImpl).load()
    }

    /** Ids of every venture not finished yet, disconnected ones included. */
    suspend fun loadRunningVentureIds(): List<Long?> = withContext(Dispatchers.IO) {
        ActiveVentureIdLoader(this@VentureRepositoryImpl).load()
    }

    /**
     * Drops null entries from the ids of unfinished ventures, so the result may be shorter than
     * the list from loadRunningVentureIds.
     */
    override suspend fun getVentureIds(): List<Long> = loadRunningVentureIds().filterNotNull()

    override suspend fun fetchVentureId(ventureName: String): Long = withContext(Dispatchers.IO) {
        CreateVentureDataAction(this@VentureRepositoryImpl, ventureName).create()
    }

    /** The finished ventures, waiting to be sent. */
    suspend fun getVentures(): List<LocalVenture> = withContext(Dispatchers.IO) {
        FinishedVenturesLoader(this@VentureRepositoryImpl).load()
    }

    suspend fun getVentureById(ventureId: Long): LocalVenture? = withContext(Dispatchers.IO) {
        VentureByIdLoader(this@VentureRepositoryImpl, ventureId).load()
    }

    fun observe(ventureId: Long): Flow<ActivityState> = observeVentureState(ventureId)

    /**
     * States of the latest venture not finished yet (a disconnected one included); while there is
     * none, looks again every [retryPeriod].
     */
    fun observeState(retryPeriod: Duration): Flow<ActivityState> = flow {
        // lastOrNull takes the last id in the loader's order and yields null for an empty list.
        var ventureId = loadRunningVentureIds().lastOrNull()
        // Polls until an unfinished venture exists. With a five-second period and the first
        // venture appearing at twelve seconds, queries run at about 0, 5, 10 and 15 seconds.
        // Cancelling the collector ends the wait inside delay.
        while (ventureId == null) {
            delay(retryPeriod)
            ventureId = loadRunningVentureIds().lastOrNull()
        }
        // From here on only the chosen id is followed, so a venture created later is not picked up
        // by this flow.
        emitAll(observeVentureState(ventureId))
    }

    suspend fun addMovementDuration(ventureId: Long, duration: Duration) = withContext(Dispatchers.IO) {
        AddMovementDurationCoroutine(this@VentureRepositoryImpl, ventureId, duration).invoke()
    }

    suspend fun addPauseDuration(ventureId: Long, duration: Duration) = withContext(Dispatchers.IO) {
        AddPauseDurationCoroutine(this@VentureRepositoryImpl, ventureId, duration).invoke()
    }

    suspend fun resetInitialOdometer(ventureId: Long) = withContext(Dispatchers.IO) {
        ResetInitialOdometerCoroutine(this@VentureRepositoryImpl, ventureId).invoke()
    }

    suspend fun updateInitialOdometer(ventureId: Long, odometer: Metres) = withContext(Dispatchers.IO) {
        UpdateInitialOdometerTask(this@VentureRepositoryImpl).invoke(ventureId, odometer)
    }

    suspend fun updateTraveledDistance(ventureId: Long, traveledDistance: Metres) = withContext(Dispatchers.IO) {
        UpdateTraveledDistanceTask(this@VentureRepositoryImpl).invoke(ventureId, traveledDistance)
    }

    /** Odometer reading when the venture (re)connected; null until the first reading. */
    fun observeInitialOdometer(ventureId: Long): Flow<Metres?> =
        VentureIdFlow(ventureDao.getInitialOdometerAsFlow(ventureId)).flowOn(Dispatchers.IO)

    /** Distance the bike covered while the venture was paused; zero when none was stored. */
    fun observeTraveledDistance(ventureId: Long): Flow<Metres> =
        DefaultVentureIdFlow(ventureDao.getTraveledDistanceInPauseAsFlow(ventureId)).flowOn(Dispatchers.IO)

    /**
     * Returns the DAO flow as it is: raw Long values, no Metres wrapping and no switch to the IO
     * dispatcher.
     */
    fun getInitialOdometerAsFlow(ventureId: Long): Flow<Long?> = ventureDao.getInitialOdometerAsFlow(ventureId)

    fun getTraveledDistanceInPauseAsFlow(ventureId: Long): Flow<Long?> =
        ventureDao.getTraveledDistanceInPauseAsFlow(ventureId)

    /** Duration in movement stored for the venture. */
    fun observeInMovementDuration(ventureId: Long): Flow<Duration> =
        InMovementDurationFlow(ventureDao.getVentureInMovementDurationByIdAsFlow(ventureId)).flowOn(Dispatchers.IO)

    /**
     * Each collect subscribes to the DAO flow again and maps every row as it arrives, so the
     * wrapper holds no state of its own.
     */
    private class VentureFlow(
        private val flow: Flow<LocalVentureDto?>,
        private val repository: VentureRepositoryImpl,
    ) : Flow<LocalVenture?> {
        override suspend fun collect(collector: FlowCollector<LocalVenture?>) {
            flow.collect(VentureFlowCollector(collector, repository))
        }

        private class VentureFlowCollector(
            private val collector: FlowCollector<LocalVenture?>,
            private val repository: VentureRepositoryImpl,
        ) : FlowCollector<LocalVentureDto?> {
            override suspend fun emit(value: LocalVentureDto?) {
                // A null row stays null instead of being mapped, so a missing row reaches the
                // collector as null.
                val mappedVenture = value?.let { dto -> repository.mapToVenture(dto) }
                collector.emit(mappedVenture)
            }
        }
    }

    private class VentureStateFlow(
        private val flow: Flow<LocalVentureStatePartialDto?>,
    ) : Flow<ActivityState> {
        override suspend fun collect(collector: FlowCollector<ActivityState>) {
            flow.collect(VentureStateFlowCollector(collector))
        }

        private class VentureStateFlowCollector(
            private val collector: FlowCollector<ActivityState>,
        ) : FlowCollector<LocalVentureStatePartialDto?> {
            /**
             * A null row emits nothing, so the state flow stays silent while the venture row is
             * absent. An unknown state string throws from valueOf and ends collection with that
             * exception.
             */
            override suspend fun emit(value: LocalVentureStatePartialDto?) {
                value?.let { 
                    val activityState = ActivityState.valueOf(it.state)
                    collector.emit(activityState)
                }
            }
        }
    }
}
