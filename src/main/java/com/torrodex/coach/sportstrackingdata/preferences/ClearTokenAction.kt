/*
 * Blanks the stored account token in the mutable preferences it is given.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore.PreferenceKeys

internal class ClearTokenAction {  suspend operator fun invoke(t: MutablePreferences) {
    // The key keeps an empty string rather than being removed.
    t.set(PreferenceKeys.accountTokenKey, "")
}
}
