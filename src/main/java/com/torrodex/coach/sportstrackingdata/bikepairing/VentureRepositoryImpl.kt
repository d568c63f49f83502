package com.torrodex.coach.sportstrackingdata.bikepairing

import com.torrodex.coach.sportstrackingdata.connection.LocalVenture
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.coach.sportstrackingdata.rn.LocalVentureRepository
import com.torrodex.coach.sportstrackingdata.sn.ActivityState
import com.torrodex.ride.data.venture.database.LocalVentureDto
import com.torrodex.ride.data.venture.database.VentureDao
import com.torrodex.ride.data.venture.database.partial.LocalVentureStatePartialDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime
import kotlin.time.Duration.Companion.milliseconds

public class VentureRepositoryImpl(
    val ventureDao: VentureDao,
    private val preferencesManager: PreferenceStore,
) : LocalVentureRepository {

    /**
     * Maps a LocalVentureDto to a domain LocalVenture.
     */
    private fun mapToVenture(dto: LocalVentureDto): LocalVenture {
        // Stored fields are parsed here, so a bad state or date string throws instead of returning
        // a venture.
        return LocalVenture(
            id = dto.data.id,
            name = dto.data.name,
            durationInMovement = dto.data.durationInMovementMillis.milliseconds,
            durationInPause = (dto.data.durationInPauseMillis + dto.data.durationInMovementMillis).milliseconds,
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
     * Each collection opens its own DAO flow, and its upstream runs on IO because of flowOn.
     */
    override fun observeVentureState(ventureId: Long): Flow<ActivityState> {
        // Repeated identical states are suppressed, so saving the same state again emits nothing.
        return VentureStateFlow(ventureDao.getVentureStateByIdAsFlow(ventureId))
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * The enum name is what is stored, so renaming an ActivityState constant breaks reading older
     * rows.
     */
    override suspend fun updateVentureState(ventureId: Long, state: ActivityState) = withContext(Dispatchers.IO) {
        ventureDao.updateVentureState(ventureId, state.name)
    }

    override suspend fun loadVentureByState(state: String): LocalVenture? = withContext(Dispatchers.IO) {
        LoadVentureByStateCoroutine(this@VentureRepositoryImpl, state).invoke()
    }

    override suspend fun deleteActiveVentures() = withContext(Dispatchers.IO) {
        DeleteActiveVenturesCoroutine(this@VentureRepositoryImpl).invoke()
    }

    /**
     * withContext only covers building the flow; collection still runs in the caller's context.
     */
    override suspend fun observeLastFinishedVenture(): Flow<LocalVenture?> = withContext(Dispatchers.IO) {
        VentureFlow(ventureDao.getLastVentureByState("FINISHED"), this@VentureRepositoryImpl)
    }

    suspend fun deleteVenture(ventureId: Long) = withContext(Dispatchers.IO) {
        ventureDao.deleteById(ventureId)
    }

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
                // A null row, meaning no finished venture, is passed on as null rather than
                // skipped.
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
            override suspend fun emit(value: LocalVentureStatePartialDto?) {
                // A null row emits nothing, so observers see no state while the venture is
                // missing.
                value?.let { 
                    // An unknown stored state throws here and ends the collection.
                    val activityState = ActivityState.valueOf(it.state)
                    collector.emit(activityState)
                }
            }
        }
    }
}
