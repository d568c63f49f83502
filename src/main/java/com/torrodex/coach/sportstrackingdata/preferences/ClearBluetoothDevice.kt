package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.datastore.PreferencesEditor

internal class ClearBluetoothDevice {

    suspend operator fun invoke(editor: PreferencesEditor) = with(editor) {
        // Clears by storing an empty string rather than removing the key.
        put(PreferenceKeys.bluetoothDeviceObjectKey,"")
        commit()
    }

}
