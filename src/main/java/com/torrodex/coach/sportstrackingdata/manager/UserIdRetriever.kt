package com.torrodex.coach.sportstrackingdata.manager

import android.annotation.SuppressLint
import com.torrodex.coach.sportstrackingdata.StdException
import com.torrodex.coach.sportstrackingdata.config.StdAccountValueState
import com.torrodex.coach.sportstrackingdata.config.StdLogLevel
import com.torrodex.coach.sportstrackingdata.config.StdSchedulers
import com.torrodex.coach.sportstrackingdata.logger.InternalLogger
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/**
 * This covers the result of subscribe in init, which is not kept.
 */
@SuppressLint("CheckResult")
class UserIdRetriever(
    userIdUpdates: Flowable<StdAccountValueState>,
    private val logger: InternalLogger,
    private val schedulers: StdSchedulers
) {
    private val userIdSubject = BehaviorSubject.create<String>()

    init {
        // When the updates end, the completion is turned into an error on userIdSubject. Waiting
        // callers then fail at once instead of waiting for the timeout. An upstream error is only
        // logged.
        userIdUpdates
                .subscribe(
                    { state ->
                        val userId = when (state) {
                            is StdAccountValueState.ValidState -> state.value
                            is StdAccountValueState.InvalidState -> INVALID_LDID
                        }
                        userIdSubject.onNext(userId)
                    },
                    { t ->
                        logger.warn(
                            TAG,
                            StdLogLevel.BASIC,
                            t
                        ) { "userIdUpdates subscription failed" }
                    },
                    {
                        userIdSubject.onError(StdException.UserIdRetrievalException("userIdUpdates flowable from StdAccountUpdatesConfig has completed, this should never happen"))
                    }
                )
    }

    // Emits the first valid user ID, or fails if none arrives before the timeout crasher fires.
    fun userId(source: String): Single<String> = userIdSubject
        .filter { it != INVALID_LDID }
        .firstOrError()
        .map {
            // A blank ID still comes from a valid state upstream. It is rejected here so callers
            // get an error instead of an empty ID.
            if (it.isBlank()) {
                throw StdException.UserIdRetrievalException("User ID is blank")
            }

            it
        }
        .ambWith(timeoutCrasher("$source: User ID was never provided (called from $source)"))
        .doOnError { logger.error(TAG, StdLogLevel.VERBOSE, it) { "user id retrieval failed (called from $source):" } }

    // Fails with a UserIdRetrievalException once the await period has elapsed.
    private fun timeoutCrasher(reasonProvider: String): Single<String> = Single
        .timer(USER_ID_AWAIT_SECONDS, TimeUnit.SECONDS, schedulers.computation)
        .map<String> { throw StdException.UserIdRetrievalException(reasonProvider) }

    companion object {
        private const val TAG = "UserIdRetriever"
        /**
         * Invalid account states become this marker so they share one stream. userId filters it
         * out, so a real ID with this exact text would never be returned.
         */
        private const val INVALID_LDID = "INVALID LDID"
        /**
         * This is the wait limit for userId. If no valid ID arrives within 5 seconds, the timer
         * side of ambWith wins and fails the call.
         */
        private const val USER_ID_AWAIT_SECONDS = 5L

        /*
         * Steps of the adapters in the adapters package: a consumer that hands the user id to the
         * given callback, a predicate that asks the given check, and mappings.
         */
        @JvmStatic
        fun onUserId(value: Any?, callback: (Any?) -> Any?) {
            callback(value)
        }

        @JvmStatic
        fun filterUserId(value: Any?, check: (Any?) -> Any?): Boolean = check(value) as Boolean

        @JvmStatic
        fun mapUserIdResponse(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)

        @JvmStatic
        fun mapUserIdResult(value: Any?, mapping: (Any?) -> Any?): Any? = mapping(value)
    }
}
