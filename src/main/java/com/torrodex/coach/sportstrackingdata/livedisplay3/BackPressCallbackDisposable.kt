/*
 * Removes the back-press callback when the Compose effect that owns it is disposed.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import androidx.compose.runtime.DisposableEffectResult

class BackPressCallbackDisposable(private val callback: BackPressCallbackHandler) : DisposableEffectResult {
    override fun dispose() = callback.remove()
}
