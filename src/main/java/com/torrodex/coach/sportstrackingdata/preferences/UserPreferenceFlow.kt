/*
 * Converts a preferences stream into user preference values holding a first and last name,
 * wrapping the downstream collector so each upstream snapshot yields one emission.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.Preferences
import com.torrodex.ride.data.preference.model.UserPreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferenceFlow(
    private val sharedFlow: Flow<Preferences>
) : Flow<UserPreference> {

    override suspend fun collect(collector: FlowCollector<UserPreference>) {
        sharedFlow.collect(UserPreferenceCollector(collector))
    }

    class UserPreferenceCollector(
        private val originalFlowCollector: FlowCollector<UserPreference>
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Absent name keys become empty strings, so an empty snapshot still produces a user
            // preference with two empty names rather than failing.
            val preferenceUserPreference = UserPreference(
                value[PreferenceStore.PreferenceKeys.firstNameKey].orEmpty(),
                value[PreferenceStore.PreferenceKeys.lastNameKey].orEmpty()
            )
            originalFlowCollector.emit(preferenceUserPreference)
        }
    }
}
