package com.torrodex.coach.sportstrackingdata.wifi2

import android.content.DialogInterface
import com.torrodex.coach.sportstrackingdata.component.Component

/**
 * A dialog click listener that triggers the [onHelp] action with the [closeableScreen] as its
 * parameter.
 */
class NeedHelpClickListener(
    private val onHelp: (Component) -> Unit,
    private val closeableScreen: Component
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Passes the stored screen rather than the dialog, so the help action always receives the
        // same component.
        onHelp(closeableScreen)
    }
}
