package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.y4.MutablePreferences
import com.torrodex.ride.data.preference.model.AccountPreference

internal class SaveTokenAction(private val preference: AccountPreference) {
    suspend operator fun invoke(t: MutablePreferences) {
        // Overwrites any token already stored under this key.
        t.set(PreferenceKeys.accountTokenKey, preference.token)
    }
}
