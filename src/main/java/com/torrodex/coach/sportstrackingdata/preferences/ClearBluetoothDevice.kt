/*
 * Resets the stored bluetooth device value to an empty string within a preferences edit, so the
 * key stays present.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore.PreferenceKeys

internal class ClearBluetoothDevice {

    suspend operator fun invoke(editor: MutablePreferences) = with(editor) {
        set(PreferenceKeys.bluetoothDeviceObjectKey,"")
    }

}
