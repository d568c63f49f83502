/*
 * A view model that only holds the preference store it is given.
 */
package com.torrodex.ebike.ui.pairing.viewmodel

import androidx.lifecycle.ViewModel
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore

class PairingViewModel(
    val preferencesManager: PreferenceStore
): ViewModel() {
}
