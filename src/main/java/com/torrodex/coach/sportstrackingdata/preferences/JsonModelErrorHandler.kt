package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.datastore.PreferencesEditor
import com.torrodex.coach.sportstrackingdata.datastore.PreferencesEditorFactory
import com.torrodex.coach.sportstrackingdata.flow.FlowCollector
import java.io.IOException

class JsonModelErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<PreferencesEditor>,
        error: Throwable
    ) {
        // IOException maps to an empty editor; anything else propagates.
        when (error) {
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
        // Emitting an empty editor keeps the flow alive after an IOException reading stored data.
        collector.emit(PreferencesEditorFactory.empty())
    }
}
