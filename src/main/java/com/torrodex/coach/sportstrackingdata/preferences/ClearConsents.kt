/*
 * Blanks the stored consents by writing an empty string under their key, and the key itself stays
 * in the preferences.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore.PreferenceKeys

internal class ClearConsents {

    suspend operator fun invoke(editor: MutablePreferences) = with(editor) {
        set(PreferenceKeys.consentsKey,"")
    }

}
