/*
 * Adapts an OnDismissAction to a Play services cancel listener, running the action when the task
 * is cancelled.
 */
package com.torrodex.coach.sportstrackingdata.review2

import com.google.android.gms.tasks.OnCanceledListener
import com.torrodex.coach.sportstrackingdata.dashboard2.OnDismissAction

internal class DismissOnCancelListener(private val onDismiss: OnDismissAction) : OnCanceledListener {
    override fun onCanceled() {
        onDismiss()
    }
}
