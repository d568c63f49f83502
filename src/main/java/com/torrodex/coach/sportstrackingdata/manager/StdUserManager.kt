package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.appendErrorHandling
import com.torrodex.coach.sportstrackingdata.api.StdShareUserApi
import com.torrodex.coach.sportstrackingdata.api.StdUserApi
import com.torrodex.coach.sportstrackingdata.entities.activities.StdLocation
import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.torrodex.coach.sportstrackingdata.entities.user.StdProfile
import com.torrodex.coach.sportstrackingdata.entities.user.StdProviderType
import com.torrodex.coach.sportstrackingdata.entities.user.StdTag
import com.torrodex.coach.sportstrackingdata.entities.user.agreement.StdAgreement
import com.torrodex.coach.sportstrackingdata.entities.user.agreement.StdAgreementPost
import com.torrodex.coach.sportstrackingdata.entities.user.agreement.StdAgreementState
import com.torrodex.coach.sportstrackingdata.entities.user.equipment.StdEquipment
import com.torrodex.coach.sportstrackingdata.entities.user.equipment.StdEquipmentCategory
import com.torrodex.coach.sportstrackingdata.entities.user.equipment.StdEquipmentPost
import com.torrodex.coach.sportstrackingdata.entities.user.export.StdExportFormat
import com.torrodex.coach.sportstrackingdata.entities.user.export.StdExportPersonalDataBody
import com.torrodex.coach.sportstrackingdata.entities.user.favorite.StdUserFavorite
import com.torrodex.coach.sportstrackingdata.entities.user.favorite.StdUserFavoritePost
import com.torrodex.coach.sportstrackingdata.entities.user.favorite.StdUserFavoriteType
import com.torrodex.coach.sportstrackingdata.entities.user.goal.StdMeasureGoal
import com.torrodex.coach.sportstrackingdata.entities.user.goal.StdMeasureGoalPost
import com.torrodex.coach.sportstrackingdata.entities.user.hook.StdWebHook
import com.torrodex.coach.sportstrackingdata.entities.user.hook.StdWebHookEvent
import com.torrodex.coach.sportstrackingdata.entities.user.hook.StdWebHookPost
import com.torrodex.coach.sportstrackingdata.entities.user.measure.StdMeasure
import com.torrodex.coach.sportstrackingdata.entities.user.measure.StdMeasurePost
import com.torrodex.coach.sportstrackingdata.entities.user.measure.StdRecentMeasure
import com.torrodex.coach.sportstrackingdata.entities.user.poi.StdPointOfInterest
import com.torrodex.coach.sportstrackingdata.entities.user.poi.StdPointOfInterestPost
import com.torrodex.coach.sportstrackingdata.entities.user.route.StdRoute
import com.torrodex.coach.sportstrackingdata.entities.user.route.StdRoutePost
import com.torrodex.coach.sportstrackingdata.entities.user.route.StdRouteSnapshot
import com.torrodex.coach.sportstrackingdata.entities.user.share.StdShareUser
import com.torrodex.coach.sportstrackingdata.entities.user.share.StdShareUserPost
import com.torrodex.coach.sportstrackingdata.entities.user.stats.StdAllTimeStatistics
import com.torrodex.coach.sportstrackingdata.entities.user.stats.StdMonthStats
import com.torrodex.coach.sportstrackingdata.entities.user.stats.StdSportsPractice
import com.torrodex.coach.sportstrackingdata.entities.user.stats.StdStatistics
import com.torrodex.coach.sportstrackingdata.entities.user.stats.StdYearStats
import com.torrodex.coach.sportstrackingdata.entities.user.storage.StdStorage
import com.torrodex.coach.sportstrackingdata.entities.user.storage.StdStoragePost
import com.torrodex.coach.sportstrackingdata.entities.user.sumup.StdSumup
import com.torrodex.coach.sportstrackingdata.logger.InternalLogger
import com.torrodex.coach.sportstrackingdata.manager.param.AgreementFilter
import com.torrodex.coach.sportstrackingdata.manager.param.EquipmentFilter
import com.torrodex.coach.sportstrackingdata.manager.param.MeasureFilter
import com.torrodex.coach.sportstrackingdata.manager.param.MeasureGoalFilter
import com.torrodex.coach.sportstrackingdata.manager.param.PointOfInterestFilter
import com.torrodex.coach.sportstrackingdata.manager.param.RouteFilter
import com.torrodex.coach.sportstrackingdata.manager.param.ShareUserFilter
import com.torrodex.coach.sportstrackingdata.manager.param.StatsType
import com.torrodex.coach.sportstrackingdata.manager.param.StorageFilter
import com.torrodex.coach.sportstrackingdata.manager.param.StorageKey
import com.torrodex.coach.sportstrackingdata.manager.param.SumupFilter
import com.torrodex.coach.sportstrackingdata.manager.param.UserFavoriteFilter
import com.torrodex.coach.sportstrackingdata.manager.param.WebHookFilter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.YearMonth
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Thin facade over the user and share-user APIs. Every public call ends with
 * appendErrorHandling(logger), so failures of any step, including user id lookup, pass through the
 * same logging path. Calls that need the caller's user id resolve it first through
 * userIdRetriever, and the label string passed there names the call and its arguments for that
 * retriever's own use. Calls addressed by an entity id skip that lookup and rely on the API to
 * scope them.
 */
internal class StdUserManager(
    private val logger: InternalLogger,
    internal val stdUserApi: StdUserApi,
    private val stdShareUserApi: StdShareUserApi,
    private val userIdRetriever: UserIdRetriever) {

    /**
     * Creates a new [StdAgreement]
     *
     * @param serviceKey The service key of the agreement
     * @param state The state of the agreement for the current user calling the api
     * @param filename The filename of the agreement
     * @param dateJoined The date when the user joined the agreement
     * @param expirationDate The expiration date of the agreement
     * @return A [StdAgreement] object representing the created agreement
     */
    fun createAgreement(
            serviceKey: String,
            state: StdAgreementState,
            filename: String,
            dateJoined: DateTime? = null,
            expirationDate: DateTime? = null
    ): Single<StdAgreement> =
            userIdRetriever
                    .userId("createAgreement($serviceKey, $state, $filename)")
                    .flatMap { userId ->
                        stdUserApi.createAgreement(
                                StdAgreementPost(serviceKey, state, dateJoined, expirationDate, filename, userId))
                    }
                    .appendErrorHandling(logger)

    /**
     * Creates a new [StdStorage]
     *
     * @param content The content data that should be stored in the storage
     * @param storageKey The key under which the content is stored
     * @return A [StdStorage] object representing the created data storage context
     */
    fun createDataStorageContent(
            content: String,
            storageKey: StorageKey
    ): Single<StdStorage> =
            userIdRetriever
                    .userId("createDataStorageContent($content, $storageKey)")
                    .flatMap { userId -> stdUserApi.createStorage(StdStoragePost(userId, content, storageKey)) }
                    .appendErrorHandling(logger)

    /**
     * Creates a new [StdEquipment].
     *
     * @param category The category of the equipment
     * @param name The name of the equipment
     * @param brand The brand of the equipment
     * @param sportsAutoAssigned The list of sports ids to which the equipment should be auto-assigned
     * @return A [StdEquipment] object representing the created equipment context
     */
    fun createEquipment(
            category: StdEquipmentCategory,
            name: String,
            brand: String,
            sportsAutoAssigned: List<Int>
    ): Single<StdEquipment> =
            userIdRetriever
                    .userId("createEquipment($category, $name, $brand)")
                    .flatMap { userId ->
                        stdUserApi.createEquipment(StdEquipmentPost(category, name, brand, userId, sportsAutoAssigned))
                    }
                    .appendErrorHandling(logger)

    /**
     * Creates a new [StdMeasure]
     *
     * @param value The value for the measurement
     * @param metricId The unique id of a metric
     * @param date The date associated with the measure
     * @return A [StdMeasure] object representing the created measurement
     */
    fun createMeasure(
            metricId: Short,
            value: Int,
            date: LocalDate
    ): Single<StdMeasure> =
            userIdRetriever
                    .userId("addMeasure($value, $metricId, $date)")
                    .flatMap { userId ->
                        stdUserApi.postUserMeasure(
                                StdMeasurePost(userId, metricId, value, date.toDateTimeAtStartOfDay()))
                    }
                    .appendErrorHandling(logger)

    /**
     * Creates a new [StdMeasureGoal]
     *
     * @param value The target for the measurement
     * @param metricId The unique id of a metric
     * @param history The history value of the goal
     * @param startDate The date the goal becomes active
     * @return A [StdMeasureGoal] object representing the created measurement goal
     */
    fun createMeasureGoal(
            value: Short,
            metricId: Int,
            history: Int,
            startDate: DateTime
    ): Single<StdMeasureGoal> =
            userIdRetriever
                    .userId("createMeasureGoal($value, $metricId, $history, $startDate)")
                    .flatMap { userId ->
                        stdUserApi.createMeasureGoal(StdMeasureGoalPost(
                                user = userId,
                                metricId = value,
                                initial = metricId,
                                goal = history,
                                startDate = startDate))
                    }
                    .appendErrorHandling(logger)

    /**
     * Creates a new [StdPointOfInterest]
     *
     * @param category The category of the poi
     * @param name The name of the poi
     * @param description The description of the poi
     * @param latitude The latitude of the poi
     * @param longitude The longitude of the poi
     * @return A [StdPointOfInterest] object representing the created poi
     */
    fun createPointOfInterest(
            category: Int,
            name: String,
            description: String,
            latitude: Double,
            longitude: Double
    ): Single<StdPointOfInterest> =
            userIdRetriever
                    .userId("createPointOfInterest($category, $name, $description)")
                    .flatMap { userId ->
                        stdUserApi.createPointOfInterest(
                                StdPointOfInterestPost(category, name, description, latitude, longitude, userId))
                    }
                    .appendErrorHandling(logger)

    /**
     * Creates a new [StdRoute]
     *
     * @param name The name of the route
     * @param category Indicates the route category
     * @param totalDistance The total distance of the itinerary
     * @param totalAscent The total height gained on the route
     * @param totalDescent The total height lost on the route
     * @param public When set to true, the route will be public otherwise it will stay private
     * @param locations The positions that describe the travel route
     * @param duration The optional duration of the route
     * @param totalSteps The optional total steps of the route
     * @return A [StdRoute] object representing the created route
     */
    fun createRoute(
            name: String,
            category: Int,
            totalDistance: Double,
            totalAscent: Double,
            totalDescent: Double,
            public: Boolean,
            locations: List<StdLocation>,
            duration: Int? = null,
            totalSteps: Int? = null
    ): Single<StdRoute> =
            userIdRetriever
                    .userId("createRoute($name)")
                    .flatMap { userId ->
                        stdUserApi.createRoute(StdRoutePost(name, category, duration, totalSteps, totalDistance,
                                totalAscent, totalDescent, public, locations, userId))
                    }
                    .appendErrorHandling(logger)

    /**
     * Creates a new [StdShareUser]
     *
     * @param userId The user id of the user that you want to allow to access your data
     * @return A [StdShareUser] object representing the created shared user
     */
    fun createShareUser(
            userId: String
    ): Single<StdShareUser> =
        stdShareUserApi
                .createShareUser(StdShareUserPost(userId))
                .appendErrorHandling(logger)

    /**
     * Creates a new [StdUserFavorite]
     *
     * @param type The type of user favorite entity
     * @param provider The type of provider entity
     * @param value The identifier of the provider entity
     * @return A [StdUserFavorite] object representing the created user favorite
     */
    fun createUserFavorite(
            type: StdUserFavoriteType,
            provider: StdProviderType,
            value: String
    ): Single<StdUserFavorite> =
            userIdRetriever
                    .userId("createUserFavorite($type, $provider, $value)")
                    .flatMap { userId ->
                        stdUserApi.createUserFavorite(StdUserFavoritePost(userId, type, provider, value))
                    }
                    .appendErrorHandling(logger)

    /**
     * Creates a new [StdWebHook]
     *
     * @param url The URL of the web hook
     * @param events The list of events that WebHook listens to
     * @return A [StdWebHook] object representing the created web hook
     */
    fun createWebHook(
            url: String,
            events: List<StdWebHookEvent>
    ): Single<StdWebHook> =
            userIdRetriever
                    .userId("createWebHook($url, ${events.joinToString(",")})")
                    .flatMap { userId -> stdUserApi.createWebHook(StdWebHookPost(url, events, userId)) }
                    .appendErrorHandling(logger)

    /**
     * Deletes a [StdAgreement] from its unique id
     *
     * @param id The ID of the agreement
     * @return Request status
     */
    fun deleteAgreement(
            id: Int
    ): Completable =
            stdUserApi
                    .deleteAgreement(id)
                    .appendErrorHandling(logger)

    /**
     * Deletes a [StdStorage]
     *
     * @param id The ID of the data storage context
     * @return Request status
     */
    fun deleteDataStorageContentById(
            id: Int
    ): Completable =
            stdUserApi
                    .deleteStorage(id)
                    .appendErrorHandling(logger)

    /**
     * Deletes a [StdStorage]
     *
     * @param storageKey The key under which the content is stored
     * @return Request status
     */
    fun deleteDataStorageContentByKey(
            storageKey: StorageKey
    ): Completable =
            getDataStorageContentByKey(storageKey)
                    .map { it.id }
                    .flatMapCompletable(::deleteDataStorageContentById)
                    .appendErrorHandling(logger)

    /**
     * Deletes a [StdEquipment]
     *
     * @param id The ID of the equipment
     * @return Request status
     */
    fun deleteEquipment(
            id: Int
    ): Completable =
            stdUserApi
                    .deleteEquipment(id)
                    .appendErrorHandling(logger)

    /**
     * Deletes a [StdMeasure]
     *
     * @param id The ID of the measurement
     * @return Request status
     */
    fun deleteMeasure(
            id: Int
    ): Completable =
            stdUserApi
                    .deleteUserMeasure(id)
                    .appendErrorHandling(logger)

    /**
     * Deletes a [StdMeasureGoal]
     *
     * @param id The ID of the measurement goal
     * @return Request status
     */
    fun deleteMeasureGoal(
            id: Int
    ): Completable =
            stdUserApi
                    .deleteMeasureGoal(id)
                    .appendErrorHandling(logger)

    /**
     * Deletes a [StdPointOfInterest]
     *
     * @param pointOfInterestId The ID of the poi
     * @return Request status
     */
    fun deletePointOfInterest(
            pointOfInterestId: String
    ): Completable =
            stdUserApi
                    .deletePointOfInterest(pointOfInterestId = pointOfInterestId)
                    .appendErrorHandling(logger)

    /**
     * Deletes a [StdRoute]
     *
     * @param routeId The ID of the route
     * @return Request status
     */
    fun deleteRoute(
            routeId: String
    ): Completable =
            stdUserApi
                    .deleteRoute(routeId)
                    .appendErrorHandling(logger)

    /**
     * Deletes a [StdShareUser]
     *
     * @param shareUserId The ID of the shared user
     * @return Request status
     */
    fun deleteShareUser(
            shareUserId: String
    ): Completable =
            stdShareUserApi
                    .deleteShareUser(shareUserId)
                    .appendErrorHandling(logger)

    /**
     * Deletes a [StdUserFavorite]
     *
     * @param userFavoriteId The ID of the user favorite
     * @return Request status
     */
    fun deleteUserFavorite(
            userFavoriteId: String
    ): Completable =
            stdUserApi
                    .deleteUserFavorite(userFavoriteId)
                    .appendErrorHandling(logger)

    /**
     * Deletes a [StdWebHook]
     *
     * @param webHookId The ID of the web hook
     * @return Request status
     */
    fun deleteWebHook(
            webHookId: String
    ): Completable =
            stdUserApi
                    .deleteWebHook(webHookId)
                    .appendErrorHandling(logger)

    /**
     * Exports all the data linked to the current user id
     *
     * @param exportFormat The export format
     * @return Request status
     */
    fun exportPersonalData(
            exportFormat: StdExportFormat
    ): Completable =
            userIdRetriever
                    .userId("exportPersonalData()")
                    .flatMapCompletable {
                        // The format goes out as its rawValue inside the body while the user id
                        // travels as a separate argument. The result is a Completable, so nothing
                        // of the export itself comes back here. Completion only means the request
                        // was accepted.
                        stdUserApi.exportPersonalData(it, StdExportPersonalDataBody(exportFormat.rawValue))
                    }
                    .appendErrorHandling(logger)

    /**
     * Returns a [StdAgreement] from its unique id
     *
     * @param id The ID of the agreement
     * @return A [StdAgreement] object representing the agreement corresponding to the id
     */
    fun getAgreement(
            id: Int
    ): Single<StdAgreement> =
            stdUserApi
                    .getAgreement(id)
                    .appendErrorHandling(logger)

    /**
     * Returns a list of user's agreements
     *
     * @return A list of [StdAgreement]
     */
    fun getAgreements(
            page: Int,
            filter: AgreementFilter? = null
    ): Single<StdResponse<StdAgreement>> =
            stdUserApi
                    .getAgreements(
                            page,
                            filter?.idsList,
                            filter?.geServiceKeysList(),
                            filter?.filenamesList,
                            filter?.statesList,
                            filter?.queryMap ?: mapOf())
                    .map { it.toStdResponse() }
                    .appendErrorHandling(logger)

    /**
     * Retrieves all data from the data storage
     *
     * @return A list of [StdStorage]
     */
    fun getAllDataStorageContents(
            page: Int,
            filter: StorageFilter? = null
    ): Single<StdResponse<StdStorage>> =
            stdUserApi
                    .getStorages(
                            page,
                            filter?.userIdsList,
                            filter?.storageKeysList,
                            filter?.slugsList)
                    .map { it.toStdResponse() }
                    .appendErrorHandling(logger)

    /**
     * Returns all time month stats. Each stats correspond to the sum of the performed measures for a given month, classified by metrics
     *
     * @return [StdMonthStats] object representing the aggregated data
     */
    fun getAllTimeMonthStats(): Single<StdMonthStats> =
            userIdRetriever
                    .userId("getAllTimeMonthStats")
                    .flatMap { stdUserApi.getStats(it, type = StatsType.MONTHLY.paramString) }
                    .map(::toMonthStats)
                    .appendErrorHandling(logger)

    /**
     * Returns all time stats, all data included
     *
     * @param statType The kind of data that should be included in the stats
     * @return [StdAllTimeStatistics] object representing the aggregated data
     */
    fun getAllTimeStats(
            statType: StatsType
    ): Single<StdAllTimeStatistics> =
            userIdRetriever
                    .userId("getAllTimeStats")
                    .flatMap { stdUserApi.getAllTimeStats(it, statType.paramString) }
                    .appendErrorHandling(logger)

    /**
     * Retrieves the key/value entries from the data storage, from its unique id
     *
     * @param id The ID of the data storage context
     * @return [StdStorage] object representing the requested context
     */
    fun getDataStorageContentById(
            id: Int
    ): Single<StdStorage> =
            stdUserApi
                    .getStorageById(id)
                    .appendErrorHandling(logger)

    /**
     * Get a [StdStorage] context from its storage key
     *
     * @param storageKey The key under which the content is stored
     * @return [StdStorage] object representing the requested context, empty when none exists
     */
    fun getDataStorageContentByKey(
            storageKey: StorageKey
    ): Maybe<StdStorage> =
            getAllDataStorageContents(1, StorageFilter.builder(StorageKeyFilter(storageKey)))
                    .map { it.items }
                    .flatMapMaybe { storages ->
                        storages.firstOrNull()?.let { Maybe.just(it) } ?: Maybe.empty<StdStorage>()
                    }
                    .appendErrorHandling(logger)

    /**
     * Retrieves the [StdEquipment] from its unique id
     *
     * @param id The id of the equipment
     * @return [StdEquipment] object representing the requested [StdEquipment]
     */
    fun getEquipment(
            id: Int
    ): Single<StdEquipment> =
            stdUserApi
                    .getEquipment(id)
                    .appendErrorHandling(logger)

    /**
     * Retrieves the equipments list
     *
     * @return A list of [StdEquipment]
     */
    fun getEquipments(
            page: Int,
            filter: EquipmentFilter? = null
    ): Single<StdResponse<StdEquipment>> =
            stdUserApi
                    .getEquipments(page, filter?.userIdsList, filter?.sportIdsList)
                    .map { it.toStdResponse() }
                    .appendErrorHandling(logger)

    /**
     * Retrieves a [StdMeasure]
     *
     * @param id The ID of the user measure entity
     * @return A [StdMeasure] object representing the measures loaded
     */
    fun getMeasure(
            id: Int
    ): Single<StdMeasure> =
            stdUserApi
                    .getUserMeasure(id)
                    .appendErrorHandling(logger)

    /**
     * Retrieves a [StdMeasureGoal]
     *
     * @param id The id of the measurement goal
     * @return A [StdMeasureGoal] object representing the measure goal loaded
     */
    fun getMeasureGoal(
            id: Int
    ): Single<StdMeasureGoal> =
            stdUserApi
                    .getMeasureGoal(id)
                    .appendErrorHandling(logger)

    /**
     * Retrieves the measure goals of the user
     *
     * @return A list of [StdMeasureGoal]
     */
    fun getMeasureGoals(
            page: Int,
            filter: MeasureGoalFilter? = null
    ): Single<StdResponse<StdMeasureGoal>> =
            stdUserApi
                    .getMeasureGoals(
                            page,
                            filter?.userIdsList,
                            filter?.metricIdsList,
                            filter?.queryMap ?: mapOf())
                    .map { it.toStdResponse() }
                    .appendErrorHandling(logger)

    /**
     * Retrieves the list of [StdMeasure] of the user
     *
     * @return A list of [StdMeasure]
     */
    fun getMeasures(
            page: Int,
            filter: MeasureFilter? = null
    ): Single<StdResponse<StdMeasure>> =
            stdUserApi
                    .getUserMeasures(page, filter?.metricIdsList, filter?.queryMap ?: mapOf())
                    .map { it.toStdResponse() }
                    .appendErrorHandling(logger)

    /**
     * Retrieves the list of the measures performed at the date given in parameter
     *
     * @param date The date of the searched measures
     * @return A list of [StdRecentMeasure]
     */
    fun getMeasuresForDate(
            date: DateTime
    ): Single<List<StdRecentMeasure>> =
            userIdRetriever
                    .userId("getMeasuresForDate()")
                    .flatMap { stdUserApi.getCurrentUserMeasures(it, date.toString(dateFormat)) }
                    .map { it.measures }
                    .appendErrorHandling(logger)

    /**
     * Returns a month stats. Each stats correspond to the sum of the performed measures for a given month, classified by metrics
     *
     * @param month The requested month
     * @return [StdMonthStats] object representing the aggregated data
     */
    fun getMonthStats(
            month: YearMonth
    ): Single<StdMonthStats> =
            userIdRetriever
                    .userId("getMonthStats($month)")
                    .flatMap { stdUserApi.getStats(it, month.toString(monthFormat), StatsType.MONTHLY.paramString) }
                    .map(::toMonthStats)
                    .appendErrorHandling(logger)

    /**
     * Retrieves a [StdPointOfInterest]
     *
     * @param pointOfInterestId The ID of the poi
     * @return A [StdPointOfInterest] object representing the poi loaded
     */
    fun getPointOfInterest(
            pointOfInterestId: String
    ): Single<StdPointOfInterest> =
            stdUserApi
                    .getPointOfInterest(pointOfInterestId = pointOfInterestId)
                    .appendErrorHandling(logger)

    /**
     * Retrieves pois available for the user, with the option to filter them
     *
     * @return A list of [StdPointOfInterest]
     */
    fun getPointsOfInterest(
            page: Int,
            filter: PointOfInterestFilter? = null
    ): Single<StdResponse<StdPointOfInterest>> =
            stdUserApi
                    .getPointsOfInterest(page, filter?.usersList, filter?.queryMap ?: mapOf())
                    .map { it.toStdResponse() }
                    .appendErrorHandling(logger)

    /**
     * Returns information on the practiced sports. This aggregated data is presented yearly
     *
     * @return A [StdSportsPractice] object representing the aggregated data calculated
     */
    fun getPracticedSports(): Single<StdSportsPractice> =
            userIdRetriever
                    .userId("getPracticedSports")
                    .flatMap { stdUserApi.getAllTimeStats(it, StatsType.YEARLY.paramString) }
                    .map { StdSportsPractice(it.sports ?: mapOf()) }
                    .appendErrorHandling(logger)

    /**
     * Fetches the [StdProfile]
     *
     * @return A [StdProfile] object representing the current user profile
     */
    val profile: Single<StdProfile> get() =
            stdUserApi
                    .getProfile()
                    .appendErrorHandling(logger)

    /**
     * Retrieves the latest list of measures of the user
     *
     * @return A list of [StdRecentMeasure]
     */
    fun getRecentMeasures(): Single<List<StdRecentMeasure>> =
            DateTime.now().withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).let { endOfDay ->
                userIdRetriever
                        .userId("getRecentMeasures()")
                        .flatMap { stdUserApi.getCurrentUserMeasures(it, endOfDay.toString(dateFormat)) }
                        .map { it.measures }
                        .appendErrorHandling(logger)
            }

    /**
     * Retrieves a [StdRoute]
     *
     * @param routeId The ID of the route
     * @return A [StdRoute] object representing the route loaded
     */
    fun getRoute(
            routeId: String
    ): Single<StdRoute> =
            stdUserApi
                    .getRoute(routeId)
                    .appendErrorHandling(logger)

    /**
     * Retrieves routes available for the user with the option to filter them.
     *
     * @return A list of [StdRouteSnapshot]
     */
    fun getRoutes(
            page: Int,
            filter: RouteFilter? = null
    ): Single<StdResponse<StdRouteSnapshot>> =
            stdUserApi
                    .getRoutes(page, filter?.userIdsList, filter?.queryMap ?: mapOf())
                    .map { it.toStdResponse() }
                    .appendErrorHandling(logger)

    /**
     * Retrieves a [StdShareUser]
     *
     * @param shareUserId The ID of the shared user
     * @return A [StdShareUser] representing a shared user
     */
    fun getShareUser(
            shareUserId: String
    ): Single<StdShareUser> =
            stdShareUserApi
                    .getShareUser(shareUserId)
                    .appendErrorHandling(logger)

    /**
     * Retrieves a [StdShareUser] with optional filter users
     *
     * @return A list of [StdShareUser]
     */
    fun getShareUsers(
            page: Int,
            filter: ShareUserFilter? = null
    ): Single<StdResponse<StdShareUser>> =
            stdShareUserApi
                    .getShareUsers(page, filter?.usersList)
                    .map { it.toStdResponse() }
                    .appendErrorHandling(logger)

    /**
     * Retrieves a [StdSumup]
     *
     * @param sumupId The ID of the sum-up context loaded
     * @return A [StdSumup] representing the sum-up loaded
     */
    fun getSumup(
            sumupId: String
    ): Single<StdSumup> =
            stdUserApi
                    .getSumup(sumupId)
                    .appendErrorHandling(logger)

    /**
     * Load the sum-up array associated to the user
     *
     * @return A list of [StdSumup]
     */
    fun getSumups(
            page: Int,
            filter: SumupFilter? = null
    ): Single<StdResponse<StdSumup>> =
            stdUserApi
                    .getSumups(
                            page,
                            filter?.periods,
                            filter?.userIds,
                            filter?.type?.value,
                            filter?.sports,
                            filter?.dataTypeIds,
                            filter?.queryMap ?: mapOf()
                    )
                    .map { it.toStdResponse() }
                    .appendErrorHandling(logger)

    /**
     * Returns all the activity's tags of the user
     *
     * @return A list of [StdTag]
     */
    fun getUsedTags(): Single<List<StdTag>> =
            userIdRetriever
                    .userId("getUserTags")
                    .flatMap { stdUserApi.getAllTimeTags(it) }
                    .map { it.tags }
                    .appendErrorHandling(logger)

    /**
     * Retrieves a [StdUserFavorite]
     *
     * @param userFavoriteId The ID of the user favorite
     * @return A [StdUserFavorite] object representing the user favorite loaded
     */
    fun getUserFavorite(
            userFavoriteId: String
    ): Single<StdUserFavorite> =
            stdUserApi
                    .getUserFavorite(userFavoriteId)
                    .appendErrorHandling(logger)

    /**
     * Retrieves user favorites
     *
     * @return A list of [StdUserFavorite]
     */
    fun getUserFavorites(
            page: Int,
            filter: UserFavoriteFilter? = null
    ): Single<StdResponse<StdUserFavorite>> =
            stdUserApi
                    .getUserFavorites(
                            page,
                            filter?.usersList,
                            filter?.typesList,
                            filter?.providersList,
                            filter?.queryMap ?: mapOf())
                    .map { it.toStdResponse() }
                    .appendErrorHandling(logger)

    /**
     * Retrieves a [StdWebHook]
     *
     * @param webHookId The ID of the web hook
     * @return A [StdWebHook] object representing the web hook loaded
     */
    fun getWebHook(
            webHookId: String
    ): Single<StdWebHook> =
            stdUserApi
                    .getWebHook(webHookId)
                    .appendErrorHandling(logger)

    /**
     * Retrieves the webhooks for a user
     *
     * @param filter An optional filter to limit the result range
     * @return A list of [StdWebHook]
     */
    fun getWebHooks(
            page: Int,
            filter: WebHookFilter? = null
    ): Single<StdResponse<StdWebHook>> =
            stdUserApi
                    .getWebHooks(page, filter?.usersList)
                    .map { it.toStdResponse() }
                    .appendErrorHandling(logger)

    /**
     * Returns year stats. Each stats correspond to the sum of the performed measures for a given year, classified by metrics
     * @param year The year from which the stats are requested
     * @return [StdYearStats] for the given year
     */
    fun getYearStats(
            year: Int
    ): Single<StdYearStats> =
            userIdRetriever
                    .userId("getYearStats($year)")
                    .flatMap { stdUserApi.getStats(it, year.toString(), StatsType.YEARLY.paramString) }
                    .map { toYearStats(it, year) }
                    .appendErrorHandling(logger)

    /**
     * Creates or updates the [StdStorage] context stored under the given key
     *
     * @param content The content data that should be stored in the storage
     * @param storageKey The key under which the content is stored
     * @return [StdStorage] object representing the created or updated context
     */
    fun setDataStorageContentByKey(
            content: String,
            storageKey: StorageKey
    ): Single<StdStorage> =
            getDataStorageContentByKey(storageKey = storageKey)
                    .map { it.id }
                    .switchIfEmpty(Single.just(missingMeasureId))
                    .flatMap { storageId ->
                        if (storageId == missingMeasureId) {
                            // Reached when the key lookup found nothing and the sentinel flowed
                            // through. A new storage is created under this key. Two concurrent
                            // calls for the same fresh key can both reach this branch, because
                            // nothing here serialises the lookup and the create.
                            createDataStorageContent(content, storageKey)
                        } else {
                            // An existing storage was found for the key, so its id is updated in
                            // place with both content and key. Only the first match from page 1 of
                            // the key filter is considered, so any further storages under the same
                            // key are left untouched.
                            updateDataStorageContent(storageId, content, storageKey)
                        }
                    }
                    .appendErrorHandling(logger)

    /**
     * Updates an [StdAgreement]
     *
     * @param id The ID of the agreement
     * @param serviceKey The service key of the agreement
     * @param state The state of the agreement for the current user calling the api
     * @param filename The filename of the agreement
     * @param dateJoined The date when the user joined the agreement
     * @param expirationDate The expiration date of the agreement
     * @return A [StdAgreement] object representing the updated agreement
     */
    fun updateAgreement(
            id: Int,
            serviceKey: String? = null,
            state: StdAgreementState? = null,
            filename: String? = null,
            dateJoined: DateTime? = null,
            expirationDate: DateTime? = null
    ): Single<StdAgreement> =
            stdUserApi
                    .updateAgreement(id, StdAgreementPost(
                            serviceKey,
                            state,
                            dateJoined,
                            expirationDate,
                            filename))
                    .appendErrorHandling(logger)

    /**
     * Updates a [StdStorage]
     *
     * @param id The ID of the data storage context
     * @param content The content data that should be stored in the storage
     * @param key The key under which the content is stored
     * @return [StdStorage] object representing the updated context
     */
    fun updateDataStorageContent(
            id: Int,
            content: String? = null,
            key: StorageKey? = null
    ): Single<StdStorage> =
            stdUserApi
                    .updateStorage(id,  StdStoragePost(
                            content = content,
                            key = key))
                    .appendErrorHandling(logger)

    /**
     * Updates an [StdEquipment]
     *
     * @param id The ID of the equipment
     * @param category The category of the equipment
     * @param name The name of the equipment
     * @param brand The brand of the equipment
     * @param sportsAutoAssigned The list of sports ids to which the equipment should be auto-assigned
     * @return A [StdEquipment] object representing the updated equipment context
     */
    fun updateEquipment(
            id: Int,
            category: StdEquipmentCategory? = null,
            name: String? = null,
            brand: String? = null,
            sportsAutoAssigned: List<Int>? = null
    ): Single<StdEquipment> =
            stdUserApi
                    .updateEquipment(id, StdEquipmentPost(
                            category,
                            name,
                            brand,
                            sportsAutoAssigned = sportsAutoAssigned))
                    .appendErrorHandling(logger)

    /**
     * Updates a [StdMeasure]
     *
     * @param id The ID of the measurement
     * @param value The value for the measurement
     * @param metricId The unique id of a metric
     * @param date The date associated with the measure
     * @return A [StdMeasure] object representing the updated measurement
     */
    fun updateMeasure(
            id: Int,
            metricId: Short? = null,
            value: Int? = null,
            date: DateTime? = null
    ): Single<StdMeasure> =
            stdUserApi
                    .updateUserMeasure(id, StdMeasurePost(
                            metricId = metricId,
                            value = value,
                            date = date))
                    .appendErrorHandling(logger)

    /**
     * Updates a [StdMeasureGoal]
     *
     * @param id The ID of the measurement goal
     * @param value The target for the measurement goal
     * @param metricId The unique id of a metric
     * @param history The history value of the goal
     * @param activeFrom The date the goal becomes active
     * @return A [StdMeasureGoal] object representing the updated measurement goal
     */
    fun updateMeasureGoal(
            id: Int,
            value: Short? = null,
            metricId: Int? = null,
            history: Int? = null,
            activeFrom: DateTime? = null
    ): Single<StdMeasureGoal> =
            userIdRetriever
                    .userId("updateMeasureGoal($id, $value, $metricId, $history, $activeFrom)")
                    .flatMap { userId ->
                        stdUserApi.updateMeasureGoal(id, StdMeasureGoalPost(user = userId,
                                metricId = value,
                                initial = metricId,
                                goal = history,
                                startDate = activeFrom))
                    }
                    .appendErrorHandling(logger)

    /**
     * Updates a [StdPointOfInterest]
     *
     * @param pointOfInterestId The ID of the poi
     * @param category The category of the poi
     * @param name The name of the poi
     * @param description The description of the poi
     * @param latitude The latitude of the poi
     * @param longitude The longitude of the poi
     * @return A [StdPointOfInterest] object representing the updated poi
     */
    fun updatePointOfInterest(
            pointOfInterestId: String,
            category: Int? = null,
            name: String? = null,
            description: String? = null,
            latitude: Double? = null,
            longitude: Double? = null
    ): Single<StdPointOfInterest> =
            stdUserApi
                    .updatePointOfInterest(pointOfInterestId = pointOfInterestId, pointOfInterestModel = StdPointOfInterestPost(
                            category = category,
                            name = name,
                            description = description,
                            latitude = latitude,
                            longitude = longitude))
                    .appendErrorHandling(logger)

    /**
     * Updates a [StdRoute]
     *
     * @param routeId The ID of the route
     * @param name The name of the route
     * @param category Indicates the route category
     * @param public When set to true, the route will be public otherwise it will stay private
     * @param locations The positions that describe the travel route
     * @param duration The duration of the route
     * @param totalSteps The total steps of the route
     * @return A [StdRoute] object representing the updated route
     */
    fun updateRoute(
            routeId: String,
            name: String? = null,
            category: Int? = null,
            public: Boolean? = null,
            locations: List<StdLocation>? = null,
            duration: Int? = null,
            totalSteps: Int? = null
    ): Single<StdRoute> =
            stdUserApi
                    .updateRoute(routeId, StdRoutePost(
                            name,
                            category,
                            duration,
                            totalSteps,
                            correctedElevation = public,
                            locations = locations,
                            userId = null))
                    .appendErrorHandling(logger)

    /**
     * Updates a [StdShareUser]
     *
     * @param shareUserId The ID of the share user
     * @param userId The user id of the user that you want to allow to access your data
     * @return A [StdShareUser] object representing the updated shared user
     */
    fun updateShareUser(
            shareUserId: String,
            userId: String
    ): Single<StdShareUser> =
            stdShareUserApi
                    .updateShareUser(shareUserId, StdShareUserPost(userId))
                    .appendErrorHandling(logger)

    /**
     * Updates a [StdUserFavorite]
     *
     * @param userFavoriteId The ID of the user favorite
     * @param userId The id of the user owning the favorite
     * @param type The type of user favorite entity
     * @param providerType The type of provider entity
     * @param providerId The identifier of the provider entity
     * @return A [StdUserFavorite] object representing the updated user favorite
     */
    fun updateUserFavorite(
            userFavoriteId: String,
            userId: String? = null,
            type: StdUserFavoriteType? = null,
            providerType: StdProviderType? = null,
            providerId: String? = null
    ): Single<StdUserFavorite> =
            stdUserApi
                    .updateUserFavorite(userFavoriteId, StdUserFavoritePost(userId, type, providerType, providerId))
                    .appendErrorHandling(logger)

    /**
     * Updates a [StdWebHook]
     *
     * @param webHookId The ID of the web hook
     * @param hookUrl The URL of the web hook
     * @param events The list of events that WebHook listens to
     * @return A [StdWebHook] object representing the updated web hook
     */
    fun updateWebHook(
            webHookId: String,
            hookUrl: String? = null,
            events: List<StdWebHookEvent>? = null
    ): Single<StdWebHook> =
            stdUserApi
                    .updateWebHook(webHookId, StdWebHookPost(
                            hookUrl,
                            events))
                    .appendErrorHandling(logger)

    /**
     * Returns the monthly stats for a year
     * @param year The year from which the stats are requested
     * @return [StdMonthStats] for the given year
     */
    fun getMonthStats(
            year: Int
    ): Single<StdMonthStats> =
            userIdRetriever
                    .userId("getMonthStats($year)")
                    .flatMap { stdUserApi.getStats(it, year.toString(), StatsType.MONTHLY.paramString) }
                    .map(::toMonthStats)
                    .appendErrorHandling(logger)

    /**
     * Maps raw statistics into month stats. Every nullable section falls back to an empty map or
     * list, so a response with no data yields an empty but valid object rather than an error.
     * Activity years are sorted newest first, and tags are sorted by descending count.
     */
    private fun toMonthStats(statistics: StdStatistics): StdMonthStats =
            StdMonthStats(
                    statistics.stats?.monthlyStats?.entries?.associateBy({
                        // Monthly keys are expected in the same yyyyMM shape that monthFormat
                        // writes. For example, "202403" parses to March 2024. A key in any other
                        // shape makes parse throw, and that failure surfaces as an error of the
                        // whole Single.
                        YearMonth.parse(it.key, monthFormat)
                    }, {
                        // associateBy keeps the last entry for a key. Two raw keys that parse to
                        // the same month would therefore collapse into one entry, and only the
                        // later one's value survives.
                        it.value
                    }) ?: mapOf(),
                    statistics.activitiesYears?.values?.sortedDescending() ?: listOf(),
                    StdSportsPractice(statistics.sports ?: mapOf()),
                    statistics.tags?.values?.sortedByDescending { it.count } ?: listOf()
            )

    /**
     * The year is passed through from the request, not read from the response. The yearly map is
     * taken as returned, without re-keying, and its null falls back to empty like the other
     * sections.
     */
    private fun toYearStats(statistics: StdStatistics, year: Int): StdYearStats =
            StdYearStats(
                    year,
                    statistics.stats?.yearlyStats ?: mapOf(),
                    statistics.activitiesYears?.values?.sortedDescending() ?: listOf(),
                    StdSportsPractice(statistics.sports ?: mapOf()),
                    statistics.tags?.values?.sortedByDescending { it.count } ?: listOf()
            )

    /**
     * The formatters are shared across calls. Joda formatters are immutable and thread-safe, so
     * one instance serves every request.
     */
    companion object {

        // Local date-time with no zone or offset. The receiving side therefore reads it in
        // whatever zone it assumes. For example, 23:59:59 on 5 March 2024 is sent as
        // "2024-03-05T23:59:59".
        private val dateFormat: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
        // Year and month with no separator, used both to send month requests and to parse monthly
        // stat keys. For example, YearMonth(2024, 3) becomes "202403". Changing the pattern
        // changes both directions at once.
        private val monthFormat: DateTimeFormatter = DateTimeFormat.forPattern("yyyyMM")

        // Placeholder id meaning no storage exists yet for a key
        private const val missingMeasureId = -1

        /*
         * Mapping steps of the adapters in the adapters package (and of the merged wifi callbacks):
         * each applies the mapping it is given to the value flowing through the pipeline.
         */
        @JvmStatic
        fun mapUserBody(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserChange(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserContent(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserData(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserDetails(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserElement(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserEntry(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserEvent(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserItem(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserList(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserOutput(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserPayload(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserRecord(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserReply(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserResponse(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserResult(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserSnapshot(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserSource(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserState(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserUpdate(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapUserValue(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun wrapUserRequest(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
    }
}
