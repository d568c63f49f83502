package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.datastore.PreferencesEditor

internal class SetFlagTrue {

    suspend operator fun invoke(editor: PreferencesEditor) = with(editor) {
        // Only ever sets accountPrefKey to true; nothing here resets it.
        put(PreferenceKeys.accountPrefKey, true)
    }

}
