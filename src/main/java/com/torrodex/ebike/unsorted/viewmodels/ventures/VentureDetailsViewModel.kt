/*
 * Turns one ride, loaded by id from either the local repository or the remote one, into a Success
 * screen state. That state holds formatted metric rows, the route points and the data stream, and
 * the route is then drawn on every Google map a page registers. loadVenture sets Loading, fetches
 * on a coroutine, builds the state through one of the two companion builders, then calls
 * redrawMaps. addMap also calls redrawMaps, so a map is drawn whichever of the two comes last.
 * Each registered map is drawn once, with a white-outlined polyline pair per RideMode, start and
 * arrival markers, and a zoom callback. Members that set LiveData values directly must run on the
 * main thread.
 */
package com.torrodex.ebike.unsorted.viewmodels.ventures

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.StdException
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import com.torrodex.coach.sportstrackingdata.bike5.ConnectedBikeEntity
import com.torrodex.coach.sportstrackingdata.bikepairing.VentureByIdLoader
import com.torrodex.coach.sportstrackingdata.bikepairing.VentureRepositoryImpl
import com.torrodex.coach.sportstrackingdata.bluetooth4.TrackingViewModel
import com.torrodex.coach.sportstrackingdata.connection.LocalVentureEntity as LocalVenture
import com.torrodex.coach.sportstrackingdata.entities.activities.StdActivity
import com.torrodex.coach.sportstrackingdata.entities.activities.StdLocation
import com.torrodex.coach.sportstrackingdata.format.formatClock
import com.torrodex.coach.sportstrackingdata.format.formatKilometers
import com.torrodex.coach.sportstrackingdata.format.formatSpeed
import com.torrodex.coach.sportstrackingdata.nn.Metric
import com.torrodex.coach.sportstrackingdata.remote.RemoteVentureRepository
import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker
import com.torrodex.coach.sportstrackingdata.ventures3.VentureDetailsFetchLambda
import com.torrodex.coach.sportstrackingdata.ventures3.VentureDetailsItem
import com.torrodex.coach.sportstrackingdata.ventures3.VentureEquipmentLambda
import com.torrodex.coach.sportstrackingdata.ventures3.ZoomToLocationsCallback
import com.torrodex.coach.sportstrackingdata.ventures3.ZoomToMapCallback
import com.torrodex.ebike.R
import com.torrodex.ride.domain.common.bike.BikeItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.maps.model.StyleSpan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Keeps the id and source of the last load, the selected ride mode, the map type and the
 * registered maps. The screen state is held in state, which redrawMaps reads to know what to draw.
 */
class VentureDetailsViewModel(
    private val application: Application,
    private val localVentureRepository: VentureRepositoryImpl,
    internal val remoteVentureRepository: RemoteVentureRepository,
    trackEventUseCase: AnalyticsTracker
) :
    TrackingViewModel<VentureDetailsState>(trackEventUseCase) {

    /**
     * One change point in the data stream: the stream entry's key is taken as the time from which
     * the assistance mode applies, and unknown mode ids are already mapped to OFF.
     */
    data class AssistanceModeTime(val startTime: Long, val assistanceMode: ConnectedBikeEntity.AssistanceMode)
    /**
     * A route location tagged with the assistance mode in effect at its key; the ENERGY polyline
     * is coloured from a list of these.
     */
    data class AssistanceModeWithLocation(
        val time: Long,
        val assistanceMode: ConnectedBikeEntity.AssistanceMode,
        val location: StdLocation
    )

    /** Source of the bikes the ventures were ridden with. */
    internal val vhyRepo: RemoteVentureRepository get() = remoteVentureRepository

    /**
     * Empty until loadVenture gets a non-empty id. An empty id leaves the previous value, so the
     * retry getters still return the last real request.
     */
    private var ventureId: String = ""
    private var isLocal: Boolean = false

    /**
     * Which polyline set a map draws: RIDE is the route in a single colour, while ENERGY colours
     * the route by assistance mode.
     */
    enum class RideMode {
        RIDE, ENERGY
    }

    /**
     * Null means no mode is chosen, which hides the full-screen map. loadVenture posts null so
     * each new load starts without a selection.
     */
    val selectedMode = MutableLiveData<RideMode?>(null)
    val hasSelectedMode = selectedMode.map { it != null }

    /**
     * Starts at 0 and is posted back to 0 by every loadVenture. Only setMapType passes a value on
     * to the registered maps.
     */
    private val mapTypeLiveData = MutableLiveData(0)
    val mapType: MutableLiveData<Int> = mapTypeLiveData

    /**
     * One registered map with the modes it should draw. alreadyDrawn stops redrawMaps from drawing
     * it twice, and polylines is the list updateMapVisibility toggles.
     */
    data class MapWrapper(
        val map: GoogleMap,
        val modes: List<RideMode>,
        val mapFullScreen: Boolean,
        var alreadyDrawn: Boolean = false,
        val polylines: MutableList<Pair<RideMode, Polyline>> = ArrayList() // each drawn polyline with the mode it belongs to
    )

    /**
     * Every map registered through addMap, kept until a later addMap with the same modes and flag
     * replaces it. Redraws, mode switches and map type changes all loop over this list.
     */
    private val mapWrappers = mutableListOf<MapWrapper>()

    /**
     * Maps added after loading has finished are drawn at once. Maps added earlier wait for the
     * redraw that runs once loading completes. A page whose view is made again (same modes and
     * flag) replaces its earlier map.
     */
    fun addMap(map: GoogleMap, modes: List<RideMode>, mapFullScreen: Boolean) {
        /**
         * Matches by list equality of modes, so order counts: [RIDE, ENERGY] and [ENERGY, RIDE]
         * are two different pages. Example: adding m1 with [RIDE], false and then m2 with [RIDE],
         * false leaves only m2, while m3 with [RIDE], true is kept beside it. Polylines already
         * added to the replaced map are not removed from it.
         */
        mapWrappers.removeAll { it.modes == modes && it.mapFullScreen == mapFullScreen }
        mapWrappers.add(MapWrapper(map, modes, mapFullScreen))
        /**
         * Draws the new map at once only if state already holds a Success with start coordinates
         * and a non-empty route. Otherwise redrawMaps returns and the map stays undrawn until the
         * load completes.
         */
        redrawMaps()
    }

    /**
     * Same as [addMap], for the pages that set up their map once it is ready; keepMapType is the
     * full-screen flag (full-screen maps switch their polylines with the selected mode).
     */
    fun setupMap(map: GoogleMap, initialModes: List<RideMode>, keepMapType: Boolean) = addMap(map, initialModes, keepMapType)

    /** The screen state, under the names the detail pages observe it by. */
    val ventureState: MutableLiveData<VentureDetailsState> get() = state
    val energyData: MutableLiveData<VentureDetailsState> get() = state

    /** The full-screen map shows while a mode is selected; posting null leaves full screen. */
    val mapContainerVisible get() = hasSelectedMode
    val exitFullscreenMapEvent: MutableLiveData<RideMode?> get() = selectedMode

    /** Id and source of the last load, which the retry buttons load again. */
    val lastRequest: String get() = ventureId
    val lastRequestOptions: Boolean get() = isLocal
    val detailsId: String get() = ventureId
    val detailsParams: Boolean get() = isLocal

    /** Same as [loadVenture]. */
    fun reload(ventureId: String, fromLocal: Boolean) = loadVenture(ventureId, fromLocal)

    /** Same as [loadVenture]. */
    fun loadDetails(ventureId: String, fromLocal: Boolean) = loadVenture(ventureId, fromLocal)

    /** Sends the screen event each time it is called. */
    fun trackScreen(event: AnalyticsEvent) = track(event)

    /** Renames the venture remotely; a shown Success takes the new name. */
    fun rename(ventureId: String, name: String) {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { renameVentureLambda(ventureId, name) }
    }

    /** Same as [selectMode]. */
    fun switchMode(mode: RideMode) = selectMode(mode)

    /** Same as [selectMode]. */
    fun setRideMode(mode: RideMode) = selectMode(mode)

    /**
     * Sends ActivityMap on every call, even when the mode does not change. Only full-screen maps
     * switch polylines; other maps keep all their polylines visible. A full-screen map not drawn
     * yet has no polylines, so nothing changes on it here; the check at the end of redrawMaps
     * applies the mode once it is drawn.
     */
    fun selectMode(mode: RideMode) {
        track(AnalyticsEvent.ActivityMap)
        selectedMode.value = mode
        for (entry in mapWrappers.filter { it.mapFullScreen }) {
            updateMapVisibility(entry, mode)
        }
    }

    fun loadVenture(ventureId: String, fromLocal: Boolean) {
        // An empty id goes straight to Error without touching ventureId, isLocal, the map type or
        // the selected mode.
        if (ventureId.isEmpty()) {
            state.value = VentureDetailsState.Error
            return
        }
        // postValue delivers these two on a later main-loop pass, while Loading is set directly
        // below. Observers therefore see Loading before the resets.
        mapTypeLiveData.postValue(0)
        selectedMode.postValue(null)
        // Stored before the load runs, so a failed load can be retried with the same id and
        // source.
        this.ventureId = ventureId
        this.isLocal = fromLocal
        // Set through value, so loadVenture must be called on the main thread.
        state.value = VentureDetailsState.Loading

        // viewModelScope runs on the main thread and returns there after each withContext, so the
        // state assignments below are made on it.
        viewModelScope.launch {
            try {
                val newState = if (fromLocal) {
                    // Local path: the id must parse as a Long. The record is read on
                    // Dispatchers.IO through VentureByIdLoader, which calls getVentureById.
                    val activity = withContext(
                        Dispatchers.IO,
                        VentureByIdLoader(localVentureRepository, ventureId.toLong(), null)
                    )
                    // A missing local record gives ErrorNotInDatabase, whereas a missing remote
                    // activity gives plain Error. The bike item comes from
                    // VentureDetailsFetchLambda on Dispatchers.IO and may be null, in which case
                    // the builder sets isItEbike to false.
                    if (activity == null) VentureDetailsState.ErrorNotInDatabase
                    else buildSuccessFromVenture(
                        activity,
                        withContext(
                            Dispatchers.IO,
                            VentureDetailsFetchLambda(
                                this@VentureDetailsViewModel,
                                activity,
                                null
                            )
                        )
                    )
                } else {
                    // Remote path: a null activity gives Error. Otherwise the bike item comes from
                    // VentureEquipmentLambda on Dispatchers.IO.
                    val activity = remoteVentureRepository.fetchActivity(ventureId)
                    if (activity == null) VentureDetailsState.Error
                    else buildSuccessFromActivity(
                        activity,
                        withContext(
                            Dispatchers.IO,
                            VentureEquipmentLambda(
                                activity,
                                this@VentureDetailsViewModel,
                                null
                            )
                        )
                    )
                }
                // The state is set before redrawing because redrawMaps reads the Success from
                // state. Maps added while the load was running are drawn here.
                state.value = newState
                redrawMaps()

            } catch (e: StdException) {
                // Only StdException is caught here. A ConnectionException becomes NoInternet and
                // every other StdException becomes Error.
                state.value = when (e) {
                    is StdException.ConnectionException -> VentureDetailsState.NoInternet
                    else -> VentureDetailsState.Error
                }
            }
        }
    }

    /**
     * The builders and helpers here use only their arguments, never this ViewModel's fields.
     */
    companion object {

        /**
         * Builds eight rows in a fixed order: distance, riding time, total time, ascent, descent,
         * average speed, max speed and cadence. Two power rows follow unless the bike's motorType
         * is EBOOST. A null item counts as not EBOOST, so it gets power rows, and over100km is
         * true unless displayType is EB100, which also makes it true for a null item. startLat and
         * startLng are not passed, so they keep the Success defaults.
         */
        private fun buildSuccessFromVenture(
            venture: LocalVenture,
            item: BikeItem?
        ): VentureDetailsState.Success {
            // Summary values are looked up by Metric id, and a missing metric is formatted from
            // 0.0. Both durations here come from the venture's Duration fields, cut to whole
            // seconds, so 90.8 s gives 90.
            val map = venture.dataSummary
            // Ascent, descent and cadence are formatted with %d in the default locale after toInt
            // truncation. An ascent of 412.9 therefore gives "412 m".
            val locale = Locale.getDefault()
            return VentureDetailsState.Success(
                defaultStr = venture.ventureName,
                metrics =
                mutableListOf(
                    VentureDetailsItem(
                        drawable = R.drawable.ic_vtmn_distance,
                        titleRes = R.string.ride_live_performances_distance_title,
                        value = formatKilometers(
                            map.getOrDefault(
                                Metric.DISTANCE.id,
                                0.0
                            )
                        )
                    ),
                    VentureDetailsItem(
                        drawable = R.drawable.ic_vtmn_timer,
                        titleRes = R.string.activity_details_riding_time_title,
                        value = formatClock(
                            venture.durationInMovement.inWholeSeconds
                        )
                    ),
                    VentureDetailsItem(
                        drawable = R.drawable.ic_vtmn_timer,
                        titleRes = R.string.ride_live_performances_time_title,
                        value = formatClock(
                            venture.totalDuration.inWholeSeconds
                        )
                    ),
                    VentureDetailsItem(
                        drawable = R.drawable.ic_vtmn_arrow_right_up,
                        titleRes = R.string.activity_details_elevation_gain_title,
                        value = String.format(
                            locale, "%d m",
                            map.getOrDefault(Metric.ASCENT.id, 0.0).toInt()
                        )
                    )
                    ,
                    VentureDetailsItem(
                        drawable = R.drawable.ic_vtmn_arrow_right_down,
                        titleRes = R.string.activity_details_descent_title,
                        value = String.format(
                            Locale.getDefault(), "%d m",
                            map.getOrDefault(Metric.DESCENT.id, 0.0).toInt()
                        )
                    ),
                    VentureDetailsItem(
                        drawable = R.drawable.ic_vtmn_counter,
                        titleRes = R.string.ride_live_performances_average_speed_title,
                        value = formatSpeed(
                            map.getOrDefault(Metric.AVERAGE_SPEED.id, 0.0),
                            2
                        )
                    ),
                    VentureDetailsItem(
                        drawable = R.drawable.ic_vtmn_counter,
                        titleRes = R.string.activity_details_max_speed_title,
                        value = formatSpeed(map.getOrDefault(Metric.MAX_SPEED.id, 0.0), 2)
                    ),
                    VentureDetailsItem(
                        drawable = R.drawable.ic_vtmn_refresh,
                        titleRes = R.string.activity_details_avg_cadence_title,
                        value = String.format(
                            Locale.getDefault(), "%d rpm",
                            map.getOrDefault(Metric.RPM_AVERAGE.id, 0.0).toInt()
                        )
                    )

                ).also {
                    // Power rows read the metric without a default, so a missing value, like a
                    // zero, shows as "--" through formatWatts.
                    if (item?.motorType != "EBOOST") {
                        it.add(
                            VentureDetailsItem(
                                drawable = R.drawable.ic_vtmn_riding,
                                titleRes = R.string.activity_details_avg_power,
                                value = formatWatts(
                                    map.get(Metric.AVERAGE_POWER.id)?.toInt()
                                )
                            )
                        )
                        it.add(
                            VentureDetailsItem(
                                drawable = R.drawable.ic_vtmn_riding,
                                titleRes = R.string.activity_details_max_power,
                                value = formatWatts(
                                    map.get(Metric.MAX_POWER.id)?.toInt()
                                )
                            )
                        )
                    }
                },
                over100km = item?.displayType != "EB100",
                miniCardImageUrl = item?.image ?: "",
                equipmentName = item?.name ?: "",
                dataLocation = venture.dataLocation,
                dataStream = venture.dataStream,
                isItEbike = item != null
            )
        }

        /**
         * Same rows and rules as buildSuccessFromVenture, except that both durations come from the
         * summary map, truncated by toLong (3599.9 becomes 3599). The start coordinates are also
         * passed here, and redrawMaps needs them before it draws anything.
         */
        private fun buildSuccessFromActivity(
            activity: StdActivity,
            item: BikeItem?
        ): VentureDetailsState.Success {
            val summary = activity.summary
            val locale = Locale.getDefault()
            return VentureDetailsState.Success(
                defaultStr = activity.name,
                metrics =
                mutableListOf(
                    VentureDetailsItem(
                        drawable = R.drawable.ic_vtmn_distance,
                        titleRes = R.string.ride_live_performances_distance_title,
                        value = formatKilometers(summary.getOrDefault(Metric.DISTANCE.id, 0.0))
                    ),
                    VentureDetailsItem(
                        drawable = R.drawable.ic_vtmn_timer,
                        titleRes = R.string.activity_details_riding_time_title,
                        value = formatClock(
                            summary.getOrDefault(
                                Metric.MOVEMENT_DURATION.id,
                                0.0
                            ).toLong()
                        )
                    ),
                    VentureDetailsItem(
                        drawable = R.drawable.ic_vtmn_timer,
                        titleRes = R.string.ride_live_performances_time_title,
                        value = formatClock(
                            summary.getOrDefault(
                                Metric.TOTAL_DURATION.id,
                                0.0
                            ).toLong()
                        )
                    ),
                    VentureDetailsItem(
                        drawable = R.drawable.ic_vtmn_arrow_right_up,
                        titleRes = R.string.activity_details_elevation_gain_title,
                        value = String.format(
                            locale, "%d m",
                            summary.getOrDefault(Metric.ASCENT.id, 0.0).toInt()
                        )
                    ),
                    VentureDetailsItem(
                        drawable = R.drawable.ic_vtmn_arrow_right_down,
                        titleRes = R.string.activity_details_descent_title,
                        value = String.format(
                            Locale.getDefault(), "%d m",
                            summary.getOrDefault(Metric.DESCENT.id, 0.0).toInt()
                        )
                    ),
                    VentureDetailsItem(
                        drawable = R.drawable.ic_vtmn_counter,
                        titleRes = R.string.ride_live_performances_average_speed_title,
                        value = formatSpeed(
                            summary.getOrDefault(Metric.AVERAGE_SPEED.id, 0.0),
                            2
                        )
                    ),
                    VentureDetailsItem(
                        drawable = R.drawable.ic_vtmn_counter,
                        titleRes = R.string.activity_details_max_speed_title,
                        value = formatSpeed(summary.getOrDefault(Metric.MAX_SPEED.id, 0.0), 2)
                    ),
                    VentureDetailsItem(
                        drawable = R.drawable.ic_vtmn_refresh,
                        titleRes = R.string.activity_details_avg_cadence_title,
                        value = String.format(
                            Locale.getDefault(), "%d rpm",
                            summary.getOrDefault(Metric.RPM_AVERAGE.id, 0.0).toInt()
                        )
                    )

                ).also {
                    // Same rule as in buildSuccessFromVenture: the two power rows are left out
                    // only when item is non-null with motorType EBOOST.
                    if (item?.motorType != "EBOOST") {
                        it.add(
                            VentureDetailsItem(
                                drawable = R.drawable.ic_vtmn_riding,
                                titleRes = R.string.activity_details_avg_power,
                                value = formatWatts(
                                    summary.get(Metric.AVERAGE_POWER.id)?.toInt()
                                )
                            )
                        )
                        it.add(
                            VentureDetailsItem(
                                drawable = R.drawable.ic_vtmn_riding,
                                titleRes = R.string.activity_details_max_power,
                                value = formatWatts(
                                    summary.get(Metric.MAX_POWER.id)?.toInt()
                                )
                            )
                        )
                    }
                },
                                  over100km = item?.displayType != "EB100",
                                  miniCardImageUrl = item?.image ?: "",
                                  equipmentName = item?.name?:"",
                                  dataLocation = activity.locations,
                                  dataStream = activity.datastream,
                                  startLat = activity.latitude,
                                  startLng = activity.longitude,
                                  isItEbike = item!=null
            )
        }
        /**
         * Null and zero both give "--". Other values are formatted in the default locale, so 250
         * gives "250 w" and -5 gives "-5 w".
         */
        private fun formatWatts(watts: Int?): String {
            return watts?.takeIf { it != 0 }?.let { "%d w".format(Locale.getDefault(), it) } ?: "--"
        }

        /**
         * Shows every polyline tagged with the given mode and hides all others, so the white
         * outline and the coloured line of a mode always switch together.
         */
        private fun updateMapVisibility(entry: MapWrapper, mode: RideMode) {
            entry.polylines.forEach { it.second.isVisible = it.first == mode }
        }
    }

    /**
     * Draws only when state is a Success with start coordinates and at least one location, and
     * only on maps not drawn yet. For each such map it moves the camera, adds each mode's
     * polylines, adds the start and arrival markers, then applies the selected mode to the
     * full-screen maps.
     */
    private fun redrawMaps() {
        (state.value as? VentureDetailsState.Success)?.let { success ->
            val wRawLatitude = success.startLat
            val wRawLongitude = success.startLng
            val locations1 = success.dataLocation
            val dataStream = success.dataStream
            // Returning here leaves alreadyDrawn false on every map, so a later call with a
            // complete Success still draws them.
            if ((wRawLatitude == null) || (wRawLongitude == null)) return
            if ((locations1 == null) || locations1.isEmpty()) return
            // The flag is set before drawing, so each map is drawn at most once. A later load does
            // not draw again on maps that were already drawn.
            for (entry in mapWrappers.filter { it.alreadyDrawn.not() }) {
                entry.alreadyDrawn = true
                // Centres on the start coordinates right away; the zoom callback set below is
                // given the bounds of the whole route.
                entry.map.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(wRawLatitude, wRawLongitude)
                    )
                )
                // A map with both modes gets four polylines, two per mode, and all stay visible
                // until a mode is applied.
                entry.modes.forEach { mode ->
                    val polyline = entry.polylines
                    if (mode == RideMode.RIDE) {
                        // Collects every route point so the zoom callback can fit all of them.
                        val centerBounds = LatLngBounds.Builder()

                        // Widths are in screen pixels. The 30 px white line is 10 px wider than
                        // the 20 px coloured one, leaving 5 px on each side to show as an outline.
                        val optionsRoad = PolylineOptions().apply {
                            width(20f)
                            color(
                                ContextCompat.getColor(
                                    application,
                                    R.color.vtmn_cobalt500
                                )
                            )
                        }
                        val optionsWhite = PolylineOptions().apply {
                            width(30f)
                            color(Color.WHITE)
                        }
                        // Round joints and caps on both lines let the outline follow the coloured
                        // line around bends and at its ends.
                        optionsRoad.jointType(JointType.ROUND).startCap(RoundCap()).endCap(RoundCap())
                        optionsWhite.jointType(JointType.ROUND).startCap(RoundCap()).endCap(RoundCap())

                        // Points are added in the location map's iteration order, which is the
                        // order the line runs in.
                        locations1?.forEach { location ->
                            val t = location.value
                            val latLng = LatLng(
                                t.latitude,
                                t.longitude
                            )
                            centerBounds.include(latLng)
                            optionsRoad.add(latLng)
                            optionsWhite.add(latLng)
                        }
                        // Added white first, then coloured. Both are tagged RIDE so
                        // updateMapVisibility switches them as a pair.
                        polyline.add(Pair(RideMode.RIDE, entry.map.addPolyline(optionsWhite)))
                        polyline.add(Pair(RideMode.RIDE, entry.map.addPolyline(optionsRoad)))

                        val zoomCallback = ZoomToMapCallback(
                            locations1,
                            entry.map,
                            centerBounds
                        )
                        entry.map.setOnMapLoadedCallback(zoomCallback)
                    } else {
                        val locationMap = locations1 ?: mutableMapOf()
                        // Reads assistance modes from the data stream entries that carry an
                        // ASSISTANCE_MODE value, taking each entry key as the time. An id with no
                        // matching AssistanceMode becomes OFF, and a null data stream gives an
                        // empty list. The list follows the stream's iteration order, and the
                        // slicing below expects ascending keys.
                        val assistanceMode = dataStream?.entries?.mapNotNull { entry ->
                            entry.value[Metric.ASSISTANCE_MODE.id]?.toInt()
                                ?.let {
                                    AssistanceModeTime(
                                        entry.key,
                                        ConnectedBikeEntity.AssistanceMode.values().firstOrNull { value -> value.id == it }
                                            ?: ConnectedBikeEntity.AssistanceMode.OFF
                                    )
                                }
                        } ?: emptyList()

                        val centerBounds = LatLngBounds.Builder()

                        // The coloured line has no base colour of its own; its colours come from
                        // the spans added per point below.
                        val optionsRoad = PolylineOptions().apply { width(20f) }
                        val optionsWhite = PolylineOptions().apply {
                            width(30f)
                            color(Color.WHITE)
                        }
                        optionsRoad.jointType(JointType.ROUND).startCap(RoundCap()).endCap(RoundCap())
                        optionsWhite.jointType(JointType.ROUND).startCap(RoundCap()).endCap(RoundCap())

                        // Tags each location with the mode in effect at its key. Keys before the
                        // first change take the first mode, keys from one change up to the next
                        // take that change's mode, and keys from the last change on take the last
                        // mode. Example: changes at 100 (mode A) and 200 (mode B) with locations
                        // at 50, 150 and 250 give A, A, B. With no assistance data every location
                        // is OFF.
                        val assistWithLocations = mutableListOf<AssistanceModeWithLocation>().apply {
                            if (assistanceMode.isNotEmpty()) {
                                val before =
                                    locationMap.filter { l -> l.key < assistanceMode.first().startTime }
                                        .map { l -> AssistanceModeWithLocation(l.key, assistanceMode.first().assistanceMode, l.value) }
                                addAll(before)

                                // For n change points this loop runs n - 1 times. With a single
                                // change point it does not run, and the before and after slices
                                // cover every location.
                                for (i in 0 until assistanceMode.size - 1) {
                                    val assist = assistanceMode[i]
                                    val assistNext = assistanceMode[i + 1]
                                    val current =
                                        locationMap.filter { l -> l.key >= assist.startTime && l.key < assistNext.startTime }
                                            .map { l -> AssistanceModeWithLocation(l.key, assist.assistanceMode, l.value) }
                                    addAll(current)
                                }

                                val after =
                                    locationMap.filter { l -> l.key >= assistanceMode.last().startTime }
                                        .map { l ->
                                            AssistanceModeWithLocation(
                                                l.key,
                                                assistanceMode.last().assistanceMode,
                                                l.value
                                            )
                                        }
                                addAll(after)
                            } else {
                                addAll(locationMap.map { l ->
                                    AssistanceModeWithLocation(
                                        l.key,
                                        ConnectedBikeEntity.AssistanceMode.OFF,
                                        l.value
                                    )
                                })
                            }
                        }

                        // The line runs in the order of assistWithLocations: the before slice,
                        // each interval in turn, then the after slice.
                        for (item in assistWithLocations) {
                            val latLng = LatLng(
                                item.location.latitude,
                                item.location.longitude
                            )
                            centerBounds.include(latLng)
                            optionsRoad.add(latLng)
                            optionsWhite.add(latLng)

                            // One StyleSpan with the colour resource of the point's mode is added
                            // per point, in the same order as the points.
                            optionsRoad.addSpan(
                                StyleSpan(
                                    ContextCompat.getColor(
                                        application,
                                        item.assistanceMode.mainColorRes
                                    )
                                )
                            )
                        }
                        // Tagged ENERGY, white first and then coloured, as in the RIDE branch.
                        polyline.add(
                            Pair(
                                RideMode.ENERGY,
                                entry.map.addPolyline(optionsWhite)
                            )
                        )
                        polyline.add(Pair(RideMode.ENERGY, entry.map.addPolyline(optionsRoad)))

                        // Unlike the RIDE branch, this zoom callback gets the tagged locations
                        // rather than the raw location map.
                        val zoomCallback = ZoomToLocationsCallback(
                            assistWithLocations,
                            entry.map,
                            centerBounds
                        )
                        entry.map.setOnMapLoadedCallback(zoomCallback)
                    }
                }
                // Finds the first and last route points in iteration order. With a single
                // location, both markers land on the same point.
                var start: LatLng? = null
                var end: LatLng? = null
                var skipFirst = true
                locations1.forEach { action ->
                    val t = action.value
                    val toAdd = LatLng(
                        t.latitude,
                        t.longitude
                    )
                    end = toAdd
                    if (skipFirst) {
                        start = toAdd
                        skipFirst = false
                    }
                }
                // Markers are added once per map, whatever its modes, and are not tagged, so
                // switching modes leaves them visible.
                start?.let { pos ->
                    MarkerOptions().apply {
                        position(pos)
                        // For each marker drawn, the icon is decoded from resources and scaled to
                        // 50 by 50 pixels without filtering.
                        icon(
                            BitmapDescriptorFactory.fromBitmap(
                                Bitmap.createScaledBitmap(
                                    android.graphics.BitmapFactory.decodeResource(application.resources, R.drawable.start_icon),
                                    50,
                                    50,
                                    false
                                )
                            )
                        )
                        // Anchored at the centre so the icon sits on the point rather than above
                        // it.
                        anchor(0.5f, 0.5f)
                    }.let { options ->
                        entry.map.addMarker(options)
                    }
                }
                end?.let { pos ->
                    MarkerOptions().apply {
                        position(pos)
                        icon(
                            BitmapDescriptorFactory.fromBitmap(
                                Bitmap.createScaledBitmap(
                                    android.graphics.BitmapFactory.decodeResource(application.resources, R.drawable.arrival_icon),
                                    50,
                                    50,
                                    false
                                )
                            )
                        )
                        anchor(0.5f, 0.5f)
                    }.let { markerOptions ->
                        entry.map.addMarker(markerOptions)
                    }
                }
                // This runs inside the per-map loop, so each newly drawn map re-applies the
                // selected mode to every full-screen map. With no selection, all polylines stay
                // visible.
                selectedMode.value?.let { mode ->
                    mapWrappers.filter { it.mapFullScreen }.forEach { updateMapVisibility(it, mode) }
                }
            }
        }
    }

    /**
     * Sets the value directly, so this must run on the main thread. The int goes unchanged to
     * every registered map, drawn or not; maps added later do not receive it from here.
     */
    fun setMapType(t: Int) {
        mapTypeLiveData.value = t
        for (it in mapWrappers) {
            val map = it.map
            map.mapType = t
        }
    }
}

/** Loads the local venture with the given id (the completion argument is unused). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
private fun VentureByIdLoader(
    repository: VentureRepositoryImpl,
    ventureId: Long,
    completion: Nothing?
): suspend kotlinx.coroutines.CoroutineScope.() -> LocalVenture? = { repository.getVentureById(ventureId) }
