/*
 * Ends the local venture by first stopping the foreground tracking service. If the venture never
 * started, all active ventures are deleted. Otherwise the latest venture is marked finished, the
 * remote recorder is asked to finish it, and the local record is deleted on success. The service
 * is stopped before any repository call, so tracking has already halted if a later step fails.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import android.content.Intent
import com.torrodex.coach.sportstrackingdata.bikepairing.VentureRecorder
import com.torrodex.coach.sportstrackingdata.bikepairing.VentureRepositoryImpl
import com.torrodex.coach.sportstrackingdata.crashreport.NonFatalExceptionLogger
import com.torrodex.coach.sportstrackingdata.result.Success
import com.torrodex.coach.sportstrackingdata.venture2.LatestVentureLoader
import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.ebike.ui.service.localventure.VentureForegroundService

class VentureShutdownHandler(
	private val ventureForegroundServiceLifecycleManager: VentureForegroundService.ServiceLauncher,
	private val getOngoingAndDisconnectedLocalVentureIdUseCase: LatestVentureLoader,
	private val logNonFatalExceptionUseCase: NonFatalExceptionLogger,
	private val localVentureRepository: VentureRepositoryImpl,
	private val ventureRepository: VentureRecorder
) {
	suspend fun finishVenture(ventureDidntStart: Boolean) {
		val context = ventureForegroundServiceLifecycleManager.context
		context.stopService(Intent(context, VentureForegroundService::class.java))
		// A venture that never started is neither marked FINISHED nor sent; all active ventures
		// are simply removed locally.
		if (ventureDidntStart) {
			localVentureRepository.deleteActiveVentures()
		} else {
			// When no latest id exists, nothing is updated or sent, and only a non-fatal exception
			// is logged.
			getOngoingAndDisconnectedLocalVentureIdUseCase.getLatestVentureId()?.let { onGoingVentureId ->
				localVentureRepository.updateVentureState(
					ventureId = onGoingVentureId,
					ventureState = ActivityState.FINISHED
				)
				// The local copy is only removed once the remote side accepted the finished venture
				if (ventureRepository.finishVenture() is Success) {
					// On any result other than Success, the venture stays stored locally in the
					// FINISHED state.
					localVentureRepository.deleteVenture(onGoingVentureId)
				}
			} ?: logNonFatalExceptionUseCase.logNonFatal(IllegalStateException("Trying to finish a non-existing ongoing venture..."))
		}
	}

	/**
	 * Same as [finishVenture]: with [shouldStopTracking] the venture is dropped as one that never
	 * started, otherwise it is finished and sent.
	 */
	suspend operator fun invoke(shouldStopTracking: Boolean) = finishVenture(shouldStopTracking)
}
