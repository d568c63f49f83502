package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.datastore.PreferencesEditor
import com.torrodex.ride.data.preference.model.UserPreference

internal class SaveUserNames(
    private val preference: UserPreference
) {

    /**
     * First and last name go under separate keys, with no commit here.
     */
    suspend operator fun invoke(editor: PreferencesEditor) = with(editor) {
        put(PreferenceKeys.firstNameKey, preference.firstName)
        put(PreferenceKeys.lastNameKey, preference.lastName)
    }
}
