/*
 * Background job that uploads each locally stored venture to the remote repository, one after
 * another. A venture is deleted locally once the server accepts it or reports it as already
 * imported. Any other error is logged and marks the run as failed, but the loop still goes on to
 * the remaining ventures.
 */
package com.torrodex.ebike.unsorted.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.torrodex.coach.sportstrackingdata.bikepairing.VentureRepositoryImpl
import com.torrodex.coach.sportstrackingdata.connection.LocalVentureEntity as LocalVenture
import com.torrodex.coach.sportstrackingdata.context.checkContext
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.coach.sportstrackingdata.remote.RemoteVentureRepository
import com.torrodex.coach.sportstrackingdata.result.ErrorResult
import com.torrodex.coach.sportstrackingdata.result.ErrorType
import com.torrodex.coach.sportstrackingdata.result.Success
import kotlinx.coroutines.currentCoroutineContext

class SendActivityWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val localVentureRepository: VentureRepositoryImpl,
    private val remoteVentureRepository: RemoteVentureRepository
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // Set by any error other than an already-imported one, and never reset, so one bad venture
        // makes the whole run fail.
        var hasError = false
        val ventures: List<LocalVenture> = localVentureRepository.getVentures()
        ventures.forEach { venture ->
            when (val result = remoteVentureRepository.sendVenture(venture)) {
                is Success -> {
                    // Deleting only after the send succeeds means a venture that was not sent
                    // stays stored.
                    localVentureRepository.deleteVenture(venture.ventureId)
                }
                is ErrorResult -> {
                    // An activity the server already has is dropped locally as well
                    if (result.type == ErrorType.ACTIVITY_HAS_ALREADY_BEEN_IMPORTED) {
                        localVentureRepository.deleteVenture(venture.ventureId)
                    } else {
                        checkContext(currentCoroutineContext())
                        Logger.instance.error(result.type.name, "Error while sending activity")
                        // The failed venture stays stored, and the loop moves on to the next one.
                        hasError = true
                    }
                }
            }
        }
        // For example, with three ventures where one fails with some other error type, two are
        // deleted, one stays, and failure is returned.
        return when {
            hasError -> Result.failure()
            else -> {
                Result.success()
            }
        }
    }
}
