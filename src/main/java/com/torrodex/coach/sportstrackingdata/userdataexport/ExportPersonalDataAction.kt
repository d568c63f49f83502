/*
 * Awaits the profile ID, then requests a JSON export of personal data, returning Success(true). A
 * failing await throws instead of returning.
 */
package com.torrodex.coach.sportstrackingdata.userdataexport

import com.torrodex.coach.sportstrackingdata.entities.user.export.StdExportFormat
import com.torrodex.coach.sportstrackingdata.result.Success
import kotlinx.coroutines.rx3.await

class ExportPersonalDataAction(private val dependencies: UserDataDependencies) {

    suspend operator fun invoke(): Success<Boolean> {
        // The ID is discarded; this only delays the export until the profile source emits.
        dependencies.stdStdUserProfileGateway.observeProfileId().await()
        dependencies.stdManager.userInfo.exportPersonalData(StdExportFormat.JSON).await()
        return Success(true)
    }
}
