/*
 * Blanks the device object entry within a preferences edit, so readers get an empty string rather
 * than a missing key.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore.PreferenceKeys

internal class ClearDeviceObject {

    suspend operator fun invoke(editor: MutablePreferences) = with(editor) {
        // Clears by writing an empty string.
        set(PreferenceKeys.deviceObjectKey, "")
    }

}
