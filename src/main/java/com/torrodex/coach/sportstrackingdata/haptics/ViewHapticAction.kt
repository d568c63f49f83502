/*
 * Triggers haptic feedback on the wrapped view, passing the fixed constant 9.
 */
package com.torrodex.coach.sportstrackingdata.haptics

import android.view.View

class ViewHapticAction(val view: View) : HapticAction {
    override fun perform() {
        view.performHapticFeedback(9)
    }
}
