/*
 * Stores the new ready flag in the shared reference and enables submit only when both ready and
 * encrypted are true; for example, encrypted false keeps it disabled.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiPasswordActivity
import kotlin.jvm.internal.Ref

class PasswordFieldsEnabler
    (private val ready: Ref.BooleanRef,
     private val activity : WifiPasswordActivity,
     private val encrypted: Ref.BooleanRef
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        ready.element = value
        activity.binding.submitButton.isEnabled = encrypted.element && ready.element
    }
}
