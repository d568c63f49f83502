/*
 * Records a bike venture in progress. Each sensor reading goes into the venture's data stream
 * under its second offset from the start, and running maximums, minimums and totals go into its
 * summary. The live duration and distance are published through one shared state flow. A venture
 * must first be set by createVenture; until then the stream and summary writes do nothing.
 * updateTotalDuration adds up time and regularly persists stream, summary and locations through
 * the DAO, computing averages first, while finishVenture uploads the venture as an activity with
 * its equipment ids, then deletes the local row and clears the venture.
 */
package com.torrodex.coach.sportstrackingdata.bikepairing

import com.torrodex.coach.sportstrackingdata.StdException
import com.torrodex.coach.sportstrackingdata.StdManager
import com.torrodex.coach.sportstrackingdata.entities.activities.post.StdActivityImport
import com.torrodex.coach.sportstrackingdata.entities.user.equipment.StdEquipment
import com.torrodex.coach.sportstrackingdata.entities.user.equipment.StdEquipmentCategory
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.coach.sportstrackingdata.manager.param.EquipmentFilter
import com.torrodex.coach.sportstrackingdata.nn.Metric
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.coach.sportstrackingdata.profile.AccountIdProvider
import com.torrodex.coach.sportstrackingdata.venture.VentureRepository
import com.torrodex.coach.sportstrackingdata.result.ErrorResult
import com.torrodex.coach.sportstrackingdata.result.ErrorType
import com.torrodex.coach.sportstrackingdata.result.Result2 as Result
import com.torrodex.coach.sportstrackingdata.result.Success
import com.torrodex.coach.sportstrackingdata.activity.ActivitySample
import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.coach.sportstrackingdata.units.Metres
import com.torrodex.coach.sportstrackingdata.units.Quantity.SpeedDivider as Speed
import com.torrodex.ride.data.venture.database.VentureDao
import com.torrodex.ride.data.venture.model.Venture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.await
import org.joda.time.DateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.ConcurrentModificationException
import kotlin.time.Duration

class VentureRecorder(
    private val stdManager: StdManager,
    private val stdStdUserProfileGateway: AccountIdProvider,
    private val preferencesManager: PreferenceStore,
    private val ventureDao: VentureDao,
) : VentureRepository {
    /**
     * Single backing flow: state, currentActivity and activitySample all return this same
     * instance, so a write through any of them is seen by every collector.
     */
    val mutableState = MutableStateFlow(
        ActivitySample(
            duration = Duration.ZERO,
            distance = Metres.of(0)
        )
    )
    /**
     * Summary total duration at the last persist; null makes the next updateTotalDuration call
     * save at once.
     */
    private var lastSavedDuration: Double? = null
    override val state: MutableStateFlow<ActivitySample> get() = mutableState

    override fun observeVentureState(ventureId: Long): Flow<ActivityState> {
        // A missing row maps to FINISHED, so a deleted venture reads as finished; valueOf throws
        // if the stored string is not an ActivityState name, and distinctUntilChanged drops
        // repeats of the same state.
        return ventureDao.getVentureStateByIdAsFlow(ventureId)
            .map { it?.let { dto -> ActivityState.valueOf(dto.state) } ?: ActivityState.FINISHED }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    override suspend fun updateVentureState(ventureId: Long, ventureState: ActivityState) {
        // Stored by enum name, the form observeVentureState parses back with valueOf.
        ventureDao.updateVentureState(ventureId, ventureState.name)
    }

    /**
     * The venture being recorded; while null, every recorder and saveCurrentData skip their
     * venture writes.
     */
    var venture: Venture? = null
    var distance: Metres? = null

    @Deprecated("Replaced by startVenture")
    override fun createVenture(ventureId: Long, ventureName: String, zonedDateTime: ZonedDateTime) {
        // Clearing the cached motor type makes isNotEboost read the device preference again for
        // this venture.
        motorType = null
        venture = Venture(
            ventureId = ventureId,
            startZonedDateTime = zonedDateTime,
            name = ventureName,
        )

        // Live totals restart at zero duration and distance for the new venture.
        mutableState.value = ActivitySample(
            duration = Duration.ZERO,
            distance = Metres.of(0)
        )
    }

    override suspend fun finishVenture(): Result<Boolean> {
        return try {
            // Reset before the upload, so whatever happens the next venture's first duration
            // update saves immediately.
            lastSavedDuration = null
            // The stored device's commercial name and brand drive the equipment lookup; a missing
            // device or field yields no equipment ids.
            val deviceInfo = preferencesManager.observeDevice().firstOrNull()
            val ids = findEquipmentIds(deviceInfo?.commercialName, deviceInfo?.brand)

            // The start time reaches joda through an ISO offset string, and the duration comes
            // from the live state flow in whole seconds, not from the summary total; with no
            // venture nothing is uploaded, yet Success(true) is still returned.
            venture?.let { venture ->
                stdManager.activities.createActivity(
                    StdActivityImport.Builder(
                        venture.name,
                        DateTime.parse(this.venture?.startZonedDateTime?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)),
                        state.value.duration.inWholeSeconds,
                        381,
                        venture.summary,
                        907
                    ).setLocations(venture.locations)
                        .setFullDatastream(venture.dataStream)
                        .setEquipments(ids)
                ).await()
            }

            // Reached only after the upload await returns, so on any exception the local row and
            // the venture stay in place.
            venture?.let { ventureDao.deleteById(it.ventureId) }
            venture = null

            Success(true)
        } catch (ex: Exception) {
            // A duplicate import gets its own error type; every other exception, equipment lookup
            // failures included, becomes UNKNOWN.
            if (ex is StdException.ActivityHasAlreadyBeenImported) {
                ErrorResult(ErrorType.ACTIVITY_HAS_ALREADY_BEEN_IMPORTED)
            } else {
                ErrorResult(ErrorType.UNKNOWN)
            }
        }
    }

    override suspend fun deleteActiveVentures() {
        // Removes rows in any of these active states and leaves the others.
        ventureDao.deleteVenturesByState(
            arrayOf("RUNNING", "PAUSED", "DISCONNECTED", "AUTO_PAUSED")
        )
    }

    override suspend fun deleteVenture(ventureId: Long) {
        ventureDao.deleteById(ventureId)
    }

    // Data points are keyed by the seconds elapsed since the venture started.
    @Synchronized
    fun recordDataPoint(time: ZonedDateTime, metric: Short, value: Double) {
        venture?.let { ventureData ->
            val currentSample = ChronoUnit.SECONDS.between(ventureData.startZonedDateTime, time)
            // Fractional seconds are truncated: started at 10:00:00, a reading at 10:00:07.8 lands
            // under key 7, joining other metrics of that second, while the same metric twice in
            // one second keeps the later value.
            val point = ventureData.dataStream[currentSample]
            ventureData.dataStream[currentSample] =
                point?.also { it[metric] = value } ?: mutableMapOf(metric to value)
        }
    }

    /** The running totals of the ongoing venture, as [state]. */
    val currentActivity: MutableStateFlow<ActivitySample> get() = mutableState

    val activitySample: MutableStateFlow<ActivitySample> get() = mutableState

    fun recordDataPoint(time: ZonedDateTime, metric: Short, value: Int) = recordDataPoint(time, metric, value.toDouble())

    fun recordDuration(zonedDateTime: ZonedDateTime, value: Metres) = recordDistance(zonedDateTime, value)

    fun recordSpeed(zonedDateTime: ZonedDateTime, speed: java.math.BigDecimal) = recordSpeed(zonedDateTime, speed.toDouble())

    suspend fun recordPower(time: ZonedDateTime, power: java.math.BigDecimal) = recordPower(time, power.toDouble())

    fun recordDistance(zonedDateTime: ZonedDateTime, value: Metres) {
        // The live distance is published even when no venture is set.
        mutableState.value = state.value.copy(distance = value)
        recordDataPoint(zonedDateTime, Metric.DISTANCE.id, value.toDouble())

        val prevDistance = venture?.summary?.get(Metric.DISTANCE.id)
        // The summary keeps the largest distance seen, so 1200 arriving after 1500 leaves 1500.
        if (prevDistance == null || prevDistance < value.toDouble()) {
            venture?.summary?.put(Metric.DISTANCE.id, value.toDouble())
        }
    }

    private suspend fun Venture.computeAverages() {
        // Averages every sample that carries the current RPM metric.
        summary.put(
            Metric.RPM_AVERAGE.id,
            averageOfMetric(dataStream, Metric.CURRENT_RPM.id)
        )

        // Average speed uses the live duration and distance; a zero duration gives 0.0 rather than
        // dividing by zero.
        summary.put(Metric.AVERAGE_SPEED.id, if (state.value.duration.inWholeNanoseconds != 0L) Speed.speedOf(state.value.duration, state.value.distance).toDouble() else 0.0)

        // The power average is only written when the motor type is not EBOOST.
        if (isNotEboost()) summary.put(
            Metric.AVERAGE_POWER.id,
            averageOfMetric(dataStream, Metric.CURRENT_POWER.id)
        )
    }

    suspend fun updateTotalDuration(duration: Duration) {
        // Each call adds its duration to the summary total, so callers pass increments. Example:
        // total 12, call with 3 seconds, total becomes 15; last saved 9 is below 15 - 5 = 10, so
        // it saves and records 15.
        val seconds = duration.inWholeSeconds.toDouble()
        val summaryDuration = venture?.summary?.get(Metric.TOTAL_DURATION.id) ?: 0.0
        venture?.summary?.put(Metric.TOTAL_DURATION.id, summaryDuration + seconds)
        // Persist only once more than five seconds have passed since the last save.
        if (lastSavedDuration.let { it == null || it < summaryDuration + seconds - 5 }) {
            saveCurrentData()
            lastSavedDuration = summaryDuration + seconds
        }
    }

    private fun averageOfMetric(
        metrics: MutableMap<Long, MutableMap<Short, Double>>,
        metric: Short,
    ): Double {
        // Flattens every second's readings and keeps those of the given metric; rpm 80 at second 1
        // and 90 at second 3 average to 85, and no samples average to NaN, returned as 0.0.
        val map = metrics.map { it.value }
        val m = map.map { it.filterKeys { m -> m == metric } }.map { it.values }.flatten()
        return m.average().let { if (it.isNaN()) 0.0 else it }
    }

    /**
     * Loaded lazily from the device preference; while it stays null it is fetched again on each
     * isNotEboost call, and null counts as not EBOOST.
     */
    private var motorType: String? = null

    fun recordRpm(zonedDateTime: ZonedDateTime, rpm: Double) {
        recordDataPoint(zonedDateTime, Metric.CURRENT_RPM.id, rpm)

        // Maximum and minimum are tracked separately, so the first reading sets both.
        val summaryRPM = venture?.summary?.get(Metric.RPM_MAX.id)
        if (summaryRPM == null || summaryRPM < rpm) {
            venture?.summary?.put(Metric.RPM_MAX.id, rpm)
        }
        val minSummaryRPM = venture?.summary?.get(Metric.RPM_MIN.id)
        if (minSummaryRPM == null || minSummaryRPM > rpm) {
            venture?.summary?.put(Metric.RPM_MIN.id, rpm)
        }
    }

    fun recordSpeed(zonedDateTime: ZonedDateTime, speedKm: Double) {
        recordDataPoint(zonedDateTime, Metric.CURRENT_SPEED.id, speedKm)

        val summaryMax = venture?.summary?.get(Metric.MAX_SPEED.id)
        if (summaryMax == null || summaryMax < speedKm) {
            venture?.summary?.put(Metric.MAX_SPEED.id, speedKm)
        }
    }

    suspend fun recordPower(time: ZonedDateTime, power: Double) {
        recordDataPoint(time, Metric.CURRENT_POWER.id, power)

        val summaryPower = venture?.summary?.get(Metric.MAX_POWER.id)
        // The sample itself is always stored above; only a new maximum is gated on the motor type.
        if (summaryPower == null || summaryPower < power) {
            if (isNotEboost())
                venture?.summary?.put(Metric.MAX_POWER.id, power)
        }
    }

    suspend fun saveCurrentData() {
        // Averages are computed before the writes so the saved summary includes them. A
        // ConcurrentModificationException from a recorder changing the maps mid-save is logged and
        // the save skipped, while updateTotalDuration still advances lastSavedDuration, so the
        // next attempt waits another interval.
        venture?.let {
            try {
                it.computeAverages()
                ventureDao.updateDataStream(it.ventureId, it.dataStream)
                ventureDao.updateDataSummary(it.ventureId, it.summary)
                ventureDao.updateDataLocation(it.ventureId, it.locations)
            } catch (ex: ConcurrentModificationException) {
                Logger.instance.warn("Failed to save current data (data is in modification)")
            }
        }
    }

    suspend fun findOrCreateEquipmentId(sport: String, brand: String): Int? = try {
        stdStdUserProfileGateway.observeProfileId()
            .await()
        // Creates bike equipment named by sport and brand and returns its id; any failure prints
        // the trace and returns null.
        stdManager.userInfo.createEquipment(StdEquipmentCategory.BIKE, sport, brand, listOf(381)).await().id
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }

    private suspend fun findEquipmentIds(sport: String?, brand: String?): List<Int> {
        // Without both name and brand no lookup is made.
        if (sport == null || brand == null) return emptyList()

        val id = stdManager.userInfo.profile.await().id
        val eq = findEquipment(id, sport, brand)

        // An existing match is preferred; otherwise new equipment is created, and its failure
        // leaves the list empty.
        if (eq != null) {
            return listOf(eq.id)
        } else {
            findOrCreateEquipmentId(sport, brand)?.let {
                return listOf(it)
            }
        }
        return emptyList()
    }

    private suspend fun isNotEboost(): Boolean {
        if (motorType == null) {
            motorType = preferencesManager.observeDevice().firstOrNull()?.motorType
        }
        return motorType != "EBOOST"
    }

    private suspend fun findEquipment(userId: String, name: String, brand: String): StdEquipment? {
        // Walks pages from 1 until a case-insensitive name and brand match is found or nextPage is
        // null.
        var page: Int? = 1
        var equipment: StdEquipment? = null
        while (page != null && equipment == null) {
            val equipmentsResponse =
                stdManager.userInfo.getEquipments(page, EquipmentFilter.builder { userId(userId) }).await()
            equipment = equipmentsResponse.items.firstOrNull {
                it.name.equals(name, true) && it.brand.equals(brand, true)
            }
            page = equipmentsResponse.pagination.nextPage
        }
        return equipment
    }
}
