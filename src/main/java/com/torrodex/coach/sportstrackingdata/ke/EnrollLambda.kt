package com.torrodex.coach.sportstrackingdata.ke

import com.torrodex.coach.sportstrackingdata.enrollment.UpdateChecker
import com.torrodex.coach.sportstrackingdata.me.Device
import com.torrodex.connectedlocker.common.utils.CLLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion

/**
 * Enrolls [device] and reports the outcome through [onDone].
 */
internal class EnrollLambda(
    /**
     * Device to enroll.
     */
    val device: Device,

    /**
     * Callback that should be executed when the whole enrolling process has finished. The parameter is the exception
     * that was thrown during enrolling, or null if no exception was thrown.
     */
    val onDone: (error: Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The trailing catch swallows failures after onDone has received them, so errors reach
        // callers only through onDone.
        UpdateChecker.enrollProdDevice(
            device = device,
        ).onCompletion {
            if (it != null) {
                CLLogger.error(
                    CLLogger.Domain(
                        CLLogger.ModuleName.DKTIoT,
                        CLLogger.DomainName.ENROLLMENT,
                    ),
                    message = "An exception was thrown while enrolling device",
                    details = it.message,
                )
            } else {
                CLLogger.error(
                    CLLogger.Domain(
                        CLLogger.ModuleName.DKTIoT,
                        CLLogger.DomainName.ENROLLMENT,
                    ),
                    message = "Enrollment successful",
                )
            }
            // Runs once per collection, after logging, with the same cause.
            onDone(it)
        }.catch {
        }.collect()
    }
}
