/*
 * Copies the first and last names from a user preference into their two keys, writing both into
 * the same editor in one call.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torrodex.ride.data.preference.model.UserPreference
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore.PreferenceKeys

internal class SaveUserNames(
    private val preference: UserPreference
) {

    suspend operator fun invoke(editor: MutablePreferences) = with(editor) {
        set(PreferenceKeys.firstNameKey, preference.firstName)
        set(PreferenceKeys.lastNameKey, preference.lastName)
    }
}
