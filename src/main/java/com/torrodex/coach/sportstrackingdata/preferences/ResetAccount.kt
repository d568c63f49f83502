/*
 * Wipes the preferences within one edit. It serializes a null bike record with Moshi, then writes
 * that value under the bike data key and removes it before clearing the editor.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torrodex.coach.sportstrackingdata.nm.BikeDataBusiness
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore.PreferenceKeys

internal class ResetAccount {

    suspend operator fun invoke(editor: MutablePreferences) {
        val key = PreferenceKeys.bikeDataKey
        val bike = MoshiProvider.moshi().adapter(BikeDataBusiness::class.java).toJson(null)
        with(editor) {
            set(key, bike)
            remove(key)
            // clear drops every key, including keys that other classes write, so the editor ends
            // up empty whatever the earlier steps did.
            clear()
        }
    }
}
