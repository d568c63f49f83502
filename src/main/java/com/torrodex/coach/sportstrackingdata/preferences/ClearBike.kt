/*
 * Removes the selected device entry from a preferences edit, so later reads of that key find it
 * missing.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore.PreferenceKeys

internal class ClearBike {

    suspend operator fun invoke(editor: MutablePreferences) {
        val key = PreferenceKeys.selectedDeviceObjectKey
        with(editor) {
            set(key, "")
            // After remove, the key is absent rather than holding the empty string set just
            // before.
            remove(key)
        }
    }
}
