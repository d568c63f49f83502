/*
 * Writes the given string under the Bluetooth device key in the mutable preferences passed in,
 * replacing any earlier value.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore.PreferenceKeys

internal class SaveStringAction(private val value: String) {
    suspend operator fun invoke(t: MutablePreferences) {
        t.set(PreferenceKeys.bluetoothDeviceObjectKey, value)
    }
}
