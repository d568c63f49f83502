package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.y4.MutablePreferences

internal class SaveStringAction(private val value: String) {
    suspend operator fun invoke(t: MutablePreferences) {
        // Overwrites any previous value for this key.
        t.set(PreferenceKeys.bluetoothDeviceObjectKey, value)
    }
}
