/*
 * Runs a suspending block and, if it throws any Exception, records the exception to Crashlytics
 * and runs the block once more. A second failure is rethrown only if it is a StdException;
 * otherwise it is swallowed. runSafely switches to the given dispatcher and returns null cast to
 * T. runSafelyResult stays on the caller's context and returns ErrorResult(ErrorType.UNKNOWN).
 */
package com.torrodex.coach.sportstrackingdata.coroutine

import com.torrodex.coach.sportstrackingdata.StdException
import com.torrodex.coach.sportstrackingdata.result.ErrorResult
import com.torrodex.coach.sportstrackingdata.result.ErrorType
import com.torrodex.coach.sportstrackingdata.result.Result2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Helper coroutine function which will run a suspending lambda with try/catch and retry once if needed
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> runSafely(context: CoroutineDispatcher,
                      block: suspend () -> T): T =
        withContext(context) {
            try {
                block()
            } catch (e: Exception) {
                // ensureActive rethrows when this coroutine has been cancelled, so a cancellation
                // is neither logged nor retried.
                coroutineContext.ensureActive()
                FirebaseCrashlytics.getInstance().recordException(e)

                e.printStackTrace()
                try {
                    // Any side effects the block made before its first failure can happen again
                    // here.
                    block()
                } catch (e: Exception) {
                    coroutineContext.ensureActive()
                    FirebaseCrashlytics.getInstance().recordException(e)

                    // A StdException from the retry reaches the caller, while any other exception
                    // ends in the fallback value.
                    if (e is StdException) throw e

                    e.printStackTrace()
                    null as T
                }
            }
        }

/**
 * Same as [runSafely] for a lambda returning a result, falling back to an unknown error
 */
suspend fun runSafelyResult(block: suspend () -> Result2<Boolean>): Result2<Boolean> {
    return coroutineScope {
        try {
            block()
        } catch (e: Exception) {
            // Same cancellation check as in runSafely, made before logging or retrying.
            coroutineContext.ensureActive()
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            try {
                block()
            } catch (e: Exception) {
                coroutineContext.ensureActive()
                FirebaseCrashlytics.getInstance().recordException(e)

                if (e is StdException) throw e

                e.printStackTrace()
                ErrorResult(ErrorType.UNKNOWN)
            }
        }
    }
}
