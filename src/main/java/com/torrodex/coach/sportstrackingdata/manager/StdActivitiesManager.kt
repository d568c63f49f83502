package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.appendErrorHandling
import com.torrodex.coach.sportstrackingdata.api.StdActivitiesApi
import com.torrodex.coach.sportstrackingdata.api.StdUserApi
import com.torrodex.coach.sportstrackingdata.config.StdClientInfo
import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.torrodex.coach.sportstrackingdata.entities.activities.StdActivity
import com.torrodex.coach.sportstrackingdata.entities.activities.StdActivityShare
import com.torrodex.coach.sportstrackingdata.entities.activities.StdActivitySnapshot
import com.torrodex.coach.sportstrackingdata.entities.activities.StdLocation
import com.torrodex.coach.sportstrackingdata.entities.activities.StdSimilarActivity
import com.torrodex.coach.sportstrackingdata.entities.activities.post.StdActivityCommentUpdateBody
import com.torrodex.coach.sportstrackingdata.entities.activities.post.StdActivityImageUpdateBody
import com.torrodex.coach.sportstrackingdata.entities.activities.post.StdActivityImport
import com.torrodex.coach.sportstrackingdata.entities.activities.post.StdActivityShareBody
import com.torrodex.coach.sportstrackingdata.entities.activities.post.device.StdActivityDeviceExisting
import com.torrodex.coach.sportstrackingdata.entities.activities.record.StdRecord
import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.torrodex.coach.sportstrackingdata.logger.InternalLogger
import com.torrodex.coach.sportstrackingdata.manager.param.ActivityFilter
import com.torrodex.coach.sportstrackingdata.manager.param.RecordFilter
import com.torrodex.coach.sportstrackingdata.manager.param.ShareActivityFilter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

/**
 * Every public call ends in appendErrorHandling(logger), so errors are handled the same way for
 * each endpoint; only the private token helpers leave it out.
 */
class StdActivitiesManager internal constructor(
    private val logger: InternalLogger,
    private val clientInfo: StdClientInfo,
    private val userIdRetriever: UserIdRetriever,
    private val stdActivitiesApi: StdActivitiesApi,
    private val stdUserApi: StdUserApi
) {

    /**
     * The builder only gets its user id here, after the retriever emits, so build() runs inside
     * the chain and any failure from it reaches the same error handling as the network call.
     */
    fun createActivity(activityBuilder: StdActivityImport.Builder): Single<StdActivitySnapshot> {
        return userIdRetriever
            .userId("importActivity()")
            .map { activityBuilder.setUserId(it).build() }
            .flatMap {

                stdActivitiesApi.postActivity(importActivity = it)
            }
            .appendErrorHandling(logger)
    }

    fun deleteActivity(activityId: String): Completable {
        return stdActivitiesApi.deleteActivity(activityId)
            .appendErrorHandling(logger)
    }

    fun deleteSharedActivity(activityToken: String): Completable {
        return stdActivitiesApi.deleteSharedActivity(activityToken)
            .appendErrorHandling(logger)
    }

    /**
     * Retrieves all activities from a page.
     */
    fun getActivities(page: Int, filter: ActivityFilter? = null): Single<StdResponse<StdActivitySnapshot>> {
        // The user id is resolved before the request on every call, so a failure to obtain it
        // surfaces as an error of this Single and no request is sent.
        return userIdRetriever
            .userId("getActivities($page, $filter)")
            .flatMap {
                stdActivitiesApi.getActivities(
                    user = it,
                    page = page,
                    sports = filter?.sports,
                    connectors = filter?.connectors,
                    dcmSessionIds = filter?.dcmSessionIds,
                    queryMap = filter?.queryMap ?: emptyMap()
                )
            }
            .map { it.toStdResponse() }
            .appendErrorHandling(logger)
    }

    /**
     * Retrieves a single activity by its id.
     */
    fun getActivity(activityId: String): Single<StdActivity> {
        return stdActivitiesApi.getFullActivity(activityId)
            .appendErrorHandling(logger)
    }

    /**
     * Retrieves all activities from friends
     */
    fun getFriendActivities(friendUserId: String, page: Int): Single<StdResponse<StdActivitySnapshot>> {
        // The friend's user id is passed straight through; unlike getActivities, the current user
        // id is not looked up.
        return stdActivitiesApi.getFriendsActivities(
            userId = friendUserId,
            page = page
        ).map { it.toStdResponse() }
            .appendErrorHandling(logger)
    }

    /**
     * Retrieves a single friend activity by its id.
     */
    fun getFriendActivity(friendUserId: String, activityId: String): Single<StdActivity> {
        return stdActivitiesApi
            .getFriendsFullActivity(userId = friendUserId, activityId = activityId)
            .appendErrorHandling(logger)
    }

    fun getRecord(recordId: Int): Single<StdRecord> {
        return stdUserApi.getRecord(recordId)
            .appendErrorHandling(logger)
    }

    /**
     * Retrieves a list of records
     */
    fun getRecords(page: Int, filter: RecordFilter? = null): Single<StdResponse<StdRecord>> {
        return stdUserApi
            .getRecords(
                page = page,
                activityIds = filter?.activityIdsList,
                sports = filter?.sportList,
                types = filter?.typesList,
                users = filter?.usersList,
                queryMap = filter?.queryMap ?: emptyMap()
            )
            .map { it.toStdResponse() }
            .appendErrorHandling(logger)
    }

    /**
     * Generates or reuses tokens for sharing an activity
     */
    fun getShareToken(activityId: String): Single<String> {
        // Lookup comes first, so an existing share token is reused rather than a new one being
        // generated on every call. The argument to switchIfEmpty is built eagerly:
        // createShareToken is called even when a token exists, though the user-id chain it returns
        // only runs if the lookup completes empty.
        return getExistingShareToken(activityId = activityId)
            .switchIfEmpty(createShareToken(activityId = activityId))
    }

    /**
     * Retrieves all activities shared.
     */
    fun getSharedActivities(page: Int, filter: ShareActivityFilter? = null): Single<StdResponse<StdActivityShare>> {
        return stdActivitiesApi.getSharedActivities(
            page = page,
            activities = filter?.activitiesList,
            users = filter?.usersList
        ).map { it.toStdResponse() }
            .appendErrorHandling(logger)
    }

    /**
     * Retrieves a single shared activity by its token.
     */
    fun getSharedActivity(activityToken: String): Single<StdActivityShare> {
        return stdActivitiesApi.getSharedActivity(activityToken)
            .appendErrorHandling(logger)
    }

    /**
     * Retrieves similar activities of a given activity
     * @param activityId Activity id to search similar of
     * @param limit Maximum expected number of similar activities to return
     */
    fun getSimilarActivities(activityId: String, limit: Short): Single<List<StdSimilarActivity>> {
        // The limit is a Short, so callers cannot ask for more than 32767 similar activities.
        return stdActivitiesApi.getSimilarActivities(activityId = activityId, datatypeId = limit)
            .appendErrorHandling(logger)
    }

    /**
     * Update fields on an existing activity.
     *
     * @param deviceId id of the activity's origin device, null by default
     * @param metrics map that has the metric type as key and its value
     * @param laps map with:
     *        - Long as an offset in activity
     *        - map of metrics with type and value (see metrics above)
     * @param locations map with:
     *        - Long as an offset in activity
     *        - StdLocation parameters
     */
    fun updateActivity(
        activityId: String,
        name: String? = null,
        description: String? = null,
        time: DateTime? = null,
        duration: Long? = null,
        rating: Int? = null,
        distance: Double? = null,
        elevation: Double? = null,
        energy: Double? = null,
        isPrivate: Boolean? = null,
        metrics: Map<Short, Double>? = null,
        laps: Map<Long, Map<Short, Double>>? = null,
        locations: Map<Long, StdLocation>? = null,
        images: List<String>? = null,
        isPublic: Boolean? = null,
        equipmentIds: List<Int>? = null,
        tags: List<String>? = null,
        comment: String? = null,
        deviceId: String? = null
    ): Single<StdActivitySnapshot> {
        // Every argument left null stays null in the import body; description, rating, distance,
        // energy, isPrivate and isPublic have no field in it and are not sent. Equipment ids that
        // ReferentialFormatter cannot format are dropped by mapNotNull instead of failing the update.
        val sai = StdActivityImport(
            name = name,
            startDate = time,
            duration = duration,
            elevation = elevation,
            summary = metrics,
            tags = tags,
            equipments = equipmentIds?.mapNotNull { ReferentialFormatter.formatEquipment(it) },
            comment = comment,
            images = images,
            datastream = laps?.mapKeys { it.key.toDouble() },
            locations = locations,
            device = deviceId?.let { StdActivityDeviceExisting(it) }
        )

        return stdActivitiesApi.updateActivity(activityId = activityId, updateActivity = sai)
            .appendErrorHandling(logger)
    }

    /**
     * Update comment on an existing activity.
     */
    fun updateComment(activityId: String, comment: String?): Single<StdActivitySnapshot> {
        // Only the comment body is sent, so other fields of the activity are not part of this
        // update; a null comment is passed on as is.
        return stdActivitiesApi.updateActivity(
            activityId = activityId,
            updateActivity = StdActivityCommentUpdateBody(activityId, comment)
        ).appendErrorHandling(logger)
    }

    /**
     * Update the images associated to this activity.
     */
    fun updateImages(
        activityId: String,
        images: List<String>?,
        comment: String?
    ): Single<StdActivitySnapshot> {
        // Images and comment travel together in one body; both may be null.
        return stdActivitiesApi.updateActivity(
            activityId = activityId,
            updateActivity = StdActivityImageUpdateBody(images, comment)
        ).appendErrorHandling(logger)
    }

    /**
     * Generate a token for sharing an activity.
     */
    private fun createShareToken(activityId: String): Single<String> {
        // The label passed to userId is "getShareToken" because this is only reached through
        // getShareToken. No appendErrorHandling is attached here or in getExistingShareToken;
        // getShareToken's result carries none of it.
        return userIdRetriever
            .userId("getShareToken")
            .flatMap {
                stdActivitiesApi.generateShareToken(StdActivityShareBody(it, activityId))
            }
            .map { it.token }
    }

    /**
     * Retrieves existing token for shared activity
     */
    private fun getExistingShareToken(activityId: String): Maybe<String> {
        // Only page 1 of the shared activities filtered by this id is read; if several shares
        // match, the last one in that page supplies the token. An empty result completes empty so
        // that getShareToken falls back to creating a token.
        return stdActivitiesApi.getSharedActivities(page = 1, activities = listOf(activityId), users = null)
            .flatMapMaybe { response ->
                response.collection.lastOrNull { it.activityId == activityId }
                    ?.let { Maybe.just(it.token) }
                    ?: Maybe.empty()
            }
    }

    companion object {
        /*
         * Mapping steps of the adapters in the adapters package (and of the merged wifi callbacks):
         * each applies the mapping it is given to the value flowing through the pipeline.
         */
        @JvmStatic
        fun applyActivities(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun applyCreateActivity(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
        @JvmStatic
        fun mapActivitiesResponse(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
    }
}
