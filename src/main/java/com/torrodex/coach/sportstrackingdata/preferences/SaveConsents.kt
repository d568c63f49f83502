/*
 * Serializes the consents object to JSON with the shared Moshi adapter and writes it under the
 * consents key. It replaces any earlier value, including the empty string that ClearConsents
 * writes.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torrodex.ride.data.preference.model.Consents
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore.PreferenceKeys

internal class SaveConsents(private val consents: Consents) {

    suspend operator fun invoke(editor: MutablePreferences) {
        val key = PreferenceKeys.consentsKey
        val consentStr = MoshiProvider.moshi().adapter(Consents::class.java).toJson(consents)
        with(editor) {
            set(key, consentStr)
        }
    }
}
