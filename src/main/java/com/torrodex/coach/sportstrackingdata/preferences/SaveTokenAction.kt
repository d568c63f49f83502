/*
 * Copies the token from an account preference into the stored token key, replacing whatever token
 * was there before.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torrodex.ride.data.preference.model.AccountPreference
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore.PreferenceKeys

internal class SaveTokenAction(private val preference: AccountPreference) {
    suspend operator fun invoke(t: MutablePreferences) {
        t.set(PreferenceKeys.accountTokenKey, preference.token)
    }
}
