/*
 * Turns each checked change of the button into a coroutine in the settings view model's scope,
 * which gets the view model, the new state and a null argument.
 */
package com.torrodex.coach.sportstrackingdata.settings

import android.widget.CompoundButton
import kotlinx.coroutines.launch
import com.torrodex.coach.sportstrackingdata.dashboard.SettingsPersistCoroutine
import androidx.lifecycle.viewModelScope

internal class PushToggleListener(private val fragment: AccountSettingsFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isEnabled: Boolean) {
        val viewModel = fragment.settingsViewModel
        // viewModelScope ties the work to the view model, not the view, so it is cancelled only
        // when the view model is cleared.
        viewModel.viewModelScope.launch(block = SettingsPersistCoroutine(viewModel, isEnabled, null))
    }
}
