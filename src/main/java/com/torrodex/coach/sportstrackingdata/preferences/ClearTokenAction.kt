package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.y4.MutablePreferences

internal class ClearTokenAction {  suspend operator fun invoke(t: MutablePreferences) {
    // Stores an empty string rather than removing the key.
    t.set(PreferenceKeys.deviceObjectKey, "")
}
}
