/*
 * Looks up the id of a disconnected local venture from the repository. Having more than one such
 * id is treated as an anomaly that is logged but tolerated.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.bikepairing.VentureRepositoryImpl
import com.torrodex.coach.sportstrackingdata.crashreport.CrashLoggerHolder
import com.torrodex.coach.sportstrackingdata.crashreport.NonFatalExceptionLogger

class GetDisconnectedLocalVentureIdUseCase(
	private val localVentureRepository: VentureRepositoryImpl,
	private val logMessageUseCase: CrashLoggerHolder,
	private val logNonFatalExceptionUseCase: NonFatalExceptionLogger
) {
	suspend fun getOngoingVentureId(): Long? {
		val ongoingVentureIds = localVentureRepository.getDisconnectedVentureIds()
		// More than one id is reported both as a breadcrumb message and as a non-fatal exception,
		// and the method still returns a result.
		if (ongoingVentureIds.size > 1) {
			logMessageUseCase.crashLogger.log("There are ${ongoingVentureIds.size} ongoing ventures ! Ids = $ongoingVentureIds")
			logNonFatalExceptionUseCase.logNonFatal(IllegalStateException("There's more than one ongoing ventures"))
		}
		// With ids [4, 7] the last one listed, 7, is returned; an empty list yields null.
		return ongoingVentureIds.lastOrNull()
	}

	suspend operator fun invoke(): Long? = getOngoingVentureId()
}
