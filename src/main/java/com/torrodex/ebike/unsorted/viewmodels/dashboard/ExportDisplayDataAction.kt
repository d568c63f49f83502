/*
 * Runs the personal data export on the IO dispatcher and posts the outcome to the settings view
 * model's uiState, wrapped in an Event. A successful run passes on its Boolean, and an ErrorResult
 * becomes Completed(false).
 */
package com.torrodex.ebike.unsorted.viewmodels.dashboard

import com.torrodex.coach.sportstrackingdata.coroutine.runSafelyResult
import com.torrodex.coach.sportstrackingdata.permissions.Event
import com.torrodex.coach.sportstrackingdata.result.ErrorResult
import com.torrodex.coach.sportstrackingdata.result.Success
import com.torrodex.coach.sportstrackingdata.userdataexport.ExportPersonalDataAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportDisplayDataAction(private val viewModel: SettingsViewModel) {

    suspend fun run() {
        // runSafelyResult returns a result that is matched below as Success or ErrorResult. Any
        // other kind of result leaves uiState unchanged.
        val result = withContext(Dispatchers.IO) {
            runSafelyResult(ExportPersonalDataAction(viewModel.stdManager)::invoke)
        }
        when (result) {
            is Success -> {
                viewModel.uiState.value = Event(DisplayExportDataResult.Completed(result.value))
            }

            is ErrorResult -> {
                viewModel.uiState.value = Event(DisplayExportDataResult.Completed(false))
            }

            else -> {}
        }
    }
}
