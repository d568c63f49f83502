/*
 * Decides whether an in-app review prompt may be shown and publishes that decision, with the
 * latest ride metrics, through one state flow. saveReviewMetrics runs in the background and passes
 * three gates: the given moving time, sumups from more than one period, and at least two long
 * activities from the past month. It then weighs the persisted review record against the current
 * time. saveReview writes that record to preferences as JSON, and getCurrentReview reads it back.
 */
package com.torrodex.coach.sportstrackingdata.feedback

import com.torrodex.coach.sportstrackingdata.StdException
import com.torrodex.coach.sportstrackingdata.StdManager
import com.torrodex.coach.sportstrackingdata.coroutine.runSafely
import com.torrodex.coach.sportstrackingdata.entities.activities.StdActivitySnapshot
import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.torrodex.coach.sportstrackingdata.entities.user.sumup.StdSumup
import com.torrodex.coach.sportstrackingdata.manager.param.ActivityFilter
import com.torrodex.coach.sportstrackingdata.manager.param.FilterOrder
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceManager
import com.torrodex.coach.sportstrackingdata.profile.AccountIdProvider
import com.torrodex.coach.sportstrackingdata.result.ErrorResult
import com.torrodex.coach.sportstrackingdata.result.ErrorType
import com.torrodex.coach.sportstrackingdata.result.Result2
import com.torrodex.coach.sportstrackingdata.result.Success
import com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewData
import com.torrodex.coach.sportstrackingdata.inappreview.InAppReviewRepository
import com.torrodex.coach.sportstrackingdata.review.InAppReviewPersistenceModel
import com.torrodex.coach.sportstrackingdata.userdataexport.UserDataDependencies
import com.torrodex.coach.sportstrackingdata.userdataexport.SumupsFetchAction
import com.google.gson.Gson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import org.joda.time.LocalDate

/**
 * Sumups come from sdkStdManager and activities from rideStdManager; the profile id from
 * stdStdUserProfileGateway is only awaited, never used.
 */
class FeedbackRepositoryImpl(
    private val sdkStdManager: UserDataDependencies,
    private val rideStdManager: StdManager,
    private val stdStdUserProfileGateway: AccountIdProvider,
    private val prefManager: PreferenceManager,
) : InAppReviewRepository {

    /**
     * Every decision and clearReview replace this value, so observers see the default until one of
     * them runs.
     */
    private val state = MutableStateFlow(InAppReviewData())

    override val reviewFlow = state

    /**
     * Only the in-memory decision is reset; the record persisted in preferences is left as it is.
     */
    override fun clearReview() {
        state.value = InAppReviewData()
    }

    /**
     * Reads preferences afresh on each call: a missing or empty string yields a default model,
     * while text Gson cannot parse makes fromJson throw.
     */
    override fun getCurrentReview() = Gson()
        .let {
            val json = prefManager.getString("Feedbacks_config")
            if (json?.isNotEmpty() == true) {
                it.fromJson(json, InAppReviewPersistenceModel::class.java)
            } else {
                InAppReviewPersistenceModel()
            }
        }

    /**
     * Hands back the same flow as reviewFlow for every key.
     */
    override fun getReviewByKey(key: String): kotlinx.coroutines.flow.Flow<InAppReviewData?> = state

    override fun saveReviewMetrics(movingTimeMsInRecord: Long, distanceKmInRecord: Double) {
        // A new scope per call lets the method return at once; callers learn the outcome only
        // through state.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            // A moving time below 2700 leaves state untouched.
            if (movingTimeMsInRecord >= 2700L) {
                // Needs more than one distinct period, so sumups that all share one period, or a
                // fetch that fails on the first page, stop here.
                val rides = fetchAllSumups().groupBy { it.period }
                if (rides.size > 1) {
                    val snapshotsResult: Result2<StdResponse<StdActivitySnapshot>>? =
                        runSafely(Dispatchers.IO) {
                            try {
                                // A failure while waiting for the profile id lands in the catch
                                // below, just like a failed activity query.
                                stdStdUserProfileGateway.observeProfileId().await()
                                // Only page 1 is requested: activities started after the date one
                                // month back, longest first, for the listed connectors.
                                val filterForBikeRides = ActivityFilter.builder {
                                    sortDuration(FilterOrder.DESCENDING)
                                    startDateExclusive(LocalDate.now().minusMonths(1))
                                    connectors(listOf(907, 908))
                                }
                                val bikeActivities =
                                    rideStdManager.activities.getActivities(1, filterForBikeRides).await()
                                Success(bikeActivities)
                            } catch (e: Exception) {
                                // Both error kinds are dropped by the Success cast below, so a
                                // failed query also leaves state unchanged.
                                if (e is StdException.ConnectionException) {
                                    ErrorResult(ErrorType.NETWORK_ERROR)
                                } else {
                                    ErrorResult(ErrorType.UNKNOWN)
                                }
                            }
                        }
                    (snapshotsResult as? Success<StdResponse<StdActivitySnapshot>>)?.value?.items?.filter { it.duration > 2700L }
                        ?.let { lastRides ->
                            if (lastRides.isNotEmpty() && lastRides.size > 1) {
                                val rawReview = getCurrentReview()
                                // A record that was never displayed makes the prompt displayable
                                // right away, with no time check.
                                state.value = if (rawReview.wasDisplayed.not()) {
                                    InAppReviewData(
                                        isDisplayable = true,
                                        totalMovingTime = movingTimeMsInRecord,
                                        totalTravelledDistance = distanceKmInRecord
                                    )
                                } else {
                                    val formatter =
                                        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                                    val now = LocalDateTime.now()
                                    // latestDisplayDate must match "yyyy-MM-dd HH:mm:ss"; a null
                                    // or malformed value leaves the state unchanged.
                                    val lastDisplayed = runCatching {
                                        LocalDateTime.parse(
                                            rawReview.latestDisplayDate,
                                            formatter
                                        )
                                    }.getOrNull() ?: return@let

                                    // These checks compare now with one or six months after the
                                    // last display; for 2024-07-10 the one-month bound is
                                    // 2024-08-10, and now must be later than it.
                                    val shouldInterruptOnboarding =
                                        now.isAfter(lastDisplayed.plusMonths(1L))
                                    val shouldInterruptCancellation =
                                        now.isAfter(lastDisplayed.plusMonths(6L))
                                    // If notAllProcessWasFinished is false, a record liked four
                                    // months ago falls through to isDisplayable false. An
                                    // unfinished record displayed two months ago gives true. The
                                    // false outcome still carries the new metrics.
                                    if (rawReview.notAllProcessWasFinished && shouldInterruptOnboarding) {
                                        InAppReviewData(
                                            isDisplayable = true,
                                            totalMovingTime = movingTimeMsInRecord,
                                            totalTravelledDistance = distanceKmInRecord
                                        )
                                    } else if ((rawReview.alreadyDisliked || rawReview.alreadyLiked) && shouldInterruptCancellation) {
                                        InAppReviewData(
                                            isDisplayable = true,
                                            totalMovingTime = movingTimeMsInRecord,
                                            totalTravelledDistance = distanceKmInRecord
                                        )
                                    } else InAppReviewData(
                                        isDisplayable = false,
                                        totalMovingTime = movingTimeMsInRecord,
                                        totalTravelledDistance = distanceKmInRecord
                                    )
                                }
                            }
                        }
                }
            }
            // The scope only serves this one job, so it is released once the job is done.
            scope.cancel()
        }
    }

    /**
     * Overwrites the record under the key getCurrentReview reads; the state flow is not touched.
     */
    override fun saveReview(review: InAppReviewPersistenceModel) {
        val json = Gson().toJson(review)
        prefManager.putString("Feedbacks_config", json)
    }

    /**
     * Follows pagination.nextPage from page 1 until it is null or a page comes back null. If page
     * 2 has no next page, the list holds both pages' items in order.
     */
    private suspend fun fetchAllSumups(): List<StdSumup> {
        var pageNumber = 1
        val allSumups = mutableListOf<StdSumup>()
        try {
            var response = sdkStdManager.getSumups(pageNumber)
            while (response != null) {
                allSumups.addAll(response.items)
                pageNumber = response.pagination.nextPage?.toInt() ?: pageNumber
                if (response.pagination.nextPage == null) break
                response = sdkStdManager.getSumups(pageNumber)
            }
        } catch (e: Exception) {
            // A cancelled coroutine rethrows here. Any other failure is swallowed, and the pages
            // gathered so far are returned, which may be none.
            coroutineContext.ensureActive()
        }
        return allSumups
    }

    /** One page of the user's monthly sumups, or null when there is none. */
    private suspend fun UserDataDependencies.getSumups(page: Int): StdResponse<StdSumup>? =
        SumupsFetchAction(this, page)()
}
