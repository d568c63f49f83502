package com.torrodex.coach.sportstrackingdata.wifi2

import android.content.DialogInterface

/**
 * Listener to trigger a retry on the given [ErrorScreenState].
 */
class RetryClickListener(
    private val handler: ErrorScreenState
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The dialog and the button index are ignored, and any click simply retries.
        handler.onRetry()
    }
}
