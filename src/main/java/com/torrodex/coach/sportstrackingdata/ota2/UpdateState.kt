/*
 * Closed set of states an update reports, so a when over them can cover every case.
 */
package com.torrodex.coach.sportstrackingdata.ota2

import com.torrodex.coach.sportstrackingdata.errors.UpdateException

sealed class UpdateState {
    data object UpdateStarted : UpdateState()
    data object UpdateAborted : UpdateState()
    data class UpdateFirmwareVersion(val firmwareVersion : String) : UpdateState()
    data object UpdateCompleted : UpdateState()
    data object UpdateVerified : UpdateState()
    /**
     * The secondary constructor fixes parts and totalParts to 1, so UpdateProgress(40) equals
     * UpdateProgress(1, 1, 40).
     */
    data class UpdateProgress(val parts: Int, val totalParts: Int, val progress: Int) : UpdateState() {
        // Progress is always reported as a single part
        constructor(progress: Int) : this(1, 1, progress)
    }
    data class UpdateFailed(val updateException: UpdateException) : UpdateState()

}
