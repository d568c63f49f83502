/*
 * Writes the favorite stat card type code from a stats preference under its key in a preferences
 * edit, overwriting any previous value.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torrodex.ride.data.preference.model.StatsPreference
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore.PreferenceKeys

internal class SaveStatsPreference(
    private val preference: StatsPreference
) {

    suspend operator fun invoke(editor: MutablePreferences) = with(editor) {
        set(PreferenceKeys.favoriteStatCardKey, preference.favoriteCardTypeCode)
    }
}
