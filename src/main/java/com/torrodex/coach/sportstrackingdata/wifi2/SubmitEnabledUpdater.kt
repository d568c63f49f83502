/*
 * Stores the ready flag and enables submit when ready is true, checking encrypted only for custom
 * networks; for example, a listed network with ready true enables it.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiPasswordActivity
import kotlin.jvm.internal.Ref

class SubmitEnabledUpdater
    (private val ready: Ref.BooleanRef,
     private val activity: WifiPasswordActivity,
     private val encrypted: Ref.BooleanRef
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        ready.element = value
        activity.binding.submitButton.isEnabled =
            ready.element && (!activity.customNetwork || encrypted.element)
    }
}
