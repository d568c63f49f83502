package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.datastore.PreferencesEditor
import com.torrodex.coach.sportstrackingdata.datastore.PreferencesEditorFactory
import com.torrodex.coach.sportstrackingdata.flow.FlowCollector
import java.io.IOException

class StatsPreferenceErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<PreferencesEditor>,
        error: Throwable
    ) {
        // Only IOException is swallowed; other errors, including cancellation, are rethrown.
        when(error) {
            is IOException -> {
                emptyPreferenceWhenError(collector)
            }
            else -> {
                // rethrow the exception
                throw error
            }
        }
    }

    private suspend fun emptyPreferenceWhenError(
        collector: FlowCollector<PreferencesEditor>
    ) {
        // Substitutes an empty editor so collectors keep getting values after a read failure.
        collector.emit(PreferencesEditorFactory.empty())
    }
}
