/*
 * Sets the boolean account preference key to true within an edit. Among these classes, only
 * ResetAccount's clear removes it again.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore.PreferenceKeys

internal class SetFlagTrue {

    suspend operator fun invoke(editor: MutablePreferences) = with(editor) {
        set(PreferenceKeys.accountPrefKey, true)
    }

}
