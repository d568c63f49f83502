package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.datastore.PreferencesEditor

internal class ClearDeviceObject {

    suspend operator fun invoke(editor: PreferencesEditor) = with(editor) {
        // Clears by writing an empty string, then commits immediately.
        put(PreferenceKeys.deviceObjectKey, "")
        commit()
    }

}
