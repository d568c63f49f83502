package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.datastore.PreferencesEditor
import com.torrodex.ride.data.preference.model.StatsPreference

internal class SaveStatsPreference(
    private val preference: StatsPreference
) {

    /**
     * Only the favourite card type code is stored; other StatsPreference fields are not written.
     */
    suspend operator fun invoke(editor: PreferencesEditor) = with(editor) {
        put(PreferenceKeys.favoriteStatCardKey, preference.favoriteCardTypeCode)
    }
}
