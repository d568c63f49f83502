package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.datastore.PreferencesEditor

internal class ClearBike {

    suspend operator fun invoke(editor: PreferencesEditor) {
        val key = PreferenceKeys.selectedDeviceObjectKey
        with(editor) {
            // The empty string is written first, then the key is removed.
            put(key, "")
            remove(key)
            commit()
        }
    }
}
