package com.torrodex.coach.sportstrackingdata.livedisplay3

import com.torrodex.coach.sportstrackingdata.state.DisposableEffectResult

/**
 * Removes the back-press callback when the effect leaves composition.
 */
class BackPressCallbackDisposable(private val callback: BackPressCallbackHandler) : DisposableEffectResult {
    override fun dispose() = callback.remove()
}
