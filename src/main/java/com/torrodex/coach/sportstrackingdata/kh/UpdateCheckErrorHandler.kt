/*
 * Error callback for an update check: whatever the throwable, even null, it always calls
 * onDismiss, then calls onUpdateNeeded with the held context only if needsUpdate is set.
 */
package com.torrodex.coach.sportstrackingdata.kh

import android.content.Context
import com.torrodex.coach.sportstrackingdata.logging.Logger

class UpdateCheckErrorHandler(
    val onDismiss: () -> Unit,
    val needsUpdate: Boolean,
    val onUpdateNeeded: (Context) -> Unit,
    val context: Context
): (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        onDismiss()
        if (needsUpdate) {
            Logger.instance.debug("checkForUpdate - is needed")
            onUpdateNeeded(context)
        }
    }
}
