/*
 * Enabled on creation, it reads the State on every press, so the newest handler runs without
 * registering again.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

class BackPressCallbackHandler(val onBack: State<() -> Unit>) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = onBack.value.invoke()
}
