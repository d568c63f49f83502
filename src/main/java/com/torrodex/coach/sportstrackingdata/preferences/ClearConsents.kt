package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.datastore.PreferencesEditor

internal class ClearConsents {

    suspend operator fun invoke(editor: PreferencesEditor) = with(editor) {
        // Clears by storing an empty string instead of removing the key.
        put(PreferenceKeys.consentsKey,"")
        commit()
    }

}
